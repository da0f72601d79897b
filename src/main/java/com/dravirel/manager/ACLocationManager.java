package com.dravirel.manager;

import android.app.Activity;

/**
 * Keeps the activity it is started with.
 */
public class ACLocationManager {
    public static Activity s_act = null;

    public static void InitManager(Activity act) {
        s_act = act;
    }
}
