/*
 * Static facade that hands every screen-class lookup and date operation to the main service from
 * AppServices, fetched again on each call, so it keeps no state of its own. navigate alone
 * branches, between an ARouter provider and HomeLauncher.
 */
package splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Calendar;

import home.HomeLauncher;
import moduleservice.ProviderX;
import services.AppServices;

/**
 * The launcher and home screens of the main module, and the home screen's tab and date.
 */
public final class SplashClassProvider {

    private SplashClassProvider() {
    }

    public static Class<?> getSplashClass() {
        return AppServices.getInstance().getMainService().getSplashClass();
    }

    public static Class<?> getHomeClass() {
        return AppServices.getInstance().getMainService().getHomeClass();
    }

    /**
     * Opens the home screen on the tab of the key; a route path ("/bazi/main") opens the main
     * screen of the module provider at that path.
     */
    public static void navigate(Context context, String key) {
        // key must not be null; any key without a leading slash, including an empty one, goes to
        // HomeLauncher.
        if (key.startsWith("/")) {
            // The route's provider is cast to ProviderX, so a path registered to another kind of
            // provider throws ClassCastException.
            context.startActivity(new Intent(context, ((ProviderX) ARouter.getInstance().build(key).navigation()).getMainActivityClass()));
            return;
        }
        HomeLauncher.openFragment(context, key);
    }

    /**
     * Selects the tab of the key on the home screen and shows the date there.
     */
    public static void openDatePage(Activity activity, Calendar date, String key) {
        AppServices.getInstance().getMainService().selectHomeTab(activity, date, key);
    }

    public static void saveSelectedDate(Activity activity, Calendar date) {
        // Sets the main service's current time, which getCalendar reads back; updateDate changes
        // only the top bar's date.
        AppServices.getInstance().getMainService().setCurrentTime(activity, date);
    }

    public static void updateDate(Activity activity, Calendar date) {
        AppServices.getInstance().getMainService().setTopbarDate(activity, date);
    }

    public static Calendar getCalendar(Activity activity) {
        return AppServices.getInstance().getMainService().getCurrentTime(activity);
    }
}
