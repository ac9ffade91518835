/*
 * Both checks are made afresh on each call: login through UserServiceFacade with the application
 * object, and home presence by looking for the main service's home class in the activity stack.
 */
package u9;

import app.activity.ActivityStack;
import app.user.route.UserServiceFacade;
import com.velviria.almanac.utils.Utils;
import services.AppServices;

/**
 * The user's login state, and whether the home screen is still open, for screens that go back home.
 */
public class AccountUtils {

    public static boolean isLogin() {
        return UserServiceFacade.isLoggedIn(Utils.getApp());
    }

    public static boolean isHomeAlive() {
        return ActivityStack.Companion.getInstance().contains(AppServices.getInstance().getMainService().getHomeClass());
    }
}
