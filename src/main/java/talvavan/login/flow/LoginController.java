/*
 * Runs the account flows of a login module: sign-in, registration, password reset and change,
 * profile fetch and update, verification codes, captcha images, third-party binding and avatar
 * upload. Most request methods follow one pattern: check input with LoginValidator, call
 * showWaitingDialog, call AuthApi, and then, in the callback, drop the reply if the screen is
 * gone, dismiss the dialog, and show a toast, open a screen or update UserSession. Phone, username
 * and third-party logins all end in handleLoginToken. That method saves the token, then calls
 * fetchUserInfo to store the profile, then syncs analytics, broadcasts the login and closes the
 * screen. Captcha images take two requests: requestCaptchaToken gets a uuid, then TokenCallback
 * and CaptchaImageCallback fetch the image, decode it and pass it on. Every call shares the one
 * progressDialog field.
 */
package talvavan.login.flow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.login.LoginValidator;
import app.sdk.OnlineParams;
import app.sdk.UmengAnalytics;
import com.talvavan.pay.ToastUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.fragment.BingPhoneFragment;
import com.velviria.talvavan.login.fragment.LoginCommonDialogFragment;
import com.velviria.talvavan.login.fragment.SendErrorFragment;
import com.velviria.talvavan.login.http.AuthApi;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginHttpUtils;
import com.velviria.talvavan.login.http.ThirdUserInFo;
import com.velviria.talvavan.login.http.TokenModel;
import com.velviria.almanac.base.activity.FragmentDisplayActivity;
import com.lzy.okgo.OkGo;
import callback.ResponseCallback;
import login.LoginApi;
import login.UserSession;
import net.jalvovia.HttpCallback;
import net.alvatec.HttpResponse;
import errors.ResponseErrorParser;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance holds one progress dialog and the fragmentMode flag. Use one instance per login
 * screen, because the dialog is bound to the context of the first showWaitingDialog call and is
 * reused after that.
 */
public class LoginController {

    /**
     * Stays null until the first showWaitingDialog call with a valid context. It is then reused
     * for every later request, and dismissWaitingDialog does nothing while it is null.
     */
    protected ProgressDialog progressDialog;
    /**
     * Read only by handleLoginToken. When false, a successful login finishes the hosting activity.
     * When true, it dismisses every LoginCommonDialogFragment instead, so a login shown as a
     * dialog closes without ending the host.
     */
    private boolean fragmentMode = false;

    public LoginController() {
    }

    /**
     * Pass true when the login UI is shown as a LoginCommonDialogFragment rather than as its own
     * activity.
     */
    public LoginController(boolean fragmentMode) {
        this.fragmentMode = fragmentMode;
    }

    /**
     * Sends the login method label ("phone", "username" or a platform name) as a page view before
     * the matching request is sent.
     */
    private void reportLoginType(String str) {
        AnalyticsReporter.trackPageView(str);
    }

