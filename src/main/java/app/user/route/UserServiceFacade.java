/*
 * Gives static access to the user service that AppServices provides, but only while RouteChecker
 * reports the "/user/service/main" route. Each method checks the route first and falls back when
 * it is missing: null for the Context-based string getters and the fragment, false for the boolean
 * checks, "" for the account id, token and display name, and no action for the void calls. Some
 * values come from the service and some from UserSession.
 */
package app.user.route;

import android.content.Context;

import androidx.fragment.app.Fragment;

import services.AppServices;
import i3.RouteChecker;
import login.UserSession;

/**
 * Static helpers that forward to the user service when the user service route is registered.
 */

public final class UserServiceFacade {

    /**
     * Warms up the user service with the given context; skipped when the route is absent.
     */
    public static void initService(Context context) {
        if (!isUserServiceEnabled()) {
            return;
        }
        AppServices.getInstance().getUserService().preload(context);
    }

    public static void syncService(Context context) {
        if (!isUserServiceEnabled()) {
            return;
        }
        // Calls the service's openHelp.
        AppServices.getInstance().getUserService().openHelp(context);
    }

    public static String getUserId(Context context) {
        if (!isUserServiceEnabled()) {
            return null;
        }
        // The value is the service's getToken result for this context.
        return AppServices.getInstance().getUserService().getToken(context);
    }

    public static String getUserNickname(Context context) {
        if (!isUserServiceEnabled()) {
            return null;
        }
        // The value is the service's getDeviceId result.
        return AppServices.getInstance().getUserService().getDeviceId(context);
    }

    public static String getUserAvatarUrl(Context context) {
        if (!isUserServiceEnabled()) {
            return null;
        }
        // The value is the service's getAppName result.
        return AppServices.getInstance().getUserService().getAppName(context);
    }

    public static String getUserMobile(Context context) {
        if (!isUserServiceEnabled()) {
            return null;
        }
        // Read from UserSession rather than the service, though it is still gated on the route.
        return UserSession.getInstance().getPhone2();
    }

    public static Fragment getUserFragment() {
        if (!isUserServiceEnabled()) {
            return null;
        }
        return AppServices.getInstance().getUserService().getHomeFragment();
    }

    public static boolean checkUserPermission(Context context, String action) {
        if (!isUserServiceEnabled()) {
            return false;
        }
        return AppServices.getInstance().getUserService().checkPermission(context, action);
    }

    /**
     * Checked again on every call with no caching, so a route registered later enables all methods
     * from then on.
     */
    public static boolean isUserServiceEnabled() {
        return RouteChecker.hasRoute("/user/service/main");
    }

    public static void resetUserService(Context context) {
        if (!isUserServiceEnabled()) {
            return;
        }
        // Calls the service's openLogin.
        AppServices.getInstance().getUserService().openLogin(context);
    }

    public static boolean isLoggedIn(Context context) {
        if (!isUserServiceEnabled()) {
            return false;
        }
        return AppServices.getInstance().getUserService().isLoggedIn(context);
    }

    /**
     * Returns "" rather than null when disabled, so callers can use the result without a null
     * check.
     */
    public static String getUserAccountId() {
        if (!isUserServiceEnabled()) {
            return "";
        }
        return UserSession.getInstance().getUserId2();
    }

    public static String getUserToken() {
        if (!isUserServiceEnabled()) {
            return "";
        }
        return UserSession.getInstance().getAccessToken2();
    }

    public static void clearUserCache(Context context) {
        if (!isUserServiceEnabled()) {
            return;
        }
        AppServices.getInstance().getUserService().clearCache(context);
    }

    public static String getUserDisplayName() {
        if (!isUserServiceEnabled()) {
            return "";
        }
        // The value is the service's getCityName result.
        return AppServices.getInstance().getUserService().getCityName();
    }

    /**
     * The broadcasts of the login module: it sends its login, logout and register news under one
     * action; the sync and profile-update news have actions of their own.
     */
    public static String getLoginChangeAction() {
        return "mmc.talvavan.login.action";
    }

    /**
     * The action the login module uses for its sync broadcast.
     */
    public static String getSyncAction() {
        return "mmc.talvavan.sync.action";
    }

    /**
     * The action the login module uses for its profile-update broadcast.
     */
    public static String getProfileUpdateAction() {
        return "mmc.talvavan.profile.action";
    }
}
