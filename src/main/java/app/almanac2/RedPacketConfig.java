/*
 * Reads the red-packet promotion settings from the hl_red_packet_cn config JSON and derives an
 * image URL, a landing URL and a random show decision. Each method returns early when AppFeatures
 * reports the context as restricted, then parses the value anew. On failure, the image getter
 * yields null, the URL getter a fixed default address, and the show check keeps a 30 percent
 * chance.
 */
package app.almanac2;

import android.content.Context;

import java.util.Random;

import oms.mmc.util.PreferenceUtils;

import org.json.JSONObject;

import feature.AppFeatures;

public class RedPacketConfig {

    /**
     * 从接口获取图片url的数据
     *
     * @return url
     */
    public static String getRedPacketImage(Context context) {

        if (AppFeatures.isRestricted(context)) {
            return "";
        }

        PreferenceUtils.initConfig(context);
        String hl_red_packet_json = PreferenceUtils.getConfigValue2(context, "hl_red_packet_cn");

        try {
            JSONObject json = new JSONObject(hl_red_packet_json);
            final int isOpen = json.optInt("isOpen", -1);
            // Here a missing isOpen defaults to -1, so the image is withheld unless isOpen is
            // exactly 1.
            if (1 != isOpen) {
                return null;
            }
            return json.getString("img");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从接口获取跳转的数据
     *
     * @return url
     */
    public static String getRedPacketUrl(Context context) {

        if (AppFeatures.isRestricted(context)) {
            return "";
        }

        PreferenceUtils.initConfig(context);
        String hl_red_packet_json = PreferenceUtils.getConfigValue2(context, "hl_red_packet_cn");

        try {
            JSONObject json = new JSONObject(hl_red_packet_json);
            return json.getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any parse failure or when the url field is missing.
        return "https://engine.tuia.cn/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_AD_SLOT_ID";
    }

    /**
     * 判断是否显示
     *
     * @return 是否显示
     */
    public static boolean shouldShowRedPacket(Context context) {

        if (AppFeatures.isRestricted(context)) {
            return false;
        }

        PreferenceUtils.initConfig(context);
        String hl_red_packet_json = PreferenceUtils.getConfigValue2(context, "hl_red_packet_cn");

        int probability = 30;
        try {
            JSONObject json = new JSONObject(hl_red_packet_json);
            // Unlike the image getter, a missing isOpen defaults to 1 here and counts as open.
            final int isOpen = json.optInt("isOpen", 1);
            if (1 != isOpen) {
                return false;
            }
            probability = json.optInt("showProbability", 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // nextInt(100) + 1 spans 1 to 100, so probability 30 shows on draws 1 through 30. A
        // probability of 0 or less never shows, and 100 or more always shows.
        return probability >= new Random().nextInt(100) + 1;
    }

    /**
     * 产生随机数
     *
     * @return 随机返回 0 或 1
     */
    public static int randomBinary() {
        // Draws from 1 to 100: values 1 to 50 give 0 and 51 to 100 give 1, an even split.
        return (new Random().nextInt(100) + 1) <= 50 ? 0 : 1;
    }
}