    /**
     * 同步用户资料到统计
     */
    public static void syncUserInfo(Context context, boolean isModify) {
        // Does nothing unless a user is logged in and a stored profile exists. The profile is read
        // from UserSession, not passed in, so callers must store it first.
        final UserSession instance = UserSession.getInstance();
        if (!instance.isLoggedIn()) {
            return;
        }
        TalvavanUserInFo talvavanUserInFo = instance.getUserInfo();
        if (talvavanUserInFo == null) {
            return;
        }
        String booking = "";
        String[] allTheCities = context.getResources().getStringArray(R.array.talvavan_login_marry_array);
        int i = talvavanUserInFo.getMarried();
        // married values 0 to 2 pick an entry of the marital status array, and 3 or more give an
        // empty label.
        if (i >= 3) {
            booking = "";
        } else {
            booking = allTheCities[i];
        }
        String work = "";
        allTheCities = context.getResources().getStringArray(R.array.talvavan_login_work_array);
        int workStatus = talvavanUserInFo.getWorkStatus();
        // workStatus is shifted down by one, so 0 and 1 both map to index 0. For example,
        // workStatus 5 gives index 4. Only results from 0 to 7 are looked up (workStatus up to 8);
        // anything else gives an empty label.
        if (workStatus == 0) {
            i = 0;
        } else {
            i = workStatus - 1;
        }
        if (i > 7 || i < 0) {
            work = "";
        } else {
            work = allTheCities[i];
        }
        String birthday = CommonUtils.formatTimestamp(talvavanUserInFo.getBirthday(), talvavanUserInFo.getTimezone(), "");
        String sex = "";
        // Gender code 2 gives the unknown label and 1 gives male. Every other value, 0 included,
        // falls through to female.
        if (talvavanUserInFo.getGender() == 2) {
            sex = "未知性别";
        } else {
            if (talvavanUserInFo.getGender() == 1) {
                sex = "男";
            } else {
                sex = "女";
            }
        }
        // handleLoginToken passes true, so the profile-update event fires. updateUserInfo passes
        // false, so the save event fires. In both cases the registration event is sent afterwards.
        if (isModify) {
            AnalyticsReporter.trackProfileUpdate(talvavanUserInFo, birthday, sex, booking, work);
        } else {
            AnalyticsReporter.trackUserInfoSave(talvavanUserInFo, birthday, sex, booking, work);
        }

        AnalyticsReporter.trackRegistration(talvavanUserInFo);
    }

    /**
     * Guards every callback before it touches the UI. Null, finishing and destroyed activities
     * count as invalid. A non-Activity context, such as the application context, is always treated
     * as valid.
     */
    public static boolean isActivityInvalid(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only while an access token is stored. The token is read first so the server can still
     * be told which session ended.
     */
    public static void notifyLogout(Context context) {
        final String accessToken = UserSession.getInstance().getAccessToken2();
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }

        Intent toFirst = new Intent();
        // The broadcast is limited to this app's own package. Type 2 marks a logout;
        // handleLoginToken sends type 1 for a login, so receivers tell the two apart by
        // "talvavan_login_type".
        toFirst.setAction("mmc.talvavan.login.action");
        toFirst.putExtra("talvavan_login_pkg", context.getPackageName());
        toFirst.putExtra("talvavan_login_type", 2);
        toFirst.setPackage(context.getPackageName());
        context.sendBroadcast(toFirst);
        AnalyticsReporter.trackLogin();

        // 通知server端退出了账户
        AuthApi.clearSession(context, accessToken);
    }


