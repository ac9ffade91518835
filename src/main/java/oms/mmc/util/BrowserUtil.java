/*
 * Static helpers that callers reach under several alias names, each alias forwarding to one worker
 * method. Every page or app launch goes through the private start. It adds FLAG_ACTIVITY_NEW_TASK
 * for non-Activity contexts and turns a missing handler or a denied launch into false, so
 * openMarket and launchApp can chain fallbacks with ||. Configuration reads come in two layers,
 * getMetaData for manifest meta-data and getAppProperty for assets/app.properties, and both answer
 * null instead of throwing.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.webkit.WebSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * 打开网页、应用市场与其他应用，读取渠道配置（manifest 的 meta-data 与 assets 下的 app.properties），
 * 以及常用的 Activity 状态判断与尺寸换算。
 */
public class BrowserUtil {

    /**
     * This package name is used both to probe whether the app is installed and to open its market
     * page.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String KEY_START_COUNT = "oms_mmc_app_start_count";

    // ---------------- 尺寸 ----------------

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28 px instead of 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        // The same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10
        // dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        // scaledDensity folds in the user's font scale, so the same px yields fewer sp when the
        // system font is enlarged.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    // ---------------- Activity 状态 ----------------

    /**
     * 为 null、正在结束或已销毁的 Activity 为 true；不是 Activity 的 Context 只判断 null。
     */
    public static boolean isFinishing(Context context) {
        if (context == null) return true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed catches an Activity torn down without finish, such as one recreated by a
            // configuration change.
            return activity.isFinishing() || activity.isDestroyed();
        }
        // Application and service contexts have no finishing state, so any non-null one counts as
        // usable.
        return false;
    }

    public static boolean isActivityFinishing(Context context) {
        return isFinishing(context);
    }

    public static boolean isActivityFinished(Context context) {
        return isFinishing(context);
    }

    public static boolean isFinished(Context context) {
        return isFinishing(context);
    }

    public static boolean isActivityInvalid(Context context) {
        return isFinishing(context);
    }

    public static boolean isActivityDestroyed(Context context) {
        return isFinishing(context);
    }

    public static boolean isContextInvalid(Context context) {
        return isFinishing(context);
    }

    // ---------------- 配置 ----------------

    /**
     * manifest 中 application 的 meta-data，没有时为 null
     */
    public static String getMetaData(Context context, String key) {
        try {
            // GET_META_DATA is required; without it info.metaData stays null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || !info.metaData.containsKey(key)) return null;
            Object value = info.metaData.get(key);
            // String.valueOf also covers meta-data that is not a string, so an integer value 5 is
            // returned as "5".
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            // Any failure, including an unknown package, ends as null rather than an exception.
            return null;
        }
    }

    public static String getString(Context context, String key) {
        return getMetaData(context, key);
    }

    public static String getValue(Context context, String key) {
        return getMetaData(context, key);
    }

    public static String getConfigValue(Context context, String key) {
        return getMetaData(context, key);
    }

    /**
     * assets/app.properties 中的值，没有时为 null
     */
    public static String getAppProperty(Context context, String key) {
        try (InputStream in = context.getAssets().open("app.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMetaDataAlt(Context context, String key) {
        return getAppProperty(context, key);
    }

    public static String getFallbackValue(Context context, String key) {
        return getAppProperty(context, key);
    }

    public static String getFallbackConfigValue(Context context, String key) {
        return getAppProperty(context, key);
    }

    /**
     * 海外（gm）渠道为 1，其他为 0
     */
    public static int getChannelFlag(Context context) {
        String channel = getMetaData(context, "UMENG_CHANNEL");
        // This falls back only on null. An empty meta-data value stays and yields 0, unlike
        // AppInfo.getChannel, which also treats empty as missing.
        if (channel == null) channel = getAppProperty(context, "UMENG_CHANNEL");
        // The test matches "gm" anywhere in the lowercased name, so an upper-case "GM" inside a
        // longer name also yields 1.
        return channel != null && channel.toLowerCase().contains("gm") ? 1 : 0;
    }

    /**
     * 当前网络：0 无网络，1 WIFI，2 移动网络，3 其他
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No service, no active network, or a network that is not yet connected all give 0.
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return 2;
        return 3;
    }

    /**
     * 记录启动次数
     */
    public static void onAppStart(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the current count, 0 when absent, and writes it back plus one, so the first launch
        // stores 1; apply saves asynchronously.
        sp.edit().putInt(KEY_START_COUNT, sp.getInt(KEY_START_COUNT, 0) + 1).apply();
    }

    public static String buildUserAgent(Context context, String appId, boolean sslWarning, String appKey, String version, String extraInfo) {
        // Starts from the system WebView's default agent and appends space-separated tokens; a
        // null appId or appKey drops its token. Example: version "abc", appId "12", appKey null,
        // sslWarning false and no extra give "<default> MMCWebView/abc appid/12 ssl/0".
        StringBuilder sb = new StringBuilder(WebSettings.getDefaultUserAgent(context));
        sb.append(" MMCWebView/").append(version);
        if (appId != null) sb.append(" appid/").append(appId);
        if (appKey != null) sb.append(" appkey/").append(appKey);
        sb.append(" ssl/").append(sslWarning ? 1 : 0);
        if (extraInfo != null && extraInfo.length() > 0) sb.append(' ').append(extraInfo);
        return sb.toString();
    }

    // ---------------- 打开页面 ----------------

    private static boolean start(Context context, Intent intent) {
        // The platform throws when an activity is started from a context that is not an Activity
        // unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            // A missing handler or a refused permission becomes false, so callers can try the next
            // route; other exceptions still propagate.
            return false;
        }
    }

    /**
     * 用外部浏览器打开，打不开时为 false
     */
    public static boolean openInBrowser(Context context, String url) {
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean openBrowser(Context context, String url) {
        return openInBrowser(context, url);
    }

    public static boolean openUrl(Context context, String url) {
        return openInBrowser(context, url);
    }

    /**
     * @param chooser 是否让用户选择打开方式
     */
    public static boolean openUrl(Context context, String url, boolean chooser) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // createChooser with a null title shows the system's default chooser heading and asks
        // every time, even when a default app is set.
        return start(context, chooser ? Intent.createChooser(intent, null) : intent);
    }

    /**
     * 打开应用市场中该包名的页面，没有应用市场时用浏览器打开
     */
    private static boolean openMarket(Context context, String packageName, String referrer) {
        // Example: packageName "a.b" with referrer "x y" gives "details?id=a.b&referrer=x%20y"; a
        // null referrer leaves the parameter out.
        String query = "details?id=" + packageName + (referrer == null ? "" : "&referrer=" + Uri.encode(referrer));
        // The web page is tried only when no app handles the market scheme, because || stops at
        // the first true.
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)))
                || openInBrowser(context, "https://play.google.com/store/apps/" + query);
    }

    public static boolean openMarket(Context context) {
        return openMarket(context, context.getPackageName(), null);
    }

    public static boolean openAppMarket(Context context) {
        return openMarket(context);
    }

    public static boolean openMark(Context context) {
        return openMarket(context);
    }

    public static boolean openAppComment(Context context) {
        return openMarket(context);
    }

    public static boolean openCommentPage(Context context) {
        return openMarket(context);
    }

    public static boolean openShop(Context context, String channel) {
        return openMarket(context, context.getPackageName(), channel);
    }

    /**
     * 应用详情（系统设置）
     */
    public static boolean openInfo(Context context) {
        return start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
    }

    /**
     * 启动已安装的应用，未安装时打开其市场页
     */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null launch intent means the package is absent or has no launcher activity. That case,
        // or a failed start, falls through to the market page.
        if (intent != null && start(context, intent)) return true;
        return openMarket(context, packageName, null);
    }

    public static boolean openApp(Context context, String packageName) {
        return launchApp(context, packageName);
    }

    public static boolean isWeChatAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 微信装了却打不开时，引导到微信的市场页
     */
    public static boolean handleWeChatMissing(Context context) {
        return openMarket(context, WECHAT_PACKAGE, null);
    }

    // ---------------- 其他 ----------------

    /**
     * 追加文字并给它加上所有 span
     */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, CharSequence text, Object... spans) {
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            // Each span covers exactly the newly appended range: appending "cd" to "ab" spans 2 to
            // 4. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 存到应用的图片目录，成功时返回文件
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir is null when shared storage is unavailable; a Pictures subfolder of
        // the internal files dir is used instead.
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 100 drops any alpha channel, and FileOutputStream replaces an
            // earlier file of the same name. A false from compress, or any exception, returns
            // null.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file : null;
        } catch (Exception e) {
            return null;
        }
    }
}
