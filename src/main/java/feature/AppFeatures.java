/*
 * Every switch here reads one of three inputs: the channel flag from BrowserUtil, a channel
 * meta-data entry, or the saved language type. Nearly all the boolean methods are the same isGm
 * test under different names, and isDomesticVersion and isEnabled are its negation, so a change to
 * isGm flips all of them together.
 */
package feature;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.sdk.UmengAnalytics;
import app.util4.AppConfig;
import oms.mmc.util.BrowserUtil;

/**
 * 按版本区分的功能开关。海外版（gm 渠道）关掉国内的弹窗、推送与部分内容，改用应用市场与独立版的内容。
 */
public class AppFeatures {

    /**
     * 海外版：渠道带 gm 标记
     */
    public static boolean isGm(Context context) {
        // Any nonzero channel flag counts; the flag's exact value is not read beyond that.
        return BrowserUtil.getChannelFlag(context) != 0;
    }

    public static boolean isGmVersion(Context context) {
        return isGm(context);
    }

    public static boolean isGmEnabled(Context context) {
        return isGm(context);
    }

    public static boolean isGlobal(Context context) {
        return isGm(context);
    }

    public static boolean isGlobalRegion(Context context) {
        return isGm(context);
    }

    public static boolean isGlobalBuild(Context context) {
        return isGm(context);
    }

    public static boolean isOverseas(Context context) {
        return isGm(context);
    }

    /**
     * Always the opposite of isGm.
     */
    public static boolean isDomesticVersion(Context context) {
        return !isGm(context);
    }

    /** 应用市场版：翻页后引导评分，只用缓存的话题 */
    public static boolean isMarketVersion(Context context) {
        return isGm(context);
    }

    /** 独立版（不是插件）：显示灵签卡片与顶部广告 */
    public static boolean isAppAlone(Context context) {
        return isGm(context);
    }

    public static boolean isAvailable(Context context) {
        return isGm(context);
    }

    /** 受限的功能：红包、天气接口 */
    public static boolean isRestricted(Context context) {
        return isGm(context);
    }

    /** 桌面弹窗默认关闭 */
    public static boolean isPopupRestricted(Context context) {
        return isGm(context);
    }

    public static boolean isDesktopDisabled(Context context) {
        return isGm(context);
    }

    public static boolean isAdDisabled(Context context) {
        return isGm(context);
    }

    public static boolean isUserEntryHidden(Context context) {
        return isGm(context);
    }

    public static boolean isSubscribeHidden(Context context) {
        return isGm(context);
    }

    /** 通知栏打开应用详情、手表动作 */
    public static boolean isEnabled(Context context) {
        // The same negation as isDomesticVersion, so this is enabled exactly when the build is not
        // gm.
        return !isGm(context);
    }

    public static boolean isSpecialChannel(Context context) {
        // True whenever BrowserUtil finds meta-data under that key, whatever its value.
        return BrowserUtil.getMetaData(context, "ALC_CHANNEL_TENCENT") != null;
    }

    public static String getChannel(Context context) {
        return UmengAnalytics.getUmengChannel(context);
    }

    public static boolean isTraditional(Context context) {
        // Only saved language type 1 counts; every other value gives false.
        return AppConfig.getSavedLanguageType(context) == 1;
    }

    public static boolean isTraditionalChinese(Context context) {
        return isTraditional(context);
    }

    /**
     * 应用内能打开这个链接的页面，没有时为 null
     */
    public static ComponentName findModuleHandler(Context context, String url) {
        // setPackage limits the match to this app's own activities, so another app is never
        // chosen; resolveActivity returns null when no activity here accepts the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
        return intent.resolveActivity(context.getPackageManager());
    }
}
