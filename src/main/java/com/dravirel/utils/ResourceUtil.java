package com.dravirel.utils;

import android.content.Context;

/**
 * Holds the context that the app's resources are read through. BladeActivity sets it first.
 */
public class ResourceUtil {
    public static Context s_context = null;

    public static void setContext(Context context) {
        s_context = context;
    }
}
