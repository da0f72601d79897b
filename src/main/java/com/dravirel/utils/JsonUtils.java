package com.dravirel.utils;

import org.json.JSONObject;

import java.util.Map;

/**
 * JSON helpers over org.json. The readers never throw: text that is not JSON is logged, and a
 * missing key gives null or 0.
 */
public class JsonUtils {

    public static String buildJsonResut(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }

    public static String getJsonValue(String json, String key) {
        JSONObject obj = parse(json);
        return (obj == null || obj.isNull(key)) ? null : obj.optString(key);
    }

    public static int getIntValue(String json, String key) {
        JSONObject obj = parse(json);
        return obj == null ? 0 : obj.optInt(key);
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            Logger.d("JsonUtils not json:" + json);
            return null;
        }
    }
}
