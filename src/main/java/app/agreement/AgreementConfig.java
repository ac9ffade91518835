/*
 * Answers a login framework's configuration questions with fixed values and sends every web page
 * it opens through AppNavigator.openWebUrl. The agreement pages are picked by openGallery's
 * position and get the app name appended as a query value. The user centre goes to the same login
 * flow as openLogin.
 */
package app.agreement;

import android.app.Activity;
import android.content.Context;

import com.velviria.almanac.utils.Utils;

import login.ExtendedLoginApi;

import app.navigation.AppNavigator;

import oms.mmc.util.AppInfoUtils;

/**
 * The app's LoginApi: Facebook and Google sign-in offered, Weibo and QQ not; the agreement pages
 * open from openGallery's position.
 */
public class AgreementConfig extends ExtendedLoginApi {
    @Override
    public boolean isWeiboLoginEnabled(Context context) {
        // Fixed answer that does not depend on the context passed in.
        return false;
    }

    @Override
    public String getChannelName() {
        return "10207";
    }

    @Override
    public void openProfile(Context context, boolean writeProfile) {
        super.openProfile(context, writeProfile);
    }

    @Override
    public boolean isBindPhoneRequired(Context context) {
        return false;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public void openGallery(Activity activity, int position) {
        // The name comes from the application-wide context from Utils, not from the activity
        // argument.
        String appName = AppInfoUtils.getAppName(Utils.getContext());
        // Only positions 1 and 2 open a page; any other position does nothing.
        switch (position) {
            case 1:
                AppNavigator.openWebUrl("https://protocol.example/legal/serve.html?app_name="+appName);
                break;
            case 2:
                AppNavigator.openWebUrl("https://protocol.example/legal/agreementdetail.html?app_name="+appName+"&company=示例公司");
                break;
        }
    }

    @Override
    public void openLogin(Context context) {
        super.openLogin(context);
    }

    @Override
    public boolean hasOtherApps(Context context) {
        return true;
    }

    @Override
    public String getLoginTitle(Context context) {
        return "";
    }

    @Override
    public void openUserCenter(Context context) {
        // Goes through the overridable openLogin, so a subclass override of it also applies here.
        openLogin(context);
    }

    @Override
    public void openWebPage(Context context, String url) {
        AppNavigator.openWebUrl(url);
    }

    @Override
    public boolean isLoggedIn(Context context) {
        // Always false, whatever the context, so callers that test login state always see a
        // logged-out user.
        return false;
    }

    /**
     * Left empty, so a request for login settings has no effect.
     */
    @Override
    public void openLoginSetting(Context context) {

    }
}
