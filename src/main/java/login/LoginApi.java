/*
 * Defines what a host app's login integration must provide: lifecycle hooks, methods that open
 * each login screen, queries about login state and enabled features, token refresh through
 * loginWithPassword, creation of the third-party login strategy, and the map of other app
 * packages. UserSession holds one implementation, set through setLoginApi, and calls
 * loginWithPassword from refreshToken.
 */
package login;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

import talvavan.login.flow.ThirdLoginStrategy;

public interface LoginApi {
    void onLoginPrepare(Context context);

    void onLoginFinish(Activity activity);

    void onLogout(Context context);

    void openRegister(Context context);

    void openLogin(Context context);

    void openModifyPassword(Context context);

    void openForgetPassword(Context context);

    void openEmailForget(Context context);

    void openProfile(Context context, boolean writeProfile);

    /**
     * In DefaultLoginApi, requestCode only takes effect when context is an Activity.
     */
    void openPhoneLogin(Context context, boolean binding, int requestCode);

    void openImageCrop(Activity activity, String uri, int requestCode);

    void openUserCenter(Context context);

    void openOrders(Context context);

    void openLoginSetting(Context context);

    void openWebPage(Context context, String url);

    void openGallery(Activity activity, int position);

    String getChannelName();

    String getLoginTitle(Context context);

    boolean isCustomLoginUi();

    boolean isAvailable(Context context);

    boolean isLoggedIn(Context context);

    boolean isWeiboLoginEnabled(Context context);

    boolean isBindPhoneRequired(Context context);

    boolean hasOtherApps(Context context);

    /**
     * accessToken and refreshToken are the tokens used to refresh the session, as called from
     * UserSession.refreshToken.
     */
    void loginWithPassword(Context context, String accessToken, String refreshToken, UserSession.LoginResultCallback loginResultCallback);

    ThirdLoginStrategy createLoginHandler();

    ArrayMap<String, String> getOtherPacks(Context context);
}
