package com.dravirel.manager;

import android.app.Activity;

/**
 * Keeps the activity it is started with.
 */
public class GameManager {
    public static Activity s_act = null;

    public static void initGameManager(Activity act) {
        s_act = act;
    }
}
