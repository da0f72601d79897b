package com.dravirel.manager;

import android.app.Activity;
import android.content.Intent;

import com.dravirel.utils.JsonUtils;
import com.dravirel.utils.Logger;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands scan results to the game. BladeActivity passes it the results of request codes 1000-1004.
 */
public class ZXingManager {
    public static Activity s_act = null;

    public static void InitManager(Activity act) {
        s_act = act;
    }

    /**
     * An OK scan reaches Unity as {"requestCode":..,"result":"scanned text"} on ZXing_ScanResult,
     * so the game can tell its scans apart. Other results are only logged.
     */
    public static void OnResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            Map<String, Object> result = new HashMap<String, Object>();
            result.put("requestCode", requestCode);
            result.put("result", intent.getStringExtra("SCAN_RESULT"));
            UnityPlayer.UnitySendMessage("JavaCallback", "ZXing_ScanResult", JsonUtils.buildJsonResut(result));
        } else {
            Logger.d("ZXingManager OnResult:" + requestCode + " resultCode:" + resultCode);
        }
    }
}
