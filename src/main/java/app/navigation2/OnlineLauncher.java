/*
 * Opens online screens through ARouter only when a gm service route is registered; otherwise each
 * open call returns without navigating. openDetail also passes its text under the ext_data key.
 */
package app.navigation2;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import i3.RouteChecker;

public class OnlineLauncher {
    private static boolean isServiceEnabled() {
        // Every public opener checks this first, so a missing service route silently disables all
        // three screens.
        return RouteChecker.hasRoute("/gm/app/service/main");
    }

    public static void openDetail(Context context, String extData) {
        if (!isServiceEnabled()) {
            return;
        }
        ARouter.getInstance().build("/online/act/detail")
                .withString("ext_data", extData)
                .navigation(context);
    }

    public static void openHehun(Context context) {
        if (!isServiceEnabled()) {
            return;
        }
        ARouter.getInstance().build("/online/act/hehun")
                .navigation(context);
    }

    public static void openOnlineUser(Context context) {
        if (!isServiceEnabled()) {
            return;
        }
        ARouter.getInstance().build("/online/act/onlineuser")
                .navigation(context);
    }
}
