/*
 * Runs one HTTP download on its own thread and reports through fields of the shared ApkDownloader,
 * which other code can read for progress or set cancelled on to stop it. run resets those fields,
 * copies the response body into the target file in 8 KB chunks while counting bytes, and maps the
 * outcome to a single result code.
 */
package com.quicksdk.storage;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into the downloader's directory, updating its fields as it goes. However it
 * ends, downloading is cleared and the downloader's handler gets one message: DONE with the file's
 * path as obj, FAILED, or CANCELLED. A cancelled or failed download leaves no file.
 */
public class ApkDownloadThread extends Thread {
    public static final int DONE = 1;
    public static final int FAILED = 2;
    public static final int CANCELLED = 3;

    private final ApkDownloader downloader;
    private final String url;
    private final String targetName;

    public ApkDownloadThread(ApkDownloader downloader, String url, String targetName) {
        this.downloader = downloader;
        this.url = url;
        this.targetName = targetName;
    }

    @Override
    public void run() {
        // These fields are reset before the request so progress starts at zero and a cancelled
        // flag left by an earlier download does not stop this one.
        downloader.downloading = true;
        downloader.cancelled = false;
        downloader.fileName = targetName;
        downloader.downloaded = 0;
        File file = new File(downloader.directory, targetName);
        // Starting at FAILED means a response other than 200 that throws nothing still ends as
        // FAILED.
        int result = FAILED;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // getContentLength returns -1 when the server sends no length, so totalSize can be
                // -1 while downloaded keeps growing.
                downloader.totalSize = conn.getContentLength();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // cancelled is checked before each read, so a cancel stops the copy after at
                    // most one more chunk. A read of -1 marks the end of the stream.
                    while (!downloader.cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        downloader.downloaded += n;
                    }
                }
                result = downloader.cancelled ? CANCELLED : DONE;
            }
        } catch (Exception e) {
            // An exception that comes after a cancel is reported as CANCELLED rather than FAILED.
            result = downloader.cancelled ? CANCELLED : FAILED;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Any result but DONE removes the partial file. If the file was never created, delete just
        // returns false.
        if (result != DONE) {
            file.delete();
        }
        downloader.downloading = false;
        // obtainMessage puts the result code in what and the path, or null, in obj. downloading is
        // cleared before the send, so the handler sees the downloader as free when the message
        // arrives.
        Message msg = downloader.handler.obtainMessage(result, result == DONE ? file.getPath() : null);
        downloader.handler.sendMessage(msg);
    }
}
