package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the Unity engine's player view: the engine is not rebuilt. It is an empty View
 * that logs what the activity hands it, and UnitySendMessage logs each message to the game's
 * scripts on one line under the tag "UnitySendMessage": object, method, then the message.
 */
public class UnityPlayer extends View {
    public static final String TAG = "UnitySendMessage";
    private final Bundle settings = new Bundle();

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
    }

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i(TAG, object + " " + method + " " + message);
    }

    public Bundle getSettings() {
        return settings;
    }

    public void quit() {
        Log.i("UnityPlayer", "quit");
    }

    public void pause() {
        Log.i("UnityPlayer", "pause");
    }

    public void resume() {
        Log.i("UnityPlayer", "resume");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i("UnityPlayer", "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i("UnityPlayer", "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(KeyEvent event) {
        Log.i("UnityPlayer", "injectEvent " + event);
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        Log.i("UnityPlayer", "injectEvent " + event);
        return true;
    }
}
