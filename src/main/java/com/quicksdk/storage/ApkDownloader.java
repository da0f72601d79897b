/*
 * Holds the state of one APK download and runs the download on an ApkDownloadThread, which
 * receives this instance. The target folder is chosen and created in the constructor. The progress
 * counters and the cancel flag are package-visible fields, so the thread can reach them.
 */
package com.quicksdk.storage;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;

import com.quicksdk.utility.AppConfig;

import java.io.File;

public final class ApkDownloader {

    private static final String TAG = "BaseLib U";
    boolean downloading = false;
    boolean cancelled = false;
    public String fileName = "";
    String directory = "";
    int totalSize = 0;
    int downloaded = 0;

    private Activity activity;
    Handler handler;

    public ApkDownloader(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        // activity must be assigned first, because prepareDirectory falls back to its cache
        // directory.
        directory = prepareDirectory();
    }

    private void deleteApkFile() {
        File file = new File(directory, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Only raises the flag; stopping is left to the code that reads it.
     */
    public final void cancel() {
        cancelled = true;
    }

    public final void startDownload(String url, String targetName) {
        // No new thread is started while downloading is true.
        if (!downloading) {
            ApkDownloadThread thread = new ApkDownloadThread(this, url, targetName);
            thread.start();
        }
    }

    public final int getDownloaded() {
        return downloaded;
    }

    public final int getTotalSize() {
        return totalSize;
    }

    // Uses external storage when mounted, otherwise the app cache directory.
    public final String prepareDirectory() {
        String path = "/gameApk/" + AppConfig.getInstance().getProductCode();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory() + path;
        } else {
            path = activity.getCacheDir() + path;
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
}
