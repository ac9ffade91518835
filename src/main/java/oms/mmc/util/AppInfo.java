/*
 * Reads the install's channel from the manifest's UMENG_CHANNEL meta-data, falling back to
 * assets/app.properties when that is missing or empty, and passes device-id lookups to RomUtils.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * 安装包的渠道
 */
public class AppInfo {

    /**
     * manifest 的 UMENG_CHANNEL，没有时取 assets/app.properties 的，都没有为空串
     */
    public static String getChannel(Context context) {
        String channel = BrowserUtil.getMetaData(context, "UMENG_CHANNEL");
        if (channel == null || channel.isEmpty()) channel = BrowserUtil.getAppProperty(context, "UMENG_CHANNEL");
        return channel == null ? "" : channel;
    }

    public static String getDeviceId(Context context) {
        return RomUtils.getDeviceId(context);
    }
}
