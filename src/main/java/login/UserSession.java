/*
 * Keeps the process-wide login state: the current token, the user info, the login cache folder and
 * the LoginApi used to refresh tokens. init loads the saved token and user JSON from LoginPrefs,
 * prepares the cache folder and can start a background preload. saveToken, saveUserInfo,
 * clearSession and refresh keep the in-memory fields in step with LoginPrefs. A login needs both a
 * token and user info, and a token counts as valid until one hour before it expires. setLoginApi
 * must be called before refreshToken can reach the server.
 */
package login;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import talvavan.login.flow.CommonUtils;
import talvavan.login.flow.LoginController;
import talvavan.login.flow.LoginPrefs;

import com.velviria.talvavan.login.http.AuthApi;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginHttpInitializer;
import com.velviria.talvavan.login.http.LoginHttpUtils;
import com.velviria.talvavan.login.http.TokenModel;

import com.velviria.almanac.utils.Utils;

import java.io.File;

import preload.LoginPreloader;

public class UserSession {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UserSession instance;
    private File cacheDir;
    private LoginApi loginApi;
    private TokenModel tokenModel;
    private TalvavanUserInFo userInfo;

    public interface LoginResultCallback {
        void onResult(boolean success);
    }

    private UserSession() {
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public void init(Context context, boolean isDebug) {
        init(context, isDebug, false);
    }

    public void init(Context context, boolean isDebug, boolean enableOneLogin) {
        AuthApi.setEnabled(isDebug);

        String tokenJson = getSavedTokenJson(context);
        // Empty saved JSON leaves the current fields untouched, whereas refresh resets them to
        // null in that case.
        if (!TextUtils.isEmpty(tokenJson)) {
            TokenModel tokenModel = LoginHttpUtils.parseToken(tokenJson);
            this.tokenModel = tokenModel;
        }
        String userJson = getSavedUserJson(context);
        if (!TextUtils.isEmpty(userJson)) {
            this.userInfo = LoginHttpUtils.parseUserInfo(userJson);
        }

        // Create the cache folder, or empty it when it already exists
        File externalFilesDir = context.getExternalFilesDir(null);
        cacheDir = new File(externalFilesDir, "talvavan_login");
        // Existing files are deleted on each init, so files in the folder do not outlive a process
        // start; subfolders that still hold files are not removed.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        } else {
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
        new LoginHttpInitializer(context.getApplicationContext());
        // The preload runs on AsyncTask's shared pool so init does not block; an exception from
        // submitting the task is ignored.
        if (enableOneLogin) {
            try {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        LoginPreloader.preload(context.getApplicationContext());
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public String getAccessToken2() {
        if (getTokenModel() != null) {
            return getTokenModel().getAccessToken();
        }
        return null;
    }

    public String getUserId2() {
        if (isLoggedIn()) {
            return getUserInfo().getUserId();
        }
        return null;
    }

    public String getPhone2() {
        if (isLoggedIn()) {
            String phone = getUserInfo().getPhone();
            // A phone that CommonUtils.isInvalidPassword flags is reported as null.
            if (!CommonUtils.isInvalidPassword(phone)) {
                return phone;
            }
        }
        return null;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public TokenModel getTokenModel() {
        return tokenModel;
    }

    public TalvavanUserInFo getUserInfo() {
        return userInfo;
    }

    public LoginApi getLoginApi() {
        return loginApi;
    }

    public void setLoginApi(LoginApi loginApi) {
        this.loginApi = loginApi;
    }

    /**
     * isLogin only checks that both values exist; isLoggedIn also requires an unexpired token.
     */
    public boolean isLogin() {
        return getTokenModel() != null && getUserInfo() != null;
    }

    public boolean isTokenValid() {
        TokenModel tokenModel = getTokenModel();
        if (tokenModel != null) {
            // expireTime is in seconds and loginTime is in milliseconds. For example, expireTime
            // 7200 gives 7,200,000 ms, less 3,600,000, so the token is valid for the first hour
            // after login. An expireTime of 3600 or less makes it invalid straight away.
            long expireTime = getTokenModel().getExpireTime() * 1000L;
            long loginTime = getTokenModel().getLoginTime();
            // The token counts as expired one hour before its real expiry
            return System.currentTimeMillis() - loginTime <= expireTime - 3600000;
        }
        return false;
    }

    public boolean isLoggedIn() {
        return isLogin() && isTokenValid();
    }

    public void refreshToken(final Context context, final LoginResultCallback loginResultCallback) {
        // A legacy login key reports false at once and is removed, so the next call goes on to the
        // normal check; the callback must be non-null on this path.
        if (LoginPrefs.hasLegacyLoginKey(context)) {
            loginResultCallback.onResult(false);
            LoginPrefs.clearLegacyLoginKey(context);
            return;
        }
        // Only a stored but expired session is refreshed; if the session is still valid, missing,
        // or has no LoginApi, the method returns without calling the callback.
        if (isLogin() && !isTokenValid() && getLoginApi() != null) {
            getLoginApi().loginWithPassword(context, getTokenModel().getAccessToken(), getTokenModel().getRefreshToken(), loginResultCallback);
        }
    }

    /**
     * A null model is ignored, so a failed parse never overwrites the stored token; synchronized
     * orders this against saveUserInfo.
     */
    public synchronized void saveToken(Context context, String json, TokenModel tokenModel) {
        if (tokenModel != null) {
            LoginPrefs.saveLoginKey(context, json);
            this.tokenModel = tokenModel;
        }
    }

    public synchronized void saveUserInfo(Context context, String json, TalvavanUserInFo talvavanUserInFo) {
        if (talvavanUserInFo != null) {
            LoginPrefs.saveLoginUserKey(context, json);
            this.userInfo = talvavanUserInFo;
        }
    }

    public void logout(Context context) {
        // notifyLogout runs while the token and user are still in place, and only then is the
        // session cleared.
        LoginController.notifyLogout(context);
        getInstance().clearSession(context);
    }

    public void clearSession(Context context) {
        // cacheDir and loginApi are kept, so a later login can reuse them without calling init
        // again.
        this.tokenModel = null;
        this.userInfo = null;
        LoginPrefs.clearLoginCache(context);
    }

    /**
     * Reloads the saved token and user from storage.
     */
    public void refresh() {
        // Uses the application context from Utils, since no caller context is passed in.
        Context context = Utils.getApp();
        String tokenJson = getSavedTokenJson(context);
        this.tokenModel = TextUtils.isEmpty(tokenJson) ? null : LoginHttpUtils.parseToken(tokenJson);
        String userJson = getSavedUserJson(context);
        this.userInfo = TextUtils.isEmpty(userJson) ? null : LoginHttpUtils.parseUserInfo(userJson);
    }

    public String getSavedTokenJson(Context context) {
        return LoginPrefs.getLoginKey(context);
    }

    public String getSavedUserJson(Context context) {
        return LoginPrefs.getLoginUserKey(context);
    }
}
