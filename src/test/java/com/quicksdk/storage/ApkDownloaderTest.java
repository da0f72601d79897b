/*
 * Runs ApkDownloader against a local HttpServer that serves a 300,000-byte pattern either in one
 * go or stalled after the first half until release is counted down. A HandlerThread copies each
 * end message into ended, and end() waits there and then checks that downloading is cleared. The
 * tests cover a whole download, a second start while one runs, a cancel mid-stream and URLs that
 * cannot be fetched.
 */
package com.quicksdk.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dravirel.blade.BladeActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloaderTest {
    /**
     * setUp fills it with (byte) i, so values repeat every 256 and wrap to negatives, e.g. index
     * 300 holds 44; any misplaced chunk then fails assertArrayEquals.
     */
    static final byte[] APK = new byte[300_000];
    /**
     * tearDown also counts it down, so a slow handler still parked in await goes on instead of
     * sitting out its 10 seconds.
     */
    final CountDownLatch release = new CountDownLatch(1);
    /**
     * Counts requests to both paths; a second start that reached the server would raise it to 2.
     */
    final AtomicInteger requests = new AtomicInteger();
    final BlockingQueue<Message> ended = new LinkedBlockingQueue<>();
    HttpServer server;
    ApkDownloader downloader;
    String base;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < APK.length; i++) {
            APK[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> send(exchange, false));
        // sends half, then waits for the test to release the rest
        server.createContext("/slow.apk", exchange -> send(exchange, true));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        HandlerThread thread = new HandlerThread("downloads");
        thread.start();
        Handler handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles msg once handleMessage returns.
                ended.add(Message.obtain(msg));
            }
        };
        downloader = new ApkDownloader(Robolectric.buildActivity(BladeActivity.class).setup().get(), handler);
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    void send(HttpExchange exchange, boolean slow) {
        requests.incrementAndGet();
        try (OutputStream out = exchange.getResponseBody()) {
            // The full length goes in the header before any body, and the first half is flushed so
            // that awaitBytes sees bytes while a slow send waits.
            exchange.sendResponseHeaders(200, APK.length);
            out.write(APK, 0, APK.length / 2);
            out.flush();
            if (slow) {
                // Waits at most 10 seconds and then writes the rest anyway; if the client has
                // gone, the write error lands in the catch below.
                release.await(10, TimeUnit.SECONDS);
            }
            out.write(APK, APK.length / 2, APK.length - APK.length / 2);
        } catch (Exception e) {
            // the client went away
        }
    }

    Message end() throws InterruptedException {
        Message msg = ended.poll(10, TimeUnit.SECONDS);
        assertFalse(downloader.downloading);
        return msg;
    }

    void awaitBytes() throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about 10 seconds, and returns without failing if no
        // byte came.
        for (int i = 0; i < 1000 && downloader.getDownloaded() == 0; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void aDownloadEndsWithTheWholeFile() throws Exception {
        downloader.startDownload(base + "/game.apk", "game.apk");
        Message msg = end();
        assertEquals(ApkDownloadThread.DONE, msg.what);
        File file = new File(downloader.prepareDirectory(), "game.apk");
        assertTrue(file.getPath().endsWith("/gameApk/blade_android/game.apk"));
        assertEquals(file.getPath(), msg.obj);
        assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
        assertEquals(APK.length, downloader.getTotalSize());
        assertEquals(downloader.getTotalSize(), downloader.getDownloaded());
    }

    @Test
    public void aSecondStartWhileOneRunsIsIgnored() throws Exception {
        downloader.startDownload(base + "/slow.apk", "slow.apk");
        awaitBytes();
        downloader.startDownload(base + "/game.apk", "other.apk");
        release.countDown();
        assertEquals(ApkDownloadThread.DONE, end().what);
        // No second end message within 500 ms, one request in all and the kept file name show that
        // the second start was dropped.
        assertNull(ended.poll(500, TimeUnit.MILLISECONDS));
        assertEquals(1, requests.get());
        assertEquals("slow.apk", downloader.fileName);
    }

    @Test
    public void cancelStopsTheDownloadAndLeavesNoFile() throws Exception {
        downloader.startDownload(base + "/slow.apk", "slow.apk");
        awaitBytes();
        downloader.cancel();
        release.countDown();
        assertEquals(ApkDownloadThread.CANCELLED, end().what);
        assertTrue(downloader.getDownloaded() < APK.length);
        assertFalse(new File(downloader.prepareDirectory(), "slow.apk").exists());
    }

    @Test
    public void aUrlThatCannotBeFetchedFails() throws Exception {
        // No context matches /missing.apk, so the server answers 404.
        downloader.startDownload(base + "/missing.apk", "missing.apk");
        assertEquals(ApkDownloadThread.FAILED, end().what);
        int closed;
        // Binding port 0 and closing the socket again gives a port that was just free and now has
        // no listener, so the connect fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        downloader.startDownload("http://127.0.0.1:" + closed + "/game.apk", "game.apk");
        assertEquals(ApkDownloadThread.FAILED, end().what);
        assertFalse(new File(downloader.prepareDirectory(), "game.apk").exists());
    }
}
