/*
 * Turns a JSON config string, read through PreferenceUtils under one of two keys, into a small
 * holder of an icon URL, a target URL and a status. parseStr returns null for an empty string,
 * invalid JSON or a missing "image" field, so callers of both getters must handle null.
 */
package com.velviria.almanac.main.data;

import android.content.Context;
import android.text.TextUtils;

import oms.mmc.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMenuBean {

    public String iconUrl;
    public String targetUrl;
    public int status;

    public HomeMenuBean(String iconUrl, String targetUrl, int status) {
        this.iconUrl = iconUrl;
        this.targetUrl = targetUrl;
        this.status = status;
    }

    public boolean isShown() {
        // Any non-zero status counts as shown, and a missing status parses as 0, which means
        // hidden.
        return status != 0;
    }

    public static HomeMenuBean getLiebaoMenu(Context context) {
        String liebao = PreferenceUtils.getConfigValue2(context, "wnl_nav_liebao");
        return parseStr(liebao);
    }

    public static HomeMenuBean getPrizeMenu(Context context) {
        String liebao = PreferenceUtils.getConfigValue2(context, "hl_nav_liebao");
        return parseStr(liebao);
    }

    public static HomeMenuBean parseStr(String liebao) {
        // TextUtils.isEmpty treats both null and "" as empty, so a config value that is absent or
        // blank gives null.
        if (TextUtils.isEmpty(liebao)) return null;
        try {
             JSONObject jsonObject = new JSONObject(liebao);
            // getString throws when "image" is absent, so unlike url and status this field is
            // required, and its absence ends in a null result.
            String iconUrl = jsonObject.getString("image");
            String targetUrl = jsonObject.optString("url");
            int status = jsonObject.optInt("status");
            return new HomeMenuBean(iconUrl, targetUrl, status);
        } catch (JSONException e) {
            return null;
        }
    }
}
