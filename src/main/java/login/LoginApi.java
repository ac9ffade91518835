package login;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

import talvavan.login.flow.ThirdLoginStrategy;

/**
 * Hooks and screen launchers the login module calls; UserSession holds one instance.
 */
public interface LoginApi {
    void onLoginPrepare(Context context);

    void onLoginFinish(Activity activity);

    void onLogout(Context context);

    void openRegister(Context context);

    void openLogin(Context context);

    void openModifyPassword(Context context);

    void openForgetPassword(Context context);

    void openEmailForget(Context context);

    void openProfile(Context context, boolean z);

    void openPhoneLogin(Context context, boolean z, int i);

    void openImageCrop(Activity activity, String str, int i);

    void openUserCenter(Context context);

    void openOrders(Context context);

    void openLoginSetting(Context context);

    void openWebPage(Context context, String str);

    void openGallery(Activity activity, int i);

    String getChannelName();

    String getLoginTitle(Context context);

    boolean isCustomLoginUi();

    boolean isAvailable(Context context);

    boolean isLoggedIn(Context context);

    boolean isWeiboLoginEnabled(Context context);

    boolean isBindPhoneRequired(Context context);

    boolean hasOtherApps(Context context);

    /**
     * str and str2 are the access and refresh tokens used to refresh the session, as called from
     * UserSession.refreshToken.
     */
    void loginWithPassword(Context context, String str, String str2, UserSession.LoginResultCallback loginResultCallback);

    ThirdLoginStrategy createLoginHandler();

    ArrayMap<String, String> getOtherPacks(Context context);
}
