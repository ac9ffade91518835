/*
 * Reads this app's own package data through one PackageManager lookup, which every version getter
 * repeats on each call; the several version-code names all return the same versionCode.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的包信息：版本号、版本名与应用名
 */
public class AppInfoUtils {

    /**
     * 查不到时（不会发生在本应用上）抛出 IllegalStateException
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapping the checked exception in an unchecked one lets every getter below do
            // without a try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static int getVersion(Context context) {
        return getVersionCode(context);
    }

    public static int getAppVersion(Context context) {
        return getVersionCode(context);
    }

    /**
     * 请求头里的版本标记，即版本名
     */
    public static String getCodeTag(Context context) {
        return getVersionName(context);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // getApplicationLabel returns a CharSequence that may be styled; String.valueOf flattens
        // it to plain text.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
