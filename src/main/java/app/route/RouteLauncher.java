/*
 * Opens the today-voice screen through ARouter only when the main service route is registered;
 * otherwise the call returns without doing anything.
 */
package app.route;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import i3.RouteChecker;

public final class RouteLauncher {

    private static boolean isMainServiceAvailable() {
        return RouteChecker.hasRoute("/cn/app/service/main");
    }

    public static void openTodayVoice(Context context, boolean shouldPlay) {
        if (!isMainServiceAvailable()) return;
        // shouldPlay travels as the boolean extra "ext_data_1".
        ARouter.getInstance()
                .build("/cn/activity/todayvoice")
                .withBoolean("ext_data_1", shouldPlay)
                .navigation(context);
    }
}
