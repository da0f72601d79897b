package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

/**
 * Part of the stand-in for the push service's client (XG push).
 */
public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
        Log.i(XGPushManager.TAG, "enableDebug " + debug);
    }
}
