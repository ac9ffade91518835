/*
 * Static shortcuts that open app screens through RouteBuilder paths, plus a launch of the system
 * home screen. The web helpers all target the same web route and pass the link with either a title
 * or an app id as extras. The variants without a context route with a null context; for
 * openWebPage this means a fixed title literal.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velviria.almanac.modelnterface.R;

import core.RouteBuilder;

import oms.mmc.util.AppInfoUtils;
import oms.mmc.util.RomUtils;

/**
 * App 路由跳转辅助类
 * 实际操作放到具体的业务模块中
 */
public final class AppNavigator {

    /**
     * 跳转到系统主页
     */
    public static boolean goHome(Activity context) {
        // Any exception while starting the home activity turns into a false result.
        try {
            Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
            mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mHomeIntent.addCategory(Intent.CATEGORY_HOME);
            context.startActivity(mHomeIntent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 打开 FateService
     */
    public static void openFateService() {
        RouteBuilder.build("/fate/service/today").navigate();
    }

    // 打开 网络链接


    public static void openWebPage(Context context, String link) {
        // ext_data carries the link and ext_data_2 the title. With a null context the title is a
        // fixed literal instead of the app_name_web_title string.
        RouteBuilder.build("/base/activity/web").withString("ext_data", link)
                .withString("ext_data_2", context == null ? "八字算命" : context.getString(R.string.app_name_web_title))
                .navigate(context);
    }

    public static void openWebPageWithTitle(Context context, String link, String title) {
        RouteBuilder.build("/base/activity/web").withString("ext_data", link)
                .withString("ext_data_2", title)
                .navigate(context);
    }

    /**
     * 打开 网络链接
     */
    public static void openWebUrl(String link) {
        openWebPage(null, link);
    }

    /**
     * 打开 网络链接，附带标题信息
     *
     * @param title 标题
     */
    public static void openWebUrlWithTitle(String link, String title) {
        openWebPageWithTitle(null, link, title);
    }


    public static void openWebForResult(Activity activity, String link, long appId, int requestCode) {
        // These two put the link under ext_data_2 and the app id under ext_data_3, unlike
        // openWebPage, which puts the link under ext_data.
        RouteBuilder.build("/base/activity/web").withString("ext_data_2", link).withLong("ext_data_3", appId).navigateForResult(activity, requestCode);
    }

    public static void openWebWithId(String link, long appId) {
        RouteBuilder.build("/base/activity/web").withString("ext_data_2", link).withLong("ext_data_3", appId).navigate();
    }

    // 用户中心

    /**
     * 打开 用户系统Web
     */
    public static void openUserWeb(Context context) {
        // The link argument is the value getUserNickname returns, and the title is the access
        // token.
        openWebPageWithTitle(context, UserSettingsHelper.getUserNickname(context), //
                UserSettingsHelper.getAccessToken(context));
    }

    /**
     * 打开积分签到页
     */
    public static void openCreditsSignin(Context mContext, String dt, String title) {
        String url = "https://uc.example/credits/duiba/signin?dt=%s&v=%s&id=%s";
        // From API 23 on, the RomUtils device id replaces dt; on older versions dt is used. The
        // three placeholders take the device info, the version name and the package name, in that
        // order.
        String deviceInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                RomUtils.getDeviceId(mContext) : dt;
        url = String.format(url, deviceInfo, AppInfoUtils.getVersionName(mContext),
                mContext.getPackageName());
        AppNavigator.openWebPageWithTitle(mContext, url, title);
    }

}
