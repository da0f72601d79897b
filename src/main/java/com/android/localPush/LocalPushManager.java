package com.android.localPush;

import android.app.Activity;

/**
 * Keeps the activity it is started with.
 */
public class LocalPushManager {
    public static Activity s_act = null;

    public static void InitLocalPush(Activity act) {
        s_act = act;
    }
}
