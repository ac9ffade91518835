/*
 * Wraps JSONObject parsing and writing so that a failure yields null or simply the same object
 * back. The failure's message goes to LogUtil.error, which can also write it to the log file.
 */
package oms.mmc.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject 的读写，不抛出 JSONException
 */
public class JsonUtils {

    /**
     * 解析失败（包括 null 与空串）时为 null
     */
    public static JSONObject parse(String json) {
        // Null or empty input returns null without logging; only malformed text is logged.
        if (json == null || json.isEmpty()) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            LogUtil.error("[json] String to JsonObject err =>>" + e.getMessage());
            return null;
        }
    }

    public static JSONObject parseObject(String json) {
        return parse(json);
    }

    public static JSONObject parseJson(String json) {
        return parse(json);
    }

    public static JSONObject toJsonObject(String json) {
        return parse(json);
    }

    /**
     * 写入键值；key 为 null 时不写
     */
    public static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtil.error("[json] put " + key + " err =>>" + e.getMessage());
        }
        // Returning the same object lets calls chain, as in put(put(o, "a", 1), "b", 2).
        return json;
    }

    public static JSONObject putValue(JSONObject json, String key, Object value) {
        return put(json, key, value);
    }
}
