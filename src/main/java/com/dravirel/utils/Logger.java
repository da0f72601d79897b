package com.dravirel.utils;

import android.util.Log;

/**
 * The project's log, over android.util.Log. d writes under the default tag.
 */
public class Logger {
    public static final String TAG = "Blade";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
