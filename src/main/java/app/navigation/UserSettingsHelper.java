/*
 * Static helpers that fetch the app service from the AppServices singleton on every call and
 * forward the given context to it, with no caching of their own.
 */
package app.navigation;

import android.content.Context;

import services.AppServices;

/**
 * 用户个人辅助工具类
 */
public final class UserSettingsHelper {

    /**
     * Thin pass-throughs to the base service held by AppServices.
     */
    public static String getAccessToken(Context context) {
        return AppServices.getInstance().getAppService().getToken(context);
    }

    public static String getUserNickname(Context context) {
        // Returns the service's getDeviceId value for this context.
        return AppServices.getInstance().getAppService().getDeviceId(context);
    }

    public static void setPushEnabled(Context context, boolean enable) {
        AppServices.getInstance().getAppService().setEnabled(context, enable);
    }

    public static void refreshSession(Context context) {
        AppServices.getInstance().getAppService().attachContext(context);
    }
}
