/*
 * Registers with the router at "/user/service/main" as an AlmanacProvider backed by UserSession.
 * Methods that return user data first call isLoggedIn and give null when logged out. The rest
 * return fixed strings, open a screen or do nothing.
 */
package user.service;

import login.UserSession;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.user.activity.CouponListActivity;
import com.velviria.almanac.user.activity.OrderListActivity;
import com.velviria.almanac.user.fragment.UserCenterFragment;

import service.provider.AlmanacProvider;

@Route(path = "/user/service/main")
public class UserServiceProvider implements AlmanacProvider {

    
    @Override
    public Fragment getHomeFragment() {
        // Each call builds a new fragment.
        return new UserCenterFragment();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isLoggedIn(Context context) {
        return UserSession.getInstance().isLoggedIn();
    }

    @Override
    public void openLogin(Context context) {
    }

    @Override
    public String getToken(Context context) {
        // When logged in, this returns the session's getUserId2 value.
        return isLoggedIn(context) ? UserSession.getInstance().getUserId2() : null;
    }

    @Override
    public String getVersionName() {
        // Returns the fixed string "1", as getUserId returns "4" and getCityName returns "2".
        return String.valueOf(1);
    }

    @Override
    public String getAppName(Context context) {
        // When logged in, this returns the user's avatar.
        return isLoggedIn(context) ? UserSession.getInstance().getUserInfo().getAvatar() : null;
    }

    @Override
    public String getUserId() {
        return String.valueOf(4);
    }

    @Override
    public String getShareText(Context context) {
        // When logged in, this returns the session's getAccessToken2 value.
        return isLoggedIn(context) ? UserSession.getInstance().getAccessToken2() : null;
    }

    @Override
    public String getDeviceId(Context context) {
        // When logged in, this returns the user's nickname.
        return isLoggedIn(context) ? UserSession.getInstance().getUserInfo().getNickName() : null;
    }

    @Override
    public String getCityName() {
        return String.valueOf(2);
    }

    @Override
    public void initPlugin(Context context) {
        // Opens the order list screen.
        OrderListActivity.startUI(context);
    }

    @Override
    public boolean checkPermission(Context context, String permission) {
        // Every permission is reported as not granted.
        return false;
    }

    @Override
    public void openHelp(Context context) {

    }

    @Override
    public void preload(Context context) {
    }

    @Override
    public void refresh(Context context) {
        // Opens the coupon list screen.
        CouponListActivity.startUI(context);
    }

    @Override
    public void clearCache(Context context) {
        // Starts login through the session's login API.
        UserSession.getInstance().getLoginApi().openLogin(context);
    }
}
