package com.youme.voiceengine.mgr;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the voice-chat service's client (YouMe), whose server can't be reached from here:
 * it only logs.
 */
public class YouMeManager {
    public static void Init(Activity activity) {
        Log.i("YouMe", "Init");
    }
}
