package com.dravirel.ads;

import android.app.Activity;

import com.dravirel.utils.Logger;

/**
 * Ad tracking. It keeps the activity, the tracker's name and its config, and logs init and each
 * lifecycle event under that name.
 */
public class AdsServer {
    public static final String TAG = "AdsServer";
    static Activity s_act = null;
    static String s_name = null;
    static String s_config = null;

    public static void init(Activity act, String name, String config) {
        s_act = act;
        s_name = name;
        s_config = config;
        log("init " + config);
    }

    public static void onStart(Activity act) {
        log("onStart");
    }

    public static void onResume(Activity act) {
        log("onResume");
    }

    public static void onPause(Activity act) {
        log("onPause");
    }

    public static void onStop(Activity act) {
        log("onStop");
    }

    public static void onRestart(Activity act) {
        log("onRestart");
    }

    public static void onDestroy(Activity act) {
        log("onDestroy");
    }

    private static void log(String event) {
        Logger.i(TAG, s_name + " " + event);
    }
}
