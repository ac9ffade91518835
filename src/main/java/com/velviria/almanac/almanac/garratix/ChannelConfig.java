/*
 * Reads the distribution-channel strings and a plugin intent category once, when the object is
 * built, from the app's config values and package name. It keeps them in one static instance.
 * instance stays null until init runs, and a second call to init replaces it with a freshly read
 * object.
 */
package com.velviria.almanac.almanac.garratix;

import android.content.Context;
import android.content.SharedPreferences;

import oms.mmc.util.BrowserUtil;

public class ChannelConfig {

    /**
     * Assigned by init and package-visible, so code in this package reads the values through it
     * directly.
     */
    static ChannelConfig instance;

    private SharedPreferences preferences;
    private String pluginCategory;
    private String packageName;
    private String channel;
    private String tencentChannel;

    private ChannelConfig(Context context) {
        preferences = context.getSharedPreferences("settings_pref", Context.MODE_PRIVATE);
        channel = getChannel(context);
        tencentChannel = getTencentChannel(context);
        pluginCategory = getPluginCategory(context);
        packageName = context.getPackageName();
    }

    private String getPluginCategory(Context context) {
        // Picks between the two category strings by an exact package-name match; any other package
        // gets the second string.
        if ("oms.mmc.fortunetelling.braratra.eightcharacters.zwz".equals(context.getPackageName())) {
            return "oms.mmc.intent.category.ALC_PLUGIN_GM";
        } else {
            return "oms.mmc.intent.category.ALC_PLUGIN_CN";
        }
    }

    private String getChannel(Context context) {
        // Tries the primary config value first, then the fallback source, then a fixed default, so
        // the result is never null.
        String channel = BrowserUtil.getConfigValue(context, "ALC_CHANNEL");
        if (channel == null) {
            channel = BrowserUtil.getFallbackConfigValue(context, "ALC_CHANNEL");
        }
        if (channel == null) {
            channel = "shunli_gm";
        }
        return channel;
    }

    private String getTencentChannel(Context context) {
        // Follows the same chain as getChannel, with an extra first lookup under its own key and a
        // different default when every lookup returns null.
        String channel = BrowserUtil.getConfigValue(context, "ALC_CHANNEL_TENCENT");
        if (channel == null) {
            channel = BrowserUtil.getConfigValue(context, "ALC_CHANNEL");
        }
        if (channel == null) {
            channel = BrowserUtil.getFallbackConfigValue(context, "ALC_CHANNEL");
        }
        if (channel == null) {
            channel = "shunli";
        }
        return channel;
    }

    public static void init(Context context) {
        instance = new ChannelConfig(context);
    }
}