    /**
     * 邮箱密码登录
     *
     * @param context  context
     * @param account  account
     * @param password password
     */
    public void loginWithPassword(final Context context, String account, String password, final ResponseCallback callback) {
        // If a validator check fails, the method returns before any dialog or request.
        // callback.onError runs before the network-failure toast. Neither callback method runs if
        // the screen has gone by the time the reply arrives.
        final ToastHelper toastHelper = ToastHelper.getInstance();
        if (!LoginValidator.checkEmailFormat(context, account)) {
            return;
        }
        if (!LoginValidator.checkCodeOrPasswordNotEmpty(context, true, password)) {
            return;
        }
        showWaitingDialog(context);

        AuthApi.login(context, false, account, password, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                // The reply is dropped entirely when the screen is gone. The dialog is left alone
                // and the caller is not notified.
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                callback.onError(body);
                toastHelper.showToastResId(context, R.string.talvavan_login_hint_net_fail);
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                callback.onSuccess(body);
            }
        });
    }

    /**
     * Skips dismissing when the dialog's own activity is finishing or destroyed. The dialog object
     * is kept, so the next showWaitingDialog reuses it.
     */
    public void dismissWaitingDialog() {
        if (progressDialog != null) {
            if (progressDialog != null && isActivityInvalid(progressDialog.getContext())) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Only a FragmentActivity is searched. dismissAllowingStateLoss lets this run from a network
     * callback even after the activity has saved its state.
     */
    protected void dismissLoginDialogs(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) context).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof LoginCommonDialogFragment) {
                    ((LoginCommonDialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }

    protected void finishActivity(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 安全邮箱注册
     *
     * @param context  context
     * @param account  account
     * @param code     code
     * @param password password
     */
    public void registerWithPassword(final Context context, String account, String password, String code, final ResponseCallback callback) {
        // Checks run in this order: email format, password format, non-empty code. The first
        // failure stops the call. The data is sent through AuthApi.forgetPasswordByEmail, and the
        // result goes to the caller's callback just as in loginWithPassword.
        final ToastHelper toastHelper = ToastHelper.getInstance();
        if (!LoginValidator.checkEmailFormat(context, account)) {
            return;
        }
        if (!LoginValidator.checkPasswordFormat(context, password)) {
            return;
        }
        if (!LoginValidator.checkCodeOrPasswordNotEmpty(context, true, code)) {
            return;
        }

        showWaitingDialog(context);
        AuthApi.forgetPasswordByEmail(context, account, password, code, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                callback.onError(body);
                toastHelper.showToastResId(context, R.string.talvavan_login_hint_net_fail);
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                callback.onSuccess(body);
            }
        });
    }

    /**
     * 重置密码
     *
     * @param context  context
     * @param account  account
     * @param code     code
     * @param password password
     */
    public void resetPassword(final Context context, String account, String code, String password, String imgCode, boolean isPhone) {
        // The imgCode argument is used as the confirmation value in checkPasswordMatch. isPhone is
        // passed on to both checkPhoneFormat and forgetPasswordByPhone. Server errors are shown
        // with the message parsed from the response.
        final ToastHelper toastHelper = ToastHelper.getInstance();
        if (!LoginValidator.checkPhoneFormat(context, isPhone, account)) {
            return;
        }
        if (!LoginValidator.checkCodeOrPasswordNotEmpty(context, true, code)) {
            return;
        }

        if (!LoginValidator.checkPasswordFormat(context, password)) {
            return;
        }
        if (!LoginValidator.checkPasswordMatch(context, password, imgCode)) {
            return;
        }

        showWaitingDialog(context);
        AuthApi.forgetPasswordByPhone(context, account, isPhone, code, password, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                toastHelper.showToastText(context, ResponseErrorParser.parse(body).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                // After a successful reset the local session is cleared, so the user must sign in
                // again with the new password.
                UserSession.getInstance().clearSession(context);
                toastHelper.showToastResId(context, R.string.talvavan_login_hint_forgot_succ);
                finishActivity(context);
            }
        });
    }

    /**
     * 获取用户信息并且保存在本地
     */
    public void fetchUserInfo(final Context context, final UserInfoListener listener) {
        // With no stored token it returns without calling the listener. The listener also gets no
        // call on a server error or when the response JSON fails to parse, so callers cannot rely
        // on a reply in every case.
        final String accessToken = UserSession.getInstance().getAccessToken2();
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }

        showWaitingDialog(context);

        AuthApi.fetchUserInfo(context, accessToken, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                ToastUtils.showToast(context, ResponseErrorParser.parse(body).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                try {
                    // The "data" field holds the profile as a JSON string. It is parsed into
                    // TalvavanUserInFo, and the raw string is also saved with the parsed model, so
                    // both forms stay in UserSession.
                    JSONObject json = new JSONObject(body.getData());
                    TalvavanUserInFo userInfo = LoginHttpUtils.parseUserInfo(json.getString("data"));
                    UserSession.getInstance().saveUserInfo(context, json.getString("data"), userInfo);
                    if (listener != null) {
                        listener.onReceivedUserInFo(userInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 手机登录，或者账号登录
     */
    public void loginByPhoneOrUsername(final Context context, String account, String pwd, boolean isInternational, final boolean isPhone) {
        // isPhone picks the account check: full phone format for phone login, non-empty for
        // username login. The same flag goes to the code/password check and to AuthApi.login.
        if (isPhone) {
            if (!LoginValidator.checkPhoneFormat(context, isInternational, account)) {
                return;
            }
        } else {
            if (!LoginValidator.checkPhoneNotEmpty(context, account)) {
                return;
            }
        }

        if (!LoginValidator.checkCodeOrPasswordNotEmpty(context, isPhone, pwd)) {
            return;
        }

        showWaitingDialog(context);
        if (isPhone) {
            reportLoginType("phone");
        } else {
            reportLoginType("username");
        }
        AuthApi.login(context, isPhone, account, pwd, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                final ResponseErrorParser.ParsedResponse error = ResponseErrorParser.parse(body);
                // Error code 304025 opens SendErrorFragment with no arguments. Every other error
                // just shows the server's message as a toast.
                if (error.getCode() == 304025) {
                    FragmentDisplayActivity.goDisplay(context, SendErrorFragment.class, null);
                } else {
                    ToastUtils.showToast(context, error.getMsg());
                }
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                // Any exception from parsing or token handling is only printed. The login-way and
                // success analytics events below still fire, even if handleLoginToken never ran.
                try {
                    JSONObject json = new JSONObject(body.getData());
                    final String data = json.getString("data");
                    handleLoginToken(context, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isPhone) {
                    UmengAnalytics.onEventWithValue(context, "plug_login_way", "快捷登录");
                } else {
                    UmengAnalytics.onEventWithValue(context, "plug_login_way", "账号登录");
                }
                UmengAnalytics.onEvent(context, "plug_login_success");
            }
        });
    }

    /**
     * 登录成功后,处理token
     */
    public void handleLoginToken(final Context context, String data) {
        // The token JSON is taken out of the login data and then parsed. If the parse returns
        // null, a failure toast is shown and the existing session is left as it was.
        final ToastHelper toastHelper = ToastHelper.getInstance();
        final String tokenJson = LoginHttpUtils.parseTokenJson(data);
        TokenModel tokenModel = LoginHttpUtils.parseToken(tokenJson);
        if (tokenModel == null) {
            toastHelper.showToastResId(context, R.string.talvavan_login_hint_login_fail);
            return;
        }
        final UserSession userSession = UserSession.getInstance();
        // The old session is cleared before the new token is saved, so no profile from a previous
        // account survives. fetchUserInfo then reads the access token back from the session.
        userSession.clearSession(context);
        userSession.saveToken(context, tokenJson, tokenModel);
        fetchUserInfo(context, new UserInfoListener() {
            @Override
            public void onReceivedUserInFo(TalvavanUserInFo userInfo) {
                if (isActivityInvalid(context)) {
                    return;
                }
                // A null profile clears the token that was just saved, so a half-finished login
                // leaves no session behind.
                if (userInfo == null) {
                    userSession.clearSession(context);
                    toastHelper.showToastResId(context, R.string.talvavan_login_hint_login_fail);
                    return;
                }

                // The online parameter defaults to "true". The profile screen opens only when the
                // profile is incomplete and the parameter is exactly "true".
                final String goProfile = OnlineParams.getInstance().getParamLegacy(context, "login_goProfile", "true");
                if (CommonUtils.isUserInfoIncomplete(userInfo) && goProfile.equals("true")) {
                    userSession.getLoginApi().openProfile(context, true);
                }
                syncUserInfo(context, true);
                reportPushToken();

                Intent broad = new Intent();
                broad.setAction("mmc.talvavan.login.action");
                if (context != null && context.getPackageName() != null) {
                    broad.putExtra("talvavan_login_pkg", context.getPackageName());
                }
                broad.putExtra("talvavan_login_type", 1);
                broad.setPackage(context.getPackageName());
                context.sendBroadcast(broad);
                // This follows the fragmentMode choice set in the constructor.
                if (!fragmentMode) {
                    finishActivity(context);
                } else {
                    dismissLoginDialogs(context);
                }
            }

            // fetchUserInfo never calls onModifyFail, so nothing happens here.
            @Override
            public void onModifyFail() {

            }

            // Posts the push token without caching once login completes. The reply is ignored.
            private void reportPushToken() {
                AuthApi.reportPushToken(context, CacheMode.NO_CACHE, 2, new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> body) {

                    }
                });
            }
        });
    }

    /**
     * 修改用户密码
     *
     * @param oldPwd old password
     * @param newPwd new password
     */
    public void changePassword(final Context context, String oldPwd, String newPwd, String rePwd) {
        // Checks run in this order: stored token, non-empty old password, new password format, new
        // password against rePwd. Unlike resetPassword, a successful change keeps the current
        // session and only finishes the screen.
        final ToastHelper toastHelper = ToastHelper.getInstance();
        String accessToken = UserSession.getInstance().getAccessToken2();
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        if (!LoginValidator.checkCodeOrPasswordNotEmpty(context, true, oldPwd)) {
            return;
        }

        if (!LoginValidator.checkPasswordFormat(context, newPwd)) {
            return;
        }

        if (!LoginValidator.checkPasswordMatch(context, newPwd, rePwd)) {
            return;
        }

        showWaitingDialog(context);
        AuthApi.resetPassword(context, accessToken, oldPwd, newPwd, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                // In this error path the toast is shown before the dialog is dismissed. Either
                // order leaves the same final state.
                toastHelper.showToastText(context, ResponseErrorParser.parse(body).getMsg());
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                toastHelper.showToastResId(context, R.string.talvavan_login_hint_forgot_succ);
                finishActivity(context);
            }
        });
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(final Context context, TalvavanUserInFo userModel, final UserInfoListener listener) {
        // Without a token the listener is called at once with null and no request is sent.
        // Otherwise analytics sees the profile already stored in UserSession, not userModel,
        // because syncUserInfo reads the session.
        String accessToken = UserSession.getInstance().getAccessToken2();
        if (TextUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onReceivedUserInFo(null);
            }
            return;
        }

        // 用户资料同步到统计
        syncUserInfo(context, false);
        showWaitingDialog(context);
        AuthApi.updateUserInfo(context, accessToken, userModel, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                if (listener != null) {
                    listener.onModifyFail();
                }
                ToastHelper.getInstance().showToastText(context, ResponseErrorParser.parse(body).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                // On success the profile is fetched again, so the listener gets the server's
                // stored copy rather than userModel. fetchUserInfo shows the waiting dialog a
                // second time.
                fetchUserInfo(context, listener);
            }
        });
    }

    /**
     * 校验手机号和验证码后提交验证码
     */
    public void verifyPhoneCode(Context context, boolean isInternational, String phone, String code, ResponseCallback callback) {
        // No waiting dialog is shown here. The caller's callback goes straight to
        // AuthApi.bindPhone, and nothing is called when either check fails.
        if (LoginValidator.checkPhoneFormat(context, isInternational, phone) && LoginValidator.checkCodeOrPasswordNotEmpty(context, true, code)) {
            AuthApi.bindPhone(context, phone, code, callback);
        }
    }

    /**
     * 验证码登录／注册
     */
    public void registerWithCode(final Context context, String account, String imgCode, String password, boolean isInternational, final boolean isEmail) {
        // imgCode is the verification code for both the email and phone branches. loginApi is
        // captured before the request and may be null, which is why both uses below check it.
        final ToastHelper toastHelper = ToastHelper.getInstance();
        final LoginApi loginApi = UserSession.getInstance().getLoginApi();
        if (isEmail) {
            // 邮箱注册
            if (!LoginValidator.checkEmailFormat(context, account)) {
                return;
            }
            if (!LoginValidator.checkCodeOrPasswordNotEmpty(context, true, imgCode)) {
                return;
            }
        } else {
            // 手机注册
            if (!LoginValidator.checkPhoneFormat(context, isInternational, account)) {
                return;
            }

            if (!LoginValidator.checkCodeOrPasswordNotEmpty(context, true, imgCode)) {
                return;
            }
        }

        if (!LoginValidator.checkPasswordFormat(context, password)) {
            return;
        }

        showWaitingDialog(context);
        AuthApi.register(context, account, imgCode, password, isEmail, new ResponseCallback() {

            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                toastHelper.showToastResId(context, R.string.talvavan_login_hint_regist_fail);
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                // 如果是手机注册模式，此次注册返回的是token json，进行登录保存操作
                if (isEmail) {
                    toastHelper.showToastResId(context, R.string.talvavan_login_hint_regist_succ);
                    if (loginApi != null) {
                        loginApi.openLogin(context);
                    }
                    finishActivity(context);
                } else {
                    try {
                        JSONObject json = new JSONObject(body.getData());
                        final String data = json.getString("data");
                        final String tokenJson = LoginHttpUtils.parseTokenJson(data);
                        TokenModel tokenModel = LoginHttpUtils.parseToken(tokenJson);
                        if (tokenModel == null) {
                            toastHelper.showToastResId(context, R.string.talvavan_login_hint_regist_fail);
                            return;
                        }

                        final UserSession userSession = UserSession.getInstance();
                        userSession.clearSession(context);
                        userSession.saveToken(context, tokenJson, tokenModel);

                        toastHelper.showToastResId(context, R.string.talvavan_login_hint_regist_succ);
                        AnalyticsReporter.trackPhoneLogin();
                        if (loginApi != null) {
                            loginApi.openProfile(context, true);
                        }
                        finishActivity(context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * The response body is not read. Any error reports false and any success reports true. Neither
     * result is reported once the screen has gone.
     */
    public void checkPhoneBound(final Context context, String account, final BoolCallback callback) {
        showWaitingDialog(context);
        AuthApi.checkAccount(context, account, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                callback.onResult(false);
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                callback.onResult(true);
            }
        });
    }

    /**
     * 获取验证码，并且对获取到的base64处理成bitmap
     *
     * @param context  context
     * @param listener listener
     */
    public void fetchPicVerifyCode(final Context context, final CaptchaListener listener) {
        // Starts the two-request captcha chain. The decoded image reaches
        // listener.getPicVerifyCode only after both requests succeed.
        final ToastHelper toastHelper = ToastHelper.getInstance();
        requestCaptchaToken(context, new TokenCallback(context, listener, toastHelper));
    }

    /**
     * 请求图形验证码所需的token
     */
    protected void requestCaptchaToken(final Context context, HttpCallback<String> tokenCallback) {
        // tokenCallback receives the uuid directly through onSuccess. The dialog is dismissed
        // first, and TokenCallback shows it again for the image request. An empty uuid gives the
        // network-failure toast and stops the chain.
        showWaitingDialog(context);
        final ToastHelper toastHelper = ToastHelper.getInstance();
        AuthApi.fetchUuid(context, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                toastHelper.showToastText(context, ResponseErrorParser.parse(body).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                try {
                    JSONObject json = new JSONObject(body.getData());
                    String uuid = LoginHttpUtils.parseUuid(json.getString("data"));
                    if (TextUtils.isEmpty(uuid)) {
                        toastHelper.showToastResId(context, R.string.talvavan_login_hint_net_fail);
                        return;
                    }
                    tokenCallback.onSuccess(uuid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送手机短信或者安全邮箱验证码，账号含@时发送邮箱验证码
     */
    public void sendVerifyCode(final Context context, String prefix, String area, String account, boolean isInternational, final CaptchaListener listener) {
        showWaitingDialog(context);
        final ToastHelper toastHelper = ToastHelper.getInstance();
        // An account containing "@" is treated as an email, and prefix, area and isInternational
        // are then ignored. Any other account gets an SMS.
        if (account.contains("@")) {
            AuthApi.requestEmailCode(account, new ResponseCallback() {
                @Override
                public void onError(HttpResponse<String> body) {
                    if (isActivityInvalid(context)) {
                        return;
                    }
                    dismissWaitingDialog();
                    final ResponseErrorParser.ParsedResponse clientError = ResponseErrorParser.parse(body);
                    // Error code 304072 starts fetchPicVerifyCode, so the listener receives a
                    // captcha image instead of a toast.
                    if (clientError.getCode() == 304072) {
                        fetchPicVerifyCode(context, listener);
                    } else {
                        toastHelper.showToastText(context, clientError.getMsg());
                    }
                }

                @Override
                public void onSuccess(HttpResponse<String> body) {
                    if (isActivityInvalid(context)) {
                        return;
                    }
                    dismissWaitingDialog();
                    if (listener != null) {
                        listener.hasSendCode();
                    }
                }
            });
        } else {
            AuthApi.requestSmsCode(context, prefix, area, account, isInternational, new ResponseCallback() {
                @Override
                public void onError(HttpResponse<String> body) {
                    if (isActivityInvalid(context)) {
                        return;
                    }
                    dismissWaitingDialog();
                    final ResponseErrorParser.ParsedResponse clientError = ResponseErrorParser.parse(body);
                    if (clientError.getCode() == 304072) {
                        fetchPicVerifyCode(context, listener);
                    } else {
                        toastHelper.showToastText(context, clientError.getMsg());
                    }
                }

                @Override
                public void onSuccess(HttpResponse<String> body) {
                    if (isActivityInvalid(context)) {
                        return;
                    }
                    dismissWaitingDialog();
                    if (listener != null) {
                        listener.hasSendCode();
                    }
                }
            });
        }

    }

    /**
     * Does nothing for an invalid context. The dialog and its message are created only once. If
     * the dialog is already showing, a second call returns, so nested requests share one visible
     * dialog.
     */
    public void showWaitingDialog(Context context) {
        if (isActivityInvalid(context)) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            String description = context.getString(R.string.talvavan_login_waiting_text);
            progressDialog.setMessage(description);
        }

        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }


    /**
     * getPicVerifyCode receives the decoded captcha image along with the uuid it belongs to.
     * hasSendCode fires after a code was sent successfully.
     */
    public interface CaptchaListener {
        void getPicVerifyCode(Bitmap bm, String token);

        void hasSendCode();
    }

    /**
     * Within this controller, onModifyFail is called only by updateUserInfo when its request
     * fails. onReceivedUserInFo may receive null from updateUserInfo when no token is stored.
     */
    public interface UserInfoListener {
        /**
         * 修改用户信息失败
         */
        void onModifyFail();

        void onReceivedUserInFo(TalvavanUserInFo userInFo);
    }

    public interface BoolCallback {
        void onResult(boolean isBound);
    }


    /**
     * 第三方账号登录
     */
    public void loginWithThirdParty(final Context context, final ThirdUserInFo model, String verifyCode, String securityEmail) {
        // Called with empty verifyCode and securityEmail from checkThirdPartyBinding. A successful
        // reply goes through handleLoginToken like any other login.
        showWaitingDialog(context);
        AuthApi.registerThirdParty(context, model, verifyCode, securityEmail, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                ToastUtils.showToast(context, ResponseErrorParser.parse(body).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                try {
                    JSONObject json = new JSONObject(body.getData());
                    final String data = json.getString("data");
                    handleLoginToken(context, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检查第三方登录
     */
    public void checkThirdPartyBinding(final Context context, final ThirdUserInFo thirdUserInFo) {
        showWaitingDialog(context);
        // Platform codes 1 to 5 are reported by name. Any other code sends no page view.
        if (thirdUserInFo.getPlatform() == 1) {
            reportLoginType("wechat");
        } else if (thirdUserInFo.getPlatform() == 2) {
            reportLoginType("qq");
        } else if (thirdUserInFo.getPlatform() == 3) {
            reportLoginType("weibo");
        } else if (thirdUserInFo.getPlatform() == 4) {
            reportLoginType("facebook");
        } else if (thirdUserInFo.getPlatform() == 5) {
            reportLoginType("google");
        }
        AuthApi.checkThirdPartyAccount(context, thirdUserInFo, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();

                final ResponseErrorParser.ParsedResponse clientError = ResponseErrorParser.parse(body);
                // Error code 304026 opens the bind screen in "phone" mode with the third-party
                // data, then finishes this screen.
                if (clientError.getCode() == 304026) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", thirdUserInFo);
                    bundle.putString("type", "phone");
                    FragmentDisplayActivity.goDisplay(context, BingPhoneFragment.class, bundle);
                    ToastUtils.showToast(context, clientError.getMsg());
                    finishActivity(context);
                } else if (clientError.getCode() == 304017) {
                    if (TextUtils.isEmpty(thirdUserInFo.getEmail())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", thirdUserInFo);
                        bundle.putString("type", "email");
                        FragmentDisplayActivity.goDisplay(context, BingPhoneFragment.class, bundle);
                        ToastUtils.showToast(context, clientError.getMsg());
                        finishActivity(context);
                    } else {
                        loginWithThirdParty(context, thirdUserInFo, "", "");
                    }
                } else if (clientError.getCode() == 304025) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", thirdUserInFo);
                    FragmentDisplayActivity.goDisplay(context, SendErrorFragment.class, bundle);
                } else {
                    ToastUtils.showToast(context, clientError.getMsg());
                }
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                // The dialog is not dismissed here. loginWithThirdParty finds it still showing,
                // reuses it, and dismisses it when its own reply arrives.
                loginWithThirdParty(context, thirdUserInFo, "", "");
            }
        });
    }

    /**
     * 上传用户头像
     *
     * @param context  context
     * @param avatar   avatar
     * @param callback callback
     */
    public void uploadAvatar(Context context, File avatar, ResponseCallback callback) {
        // With no token the method returns and the callback is never called. No waiting dialog is
        // shown; the callback handles the whole response.
        final String accessToken = UserSession.getInstance().getAccessToken2();
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }

        final String api = "/auth/user/avatar";
        final PostRequest request = OkGo.post(PayHttpApi.buildApiUrl(api));
        // Signed headers are built from the API host, the HTTP method and the path, so the path
        // passed here must match the one in the request URL.
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost(), request.getMethod().toString(), api));
        request.headers("access_token", accessToken);
        // The avatar is sent as a multipart field named "file", together with the access_token
        // header.
        request.params("file", avatar);
        request.execute(callback);
    }

    /**
     * TokenCallback is an inner class, so it uses the outer controller's dialog and
     * isActivityInvalid. It keeps the context and listener so they are still available when the
     * image request finishes.
     */
    class TokenCallback extends HttpCallback<String> {
        final Context context;
        final CaptchaListener listener;
        final ToastHelper toastHelper;

        TokenCallback(final Context context, final CaptchaListener listener, final ToastHelper toastHelper) {
            this.context = context;
            this.listener = listener;
            this.toastHelper = toastHelper;
        }

        /**
         * token is the uuid from requestCaptchaToken. The same value is sent to fetch the image
         * and then passed to the listener with it.
         */
        @Override
        public void onSuccess(final String token) {
            if (isActivityInvalid(context)) {
                return;
            }

            // 请求服务端拿到图片，进行base64解析
            showWaitingDialog(context);
            AuthApi.checkVerifyCode(context, token, new CaptchaImageCallback(token));
        }

        /**
         * Holds the uuid so the listener receives the image together with the token it belongs to.
         */
        class CaptchaImageCallback extends ResponseCallback {
            final String token;

            CaptchaImageCallback(String token) {
                this.token = token;
            }

            @Override
            public void onError(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                toastHelper.showToastText(context, ResponseErrorParser.parse(body).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> body) {
                if (isActivityInvalid(context)) {
                    return;
                }
                dismissWaitingDialog();
                try {
                    // 图片数据在data字段里多了一层封装
                    JSONObject json = new JSONObject(body.getData());
                    json = new JSONObject(json.getString("data"));
                    // The image is expected as a data URI, with a prefix before the first comma
                    // and the base64 payload after it. Without a comma the split has one part and
                    // nothing is reported.
                    String[] resultBase = json.getString("image").split(",");
                    if (resultBase.length > 1) {
                        byte[] decodedString = Base64.decode(resultBase[1], Base64.DEFAULT);
                        Bitmap decodeBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        // If the bytes cannot be decoded into an image, the result is null. The
                        // listener then gets nothing and no toast is shown.
                        if (decodeBitmap != null) {
                            if (listener != null) {
                                listener.getPicVerifyCode(decodeBitmap, token);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
