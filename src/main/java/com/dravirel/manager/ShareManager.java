package com.dravirel.manager;

import android.app.Activity;

/**
 * Keeps the activity it is started with.
 */
public class ShareManager {
    public static Activity s_act = null;

    public static void initShareManager(Activity act) {
        s_act = act;
    }
}
