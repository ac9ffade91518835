/*
 * Every overload funnels into openTimedFragment, filling in defaults along the way: the current
 * time, no tab key, page 0, and at the end the app context from Utils.getApp(). The home activity
 * class comes from AppServices, so that service must be ready before any call.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.utils.Utils;

import services.AppServices;

/**
 * Opens the home screen. Its extras: "ext_data" the time to show (ms), "ext_data_2" the key of the
 * tab to select, "ext_data_3" the page within that tab.
 */
public final class HomeLauncher {

    private HomeLauncher() {
    }

    public static void openTimedFragment(Context context, long time, String key, int page) {
        Intent intent = new Intent(context, AppServices.getInstance().getMainService().getHomeClass());
        intent.putExtra("ext_data", time);
        // A null key leaves ext_data_2 absent rather than storing null.
        if (key != null) {
            intent.putExtra("ext_data_2", key);
        }
        intent.putExtra("ext_data_3", page);
        // Starting an activity from a non-Activity context, such as the application context that
        // launch() uses, needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // CLEAR_TOP reuses a home screen already in the task and drops the screens above it
        // instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openFragment(Context context, String key) {
        openTimedFragment(context, System.currentTimeMillis(), key, 0);
    }

    public static void open(Context context, long time, int page) {
        openTimedFragment(context, time, null, page);
    }

    public static void launch(Context context, long time) {
        open(context, time, 0);
    }

    public static void launch(Context context) {
        launch(context, System.currentTimeMillis());
    }

    public static void launch() {
        launch(Utils.getApp());
    }
}
