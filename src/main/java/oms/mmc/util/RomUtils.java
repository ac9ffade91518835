/*
 * Reads the device's ANDROID_ID, empty instead of null, and tells whether the manufacturer is one
 * of a fixed list of makers that ship their own system builds.
 */
package oms.mmc.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 设备与系统定制（厂商 ROM）信息
 */
public class RomUtils {

    /** 自带定制系统的厂商 */
    private static final List<String> CUSTOM_ROM_MAKERS = Arrays.asList(
            "xiaomi", "huawei", "honor", "oppo", "vivo", "meizu", "oneplus", "realme");

    /** 本机的 ANDROID_ID，取不到时为空串 */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isCustomRom() {
        // Lowercasing with Locale.ROOT makes "HUAWEI" match "huawei" in any device language; the
        // match is against the whole string, so a manufacturer string with extra words does not
        // match.
        return CUSTOM_ROM_MAKERS.contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }
}
