/*
 * Builds WebIntentParams for web pages. Both builders set the same app key, product, API version,
 * mode and display flags and pick the channel by region, and createWebParamsWithUrl also appends
 * language query parameters to the URL. handleGotoJson parses a goto JSON string and its nested
 * gotoParams object.
 */
package oms.mmc.app.eightcharacters.utils;

import android.app.Activity;

import oms.mmc.user.PersonMap;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页参数工具类
 */
public class BaZiWebParams {

    /**
     * 共用部分
     */
    public static WebIntentParams createWebParams(boolean isHK) {

        WebIntentParams webParams = new WebIntentParams();
        // For isHK the gm flag and the gm channel are set; otherwise only the cn channel is set
        // and gm keeps the WebIntentParams default.
        if (isHK) {
            webParams.setGm(true);
            //港澳台
            webParams.setChannel("appzxcs_az_2030_sy_gm");
        } else {

            //大陆
            webParams.setChannel("appzxcs_az_2030_sy_cn");
        }
        webParams.setApiVersion("200");
        webParams.setAppKey("bazipaipan_zhan");
        webParams.setProductId("10207");
        webParams.setShowLoading(true);
        webParams.setShowShare(true);
        webParams.setShowTitle(true);
        webParams.setMode(3);
        return webParams;
    }

    /**
     * 共用部分加网址
     */
    public static WebIntentParams createWebParamsWithUrl(boolean isHK, String url) {

        // Repeats createWebParams step by step instead of calling it, so any change to the shared
        // settings has to be made in both places.
        WebIntentParams webParams = new WebIntentParams();
        if (isHK) {
            webParams.setGm(true);
            //港澳台
            webParams.setChannel("appzxcs_az_2030_sy_gm");
        } else {

            //大陆
            webParams.setChannel("appzxcs_az_2030_sy_cn");
        }
        webParams.setApiVersion("200");
        webParams.setAppKey("bazipaipan_zhan");
        webParams.setProductId("10207");
        webParams.setShowLoading(true);
        webParams.setShowShare(true);
        webParams.setShowTitle(true);
        webParams.setMode(3);
        // Picks the separator so the query stays valid: "page?id=3" becomes
        // "page?id=3&lang=zh-tw&lap=1" and "page" becomes "page?lang=zh-tw&lap=1". The language is
        // zh-tw for both regions, and a null url throws.
        if(url.contains("?")) {
            webParams.setUrl(url + "&" + "lang=zh-tw&lap=1");

        } else {
            webParams.setUrl(url + "?" + "lang=zh-tw&lap=1");
        }
        return webParams;
    }

    /**
     * This parses the goto JSON but only checks it and has no other effect. A JSONException, or a
     * NumberFormatException from a non-integer data, is printed and swallowed.
     */
    public static void handleGotoJson(String goto_, final Activity activity, PersonMap personMap) {

        new StringBuilder().append("json:").append(goto_);

        try {
            JSONObject jObject = new JSONObject(goto_);
            // A missing gotoType gives -1, so the type 1 branch is skipped.
            int type = jObject.optInt("gotoType", -1);
            String controller = jObject.optString("controller", null);

            // optString gives an empty string when gotoParams is absent, and parsing that string
            // throws a JSONException, which is caught below.
            String gotoParams = jObject.optString("gotoParams");
            JSONObject gotoJobject = new JSONObject(gotoParams);
            String data = gotoJobject.optString("data", "");

            if (type == 1) {
                if (data.isEmpty()) return;

                // controller is null when the key is absent, in which case this condition is
                // simply false.
                if (!"dade".equals(controller) && "bazipaipan".equals(controller)) {
                    // data 需为整数，否则抛出 NumberFormatException
                    Integer.parseInt(data);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }
}
