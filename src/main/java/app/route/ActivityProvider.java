/*
 * Resolves the main activity class by asking the main service from AppServices for its home class
 * on each call.
 */
package app.route;

import android.app.Activity;

import services.AppServices;

/**
 * Description: 这是获取Activity的业务类
 */
public final class ActivityProvider {

    public static Class<?> getMainActivityClass() {
        return AppServices.getInstance().getMainService().getHomeClass();
    }
}
