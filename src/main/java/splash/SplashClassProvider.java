package splash;

import android.app.Activity;
import android.content.Context;

import java.util.Calendar;

import home.HomeLauncher;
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
     * Opens the home screen on the tab of the key.
     */
    public static void navigate(Context context, String key) {
        HomeLauncher.openFragment(context, key);
    }

    /**
     * Selects the tab of the key on the home screen and shows the date there.
     */
    public static void openDatePage(Activity activity, Calendar date, String key) {
        AppServices.getInstance().getMainService().selectHomeTab(activity, date, key);
    }

    public static void saveSelectedDate(Activity activity, Calendar date) {
        AppServices.getInstance().getMainService().setCurrentTime(activity, date);
    }

    public static void updateDate(Activity activity, Calendar date) {
        AppServices.getInstance().getMainService().setTopbarDate(activity, date);
    }

    public static Calendar getCalendar(Activity activity) {
        return AppServices.getInstance().getMainService().getCurrentTime(activity);
    }
}
