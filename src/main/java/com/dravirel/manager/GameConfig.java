/*
 * Loads assets/game_config.json into one static JSONObject and answers settings from it.
 * InitGameConfig must run before any getter. A failed load is only logged and leaves s_config as
 * it was, and the getters use s_config without a check, so isInited is the way to ask first.
 * Absent keys answer false or the empty string through the opt reads.
 */
package com.dravirel.manager;

import android.content.Context;

import com.dravirel.utils.Logger;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The game's settings, loaded from assets/game_config.json. The String each Unity-facing getter
 * takes is Unity's argument and is not read.
 */
public class GameConfig {
    public static final String CONFIG_FILE = "game_config.json";
    static JSONObject s_config = null;

    public static void InitGameConfig(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            // readAllBytes reads the whole asset, decoded as UTF-8. Calling InitGameConfig again
            // replaces the object, which is how PushTest puts the shipped values back.
            s_config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger.d("GameConfig load failed:" + e);
        }
    }

    public static boolean isInited() {
        return s_config != null;
    }

    public static boolean isDebugMode(String params) {
        return s_config.optBoolean("debug");
    }

    public static boolean UsePush(String params) {
        return s_config.optBoolean("use_push");
    }

    public static String getChannelID(String params) {
        return s_config.optString("channel_id");
    }

    /** The JSON that SdkService.initApp reads app_id and app_key from. */
    public static String getSdkInitString(Context context) {
        return s_config.optString("sdk");
    }

    public static String getAdsConfig(String name) {
        // The file must hold an ads object. A name not in that object gives the empty string.
        return s_config.optJSONObject("ads").optString(name);
    }

    public static String getGAConfig(String name) {
        // Same lookup as getAdsConfig, but in the ga object. AnalyticsTest expects the trackers to
        // get the JSON found there.
        return s_config.optJSONObject("ga").optString(name);
    }
}
