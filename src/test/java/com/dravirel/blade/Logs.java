package com.dravirel.blade;

import com.unity3d.player.UnityPlayer;

import org.robolectric.shadows.ShadowLog;

/**
 * Test helper: reads what the current test logged, and what the game got through
 * UnityPlayer.UnitySendMessage, from Android's log.
 */
public class Logs {
    /** The message of the last UnitySendMessage to JavaCallback's method, or null if none. */
    public static String sent(String method) {
        String prefix = "JavaCallback " + method + " ";
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (item.msg.startsWith(prefix)) {
                found = item.msg.substring(prefix.length());
            }
        }
        return found;
    }

    /** Whether a line under tag contains text. */
    public static boolean has(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
