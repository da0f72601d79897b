package com.dravirel.blade;

import android.app.Application;
import android.content.Context;

/**
 * The application class the manifest names. BladeActivity sets s_context when it is created.
 */
public class BladeApplication extends Application {
    public static Context s_context = null;
}
