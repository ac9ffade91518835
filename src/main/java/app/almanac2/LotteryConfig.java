/*
 * Reads the settings for the lottery-purchase entry from a JSON string stored under the
 * alc_hl_buy_lottery config key: whether the entry is open, and the page URL. Both readers
 * initialise the preference config first and parse the stored value again on every call. When the
 * value is empty or is not valid JSON, they fall back to false or to an empty string.
 */
package app.almanac2;

import android.content.Context;
import android.text.TextUtils;

import oms.mmc.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买彩票入口的配置
 */
public class LotteryConfig {

    public static final String LOTTERY_CONFIG_KEY = "alc_hl_buy_lottery";
    private static final String KEY_URL = "url";
    private static final String KEY_IS_OPEN = "isOpen";

    /**
     * 读取彩票入口是否打开
     *
     * @return true:打开，false:关闭
     */
    public static boolean isLotteryOpen(Context context) {
        PreferenceUtils.initConfig(context);
        String source = PreferenceUtils.getConfigValue2(context, LOTTERY_CONFIG_KEY);
        if (TextUtils.isEmpty(source)) {
            return false;
        }

        try {
            JSONObject json = new JSONObject(source);
            // A missing or non-boolean isOpen field yields false, so the entry stays closed unless
            // the config turns it on.
            return json.optBoolean(KEY_IS_OPEN, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 读取购买彩票页面的地址
     */
    public static String getLotteryUrl(Context context) {
        PreferenceUtils.initConfig(context);
        String source = PreferenceUtils.getConfigValue2(context, LOTTERY_CONFIG_KEY);

        if (TextUtils.isEmpty(source)) {
            return "";
        }

        try {
            JSONObject json = new JSONObject(source);
            // getString throws when url is absent, which lands in the catch below and yields an
            // empty string.
            return json.getString(KEY_URL);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

}
