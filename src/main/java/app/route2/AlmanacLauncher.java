package app.route2;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import i3.RouteChecker;

/**
 * Entry point for launching the 黄历 today page through ARouter.
 */
public class AlmanacLauncher {

    /**
     * Opens the 黄历 today page forwarding the single extra
     * {@code ext_data_1}. No-op if the service is unavailable.
     */
    public static void openTodayPage(Context context, boolean ext_data_1) {
        // The route is opened only when the main service route is registered, so a build without
        // it silently skips navigation.
        if (!isServiceAvailable()) return;

        ARouter.getInstance()
                .build("/gm/app/act/toady")
                .withBoolean("ext_data_1", ext_data_1)
                .navigation(context);
    }

    private static boolean isServiceAvailable() {
        return RouteChecker.hasRoute("/gm/app/service/main");
    }
}
