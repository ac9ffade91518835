package app.user.route;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import i3.RouteChecker;

/**
 * Opens the user module's main page when the user service route is registered.
 */
public final class UserNavigator {

    private static boolean isUserServiceAvailable() {
        return RouteChecker.hasRoute("/user/service/main");
    }

    /**
     * Does nothing when the user service route is not registered, so callers need no check of
     * their own. Navigation starts with no Activity context; the argument is never used.
     */
    public static void navigateToUserCenter(Activity activity) {
        if (!isUserServiceAvailable()) {
            return;
        }
        ARouter.getInstance()
                .build("/user/act/main")
                .navigation();
    }
}
