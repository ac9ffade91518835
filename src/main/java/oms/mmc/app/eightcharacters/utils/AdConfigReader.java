/*
 * Reads single values out of a JSON object held in the online parameter gmAdIdConfig. The caller's
 * default comes back when that parameter is empty, cannot be parsed or lacks the key, or when any
 * exception is thrown; both methods fetch and parse the whole JSON again on every call.
 */
package oms.mmc.app.eightcharacters.utils;

import android.app.Application;

import app.sdk.OnlineParams;

import org.json.JSONObject;

/**
 * 广告配置读取
 */
public class AdConfigReader {

    //读取广告配置中的字符串
    public static String getAdString(Application application, String configName, String defValue) {
        try {
            //获取存储的json
            String configValue = OnlineParams.getInstance().getParamLegacy(application, "gmAdIdConfig", "");
            // An empty stored value means no config, so the default is returned without parsing.
            if(configValue.isEmpty()) {
                return defValue;
            } else {
                JSONObject object = new JSONObject(configValue);
                // optString yields defValue when the key is absent; a non-string value is returned
                // in its string form.
                return object.optString(configName, defValue);
            }

        } catch (Exception e) {
            return defValue;
        }

    }

    //读取广告配置中的布尔值
    public static boolean getAdBoolean(Application application, String configName, boolean defValue) {
        try {
            //获取存储的json
            String configValue = OnlineParams.getInstance().getParamLegacy(application, "gmAdIdConfig", "");
            if(configValue.isEmpty()) {
                return defValue;
            } else {
                JSONObject object = new JSONObject(configValue);
                // optBoolean also accepts the strings "true" and "false"; other values give
                // defValue.
                return object.optBoolean(configName, defValue);
            }

        } catch (Exception e) {
            return defValue;
        }
    }
}
