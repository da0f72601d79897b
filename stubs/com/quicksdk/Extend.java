package com.quicksdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the channel's sign-in and billing SDK (QuickSDK), which needs the vendor's servers.
 */
public class Extend {
    /** The manifest <meta-data> that holds the channel type; other meta-data are the extras. */
    public static final String CHANNEL_TYPE = "quicksdk_channel_type";
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return channelSettings().getInt(CHANNEL_TYPE);
    }

    /** The value of the app's <meta-data> named key, or null when it is not set. */
    public String getExtrasConfig(String key) {
        Object value = channelSettings().get(key);
        return value == null ? null : String.valueOf(value);
    }

    public boolean isFunctionSupported(int functionId) {
        return false;
    }

    public void callFunction(Activity activity, int functionId) {
        Log.i(Sdk.TAG, "callFunction " + functionId);
    }

    private Bundle channelSettings() {
        Activity activity = Sdk.getInstance().activity;
        try {
            return activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
