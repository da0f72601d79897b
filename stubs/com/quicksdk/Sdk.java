package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.utility.AppConfig;

/**
 * Stand-in for the channel's sign-in and billing SDK (QuickSDK), which needs the vendor's servers.
 */
public class Sdk {
    static final String TAG = "QuickSDK";
    private static final Sdk instance = new Sdk();
    /** The activity init got; Extend reads the channel settings through it. */
    Activity activity;

    public static Sdk getInstance() {
        return instance;
    }

    /** Answers InitNotifier.onSuccess, or onFailed when appId or appKey is empty. */
    public void init(Activity activity, String appId, String appKey) {
        this.activity = activity;
        InitNotifier notifier = QuickSDK.getInstance().getInitNotifier();
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            Log.i(TAG, "init failed: empty appId or appKey");
            notifier.onFailed("appId and appKey are required", "");
            return;
        }
        AppConfig.getInstance().setProductCode(appId);
        Log.i(TAG, "init " + appId);
        notifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    /** This channel has no exit dialog of its own, so there is no ExitNotifier answer to give. */
    public void exit(Activity activity) {
        Log.i(TAG, "exit");
    }
}
