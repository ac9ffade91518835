package com.velviria.talvavan.login.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.talvavan.pay.ToastUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import login.UserSession;

import talvavan.login.flow.ParamsEncryptor;
import talvavan.login.flow.SimUtils;

import com.lzy.okgo.OkGo;
import callback.ResponseCallback;
import net.alvatec.HttpResponse;
import errors.ResponseErrorParser;

import login.LoginUiHelper;

import oms.mmc.util.IdentityHelper;

/**
 * 描述：统一用户登录 API
 */
public class AuthApi {

    /**
     * Public, static and mutable, so one value is shared by every caller in the process; it can be
     * written directly or through setEnabled.
     */
    public static boolean enabled = false;

    /**
     * 获取第一步验证码
     */
    public static void fetchUuid(Context context, ResponseCallback callback) {
        // The path string appears twice, once for the URL and once for the header signature, so an
        // endpoint change has to update both or the signed headers describe a different path than
        // the one requested.
        final String actionPath = PayHttpApi.buildApiUrl("/auth/uuid");
        GetRequest request = OkGo.get(actionPath);
        // The method name is read from the request object rather than written out, so the
        // signature always matches the verb OkGo will actually send.
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/uuid"));
        request.execute(callback);
    }

    /**
     * 请求短信验证码
     *
     * @param uuid         由 fetchUuid 方法获取的 uuid 字符串
     * @param verifyCode   由 checkVerifyCode 方法获取的验证码
     * @param valid        true 为中国大陆手机号，false 为境外手机号
     */
    public static void requestSmsCode(Context context, String uuid, String verifyCode, String phone, boolean valid, ResponseCallback callback) {
        // Wrapper that fixes isEncrypt to true, so callers of this name always send the phone
        // number inside the ciphertext param.
        requestSmsCodeSecure(context, uuid, verifyCode, phone, valid, true, callback);
    }

    /**
     * 请求短信验证码
     *
     * @param uuid         由 fetchUuid 方法获取的 uuid 字符串
     * @param verifyCode   由 checkVerifyCode 方法获取的验证码
     * @param valid        true 为中国大陆手机号，false 为境外手机号
     * @param isEncrypt    是否加密
     */
    public static void requestSmsCodeSecure(Context context, String uuid, String verifyCode, String phone, boolean valid, boolean isEncrypt, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/sms");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/sms"));
        // With encryption off the number goes out as a plain phone param; with it on, only the
        // ciphertext param carries it and no plain phone field is sent.
        if (!isEncrypt) {
            request.params("phone", phone);
        } else {
            request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder().phone(phone).build()));
        }
        // The region flag is sent on both branches, outside the ciphertext, so it stays readable
        // whichever encryption mode is chosen.
        request.params("phone_type", valid ? "mainland" : "oversea");

        // TextUtils.isEmpty treats null and "" alike, so both the uuid and the verify code are
        // simply left out of the form when absent instead of being sent blank.
        if (!TextUtils.isEmpty(uuid)) {
            request.params("uuid", uuid);
        }
        if (!TextUtils.isEmpty(verifyCode)) request.params("verify_code", verifyCode);
        request.execute(callback);
    }

    /**
     * # 请求邮箱验证码
     *
     * @param email 用户的邮箱。
     */
    public static void requestEmailCode(String email, ResponseCallback callback) {
        requestEmailCodeSecure(email, true, callback);
    }

    /**
     * # 请求邮箱验证码
     *
     * @param email 用户的邮箱。
     * @param isEncrypt 是否加密
     */
    public static void requestEmailCodeSecure(String email, boolean isEncrypt, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/email");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/email"));
        // Same switch as the SMS request: the plain email param and the ciphertext param are
        // mutually exclusive.
        if (!isEncrypt) {
            request.params("email", email);
        } else {
            request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder().email(email).build()));
        }
        request.execute(callback);
    }

    /**
     * Forwards with isEncrypt true; the third-party info may be null, which the Secure variant
     * maps to type "other".
     */
    public static void submitWorkInfo(Context context, String phone, String remark, ThirdUserInFo info, ResponseCallback callback) {
        submitWorkInfoSecure(context, phone, remark, info, true, callback);
    }

    public static void submitWorkInfoSecure(Context context, String phone, String remark, ThirdUserInFo info, boolean isEncrypt, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/work");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/work"));
        if (!isEncrypt) {
            request.params("phone", phone);
        } else {
            request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder().phone(phone).build()));
        }
        request.params("remark", remark);
        // The locally saved user JSON is attached as the info param only when the session holds a
        // non-empty value.
        final String savedUserJson = UserSession.getInstance().getSavedUserJson(context);
        if (!TextUtils.isEmpty(savedUserJson)) request.params("info", savedUserJson);
        // Platform codes map as 1 to wechat, 2 to qq and 3 to sina; any other code, including 4
        // and 5 which registration accepts, or a null info, falls through to type "other" with no
        // open_id sent. Only the wechat branch adds union_id.
        if (info != null && info.getPlatform() == 2) {
            request.params("open_id", info.getOpenid());
            request.params("type", "qq");
        } else if (info != null && info.getPlatform() == 1) {
            request.params("open_id", info.getOpenid());
            request.params("union_id", info.getUnionid());
            request.params("type", "wechat");
        } else if (info != null && info.getPlatform() == 3) {
            request.params("open_id", info.getOpenid());
            request.params("type", "sina");
        } else {
            request.params("type", "other");
        }
        request.execute(callback);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Fires two independent requests, the push-token report and the order fetch, with no ordering
     * between them; both success callbacks discard the response.
     */
    public static void reportPushTokenDefaults(Context context) {
        reportPushToken(context
                , CacheMode.NO_CACHE, 2, new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        // 不需要任何操作
                    }
                });
        fetchOrders(context, new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // 不需要任何操作
            }
        });
    }

    public static void reportPushToken(Context context
            , CacheMode cacheMode, int cacheTimeOppoAndMeizu, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/push/collect/v2");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/push/collect/v2"));
        // The push token is read once and sent only if non-empty, while the access_token header
        // below is set from the session even when that token is empty.
        String token = LoginUiHelper.getPushToken(context);
        request.headers("access_token", UserSession.getInstance().getAccessToken2());
        request.params("push_type", "umeng");
        if (!TextUtils.isEmpty(token)) {
            request.params("token", token);
        }
        // SIM presence is reported as the integer 1 or 0 rather than a boolean, and Build.MODEL
        // supplies the device name string.
        request.params("is_install_sim", SimUtils.hasSimCard(context) ? 1 : 0);
        request.params("device_name", Build.MODEL);
        request.cacheMode(cacheMode);
        // The caller's cache mode and cache time are passed straight through to OkGo without
        // adjustment.
        request.cacheTime(cacheTimeOppoAndMeizu);
        request.execute(callback);
    }

    /**
     * # 更改邮箱
     */
    public static void updateEmail(String email, String code, ResponseCallback callback) {
        updateEmailSecure(email, code, true, callback);
    }

    /**
     * # 更改邮箱
     */
    public static void updateEmailSecure(String email, String code, boolean isEncrypt, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/user/email");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/user/email"));
        // Changing the email needs the logged-in session, so the access token is taken from
        // UserSession; the code argument is sent in the clear on both branches.
        request.headers("access_token", UserSession.getInstance().getAccessToken2());

        if (!isEncrypt) {
            request.params("email", email);
        } else {
            request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder().email(email).build()));
        }
        request.params("code", code);
        request.execute(callback);
    }

    public static void fetchOrders(Context context, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/order");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/order"));
        // Without a stored access token the method returns before executing, so the callback is
        // never invoked in that case and the caller gets neither success nor error.
        String token = UserSession.getInstance().getAccessToken2();
        if (!TextUtils.isEmpty(token)) {
            request.headers("access_token", token);
        } else {
            return;
        }
        // Uses a cache mode and a cache time of 2 together, unlike the push report, which takes
        // both from its caller.
        request.cacheMode(CacheMode.VALID_FOR_TODAY);
        request.cacheTime(2);
        request.execute(callback);
    }

    /**
     * 查询账户状态
     *
     * @param account 账户名
     */
    public static void checkAccount(Context context, String account, ResponseCallback callback) {
        checkAccountSecure(context, account, true, callback);
    }

    /**
     * 查询账户状态
     *
     * @param account     账户名
     * @param isEncrypt   是否加密
     */
    public static void checkAccountSecure(Context context, String account, boolean isEncrypt, ResponseCallback callback) {
        // A GET, so the params travel in the query string; with encryption on only ciphertext
        // appears there and the account name does not.
        final String actionPath = PayHttpApi.buildApiUrl("/auth/user/account/state");
        GetRequest request = OkGo.get(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/user/account/state"));
        if (!isEncrypt) {
            request.params("account", account);
        } else {
            request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder().account(account).build()));
        }
        request.execute(callback);
    }

    /**
     * 忘记密码
     *
     * @param account  有效电子邮箱或手机号
     * @param code     由 requestSmsCode 或 requestEmailCode 方法返回的对应验证码
     * @param password 用户密码
     */
    public static void forgetPasswordByPhone(Context context, String account, boolean valid, String code, String password, ResponseCallback callback) {
        forgetPasswordByPhoneSecure(context, account, valid, code, password, true, callback);
    }

    /**
     * 忘记密码
     *
     * @param account   有效电子邮箱或手机号
     * @param code      由 requestSmsCode 或 requestEmailCode 方法返回的对应验证码
     * @param password  用户密码
     * @param isEncrypt 是否加密
     */
    public static void forgetPasswordByPhoneSecure(Context context, String account, boolean valid, String code, String password, boolean isEncrypt, ResponseCallback callback) {
        // Shares the reset endpoint with the email variant; the two differ in the type param,
        // phone here and email there, and in the account pre-check the email variant runs first.
        final String actionPath = PayHttpApi.buildApiUrl("/auth/user/password/forget");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/user/password/forget"));
        // The code is kept outside the ciphertext on both branches, while account and password are
        // either both plain or both encrypted together.
        if (!isEncrypt) {
            request.params("account", account);
            request.params("password", password);
        } else {
            request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder()
                            .account(account)
                            .password(password)
                            .build()));
        }

        request.params("type", "phone");
        request.params("code", code);
        request.execute(callback);
    }

    public static void forgetPasswordByEmail(Context context, String account, String password, String code, ResponseCallback callback) {
        forgetPasswordByEmailSecure(context, account, password, code, true, callback);
    }

    /**
     * The reset request is sent only after checkAccount succeeds. On a failed check a toast with
     * the parsed error message is shown and the caller's onError is called. checkAccount
     * always encrypts the account, whatever isEncrypt is.
     */
    public static void forgetPasswordByEmailSecure(final Context context, final String account, final String password, final String code, final boolean isEncrypt, final ResponseCallback callback) {
        // The reset request is built only inside onSuccess, so the server sees the account check
        // strictly before the reset and never sees the reset at all when the check fails.
        checkAccount(context, account, new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                final String actionPath = PayHttpApi.buildApiUrl("/auth/user/password/forget");
                PostRequest request = OkGo.post(actionPath);
                request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                        , request.getMethod().toString()
                        , "/auth/user/password/forget"));
                // isEncrypt is captured by the anonymous callback and governs only this reset
                // request, not the preceding account check.
                if (!isEncrypt) {
                    request.params("account", account);
                    request.params("password", password);
                } else {
                    request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder()
                                    .account(account)
                                    .password(password)
                                    .build()));
                }
                request.params("type", "email");
                request.params("code", code);
                request.execute(callback);
            }

            @Override
            public void onError(HttpResponse<String> response) {
                // The caller's callback receives the error so its own error handling runs when
                // the account check fails.
                ToastUtils.showToast(context, ResponseErrorParser.parse(response).getMsg());
                callback.onError(response);
            }
        });
    }

    public static void fetchPositionJson(Context context, ResponseCallback callback) {
        // Unlike the other calls, this one targets a separate host built by ApiClient.toHttpsUrl,
        // adds no signed headers and sends no params.
        GetRequest request = OkGo.get(com.velviria.almanac.base.api.ApiClient.toHttpsUrl("api.service.example") + "/v3/position.json");
        // IF_NONE_CACHE_REQUEST serves a cached copy when one exists and goes to the network only
        // when none does; the cache time is in milliseconds, 2 × 60 × 60 × 1000 = 7200000.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.cacheTime(2 * 60 * 60 * 1000); // 设置缓存，2个小时有效期
        request.execute(callback);
    }

    /**
     * 登录帐号
     *
     * @param isQuick        快速登录true 账号登录false
     * @param account        快速登录时为手机号，否则为帐号名或电子邮箱
     * @param passwordOrCodeSecure 账户密码或有效手机收到的验证码
     */
    public static void login(Context context, boolean isQuick, String account, String passwordOrCodeSecure, ResponseCallback callback) {
        loginSecure(context, isQuick, account, passwordOrCodeSecure, true, callback);
    }

    /**
     * 登录帐号
     *
     * @param isQuick         快速登录true 账号登录false
     * @param account        快速登录时为手机号，否则为帐号名或电子邮箱
     * @param passwordOrCodeSecure 账户密码或有效手机收到的验证码
     * @param isEncrypt    是否加密
     */
    public static void loginSecure(Context context, boolean isQuick, String account, String passwordOrCodeSecure, boolean isEncrypt, ResponseCallback callback) {
        // The chosen path is held in one variable and reused for both the URL and the signature,
        // so the two cannot drift apart between the quick and password branches.
        String api = isQuick ? "/auth/user/quick" : "/auth/user/password";
        final String actionPath = PayHttpApi.buildApiUrl(api);
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , api));

        // Four combinations: quick plain sends phone and code; password plain sends account and
        // password; quick encrypted puts only the phone into ciphertext and leaves the code plain;
        // password encrypted puts account and password together into ciphertext.
        if (!isEncrypt) {
            if (isQuick) {
                request.params("phone", account);
                request.params("code", passwordOrCodeSecure);
            } else {
                request.params("account", account);
                request.params("password", passwordOrCodeSecure);
            }
        } else {
            if (isQuick) {
                request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder()
                        .phone(account)
                        .build()));
                request.params("code", passwordOrCodeSecure);
            } else {
                request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder()
                        .account(account)
                        .password(passwordOrCodeSecure)
                        .build()));
            }
        }

        // Each identity getter is called twice, once to test for emptiness and once to read the
        // value, and the param is attached only when the id is non-empty.
        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getVisitorId(context))) {
            request.params("visitor_id", IdentityHelper.getInstance().getVisitorId(context));
        }
        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getProductId(context))) {
            request.params("product_id", IdentityHelper.getInstance().getProductId(context));
        }
        request.execute(callback);
    }

    public static void clearSession(Context context, String accessToken) {
    }

    /**
     * 忘记密码后重置密码
     *
     * @param accessToken 由 login 或 registerSecure 方法返回的的 access_token
     * @param code        由 requestSmsCode 或 requestEmailCode 方法返回的对应验证码
     * @param password    用户密码
     */
    public static void resetPassword(Context context, String accessToken, String code, String password, ResponseCallback callback) {
        resetPasswordSecure(context, accessToken, code, password, true, callback);
    }

    /**
     * 忘记密码后重置密码
     *
     * @param accessToken 由 login 或 registerSecure 方法返回的的 access_token
     * @param code        由 requestSmsCode 或 requestEmailCode 方法返回的对应验证码
     * @param password    新密码
     */
    public static void resetPasswordSecure(Context context, String accessToken, String code, String password, boolean isEncrypt, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/user/password/reset");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/user/password/reset"));
        // The token is whatever the caller passes, not the session token, so a reset can run
        // before UserSession holds a login.
        request.headers("access_token", accessToken);

        // The same password fills both the password and the confirmation field, so the server-side
        // confirmation always matches whatever the caller sent.
        if (!isEncrypt) {
            request.params("password", password);
            request.params("password_confirmation", password);
        } else {
            request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder()
                            .password(password)
                            .passwordConfirmation(password)
                            .build()));
        }

        request.params("code", code);
        request.execute(callback);
    }

    /**
     * 更新用户信息
     *
     * @param token        access_token
     * @param thirdUserInFo 用户信息
     */
    public static void updateUserInfo(Context context, String token, TalvavanUserInFo thirdUserInFo, ResponseCallback callback) {

        final String actionPath = PayHttpApi.buildApiUrl("/auth/user/info");
        // A PUT, unlike the other profile write calls, and every field is collected into one
        // HttpParams so the whole set can be passed through the encryptor together.
        PutRequest request = OkGo.put(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/user/info"));
        request.headers("access_token", token);

        HttpParams params = new HttpParams();
        // The nickname also serves as realname, and both fall back to 新用户 when it is null or
        // empty; for example an empty nickname sends 新用户 twice.
        if (TextUtils.isEmpty(thirdUserInFo.getNickName())) {
            params.put("nickname", "新用户");// 默认用户昵称
        } else {
            params.put("nickname", thirdUserInFo.getNickName());// 用户昵称
        }
        // Gender, birthday, marriage, job and location fields are put unconditionally, even when a
        // getter returns null or empty; only the avatar is skipped when empty.
        params.put("gender", thirdUserInFo.getGender());// 用户性别
        params.put("birthday", thirdUserInFo.getBirthday());// 用户生日
        if (TextUtils.isEmpty(thirdUserInFo.getNickName())) {
            params.put("realname", "新用户");// 默认用户昵称
        } else {
            params.put("realname", thirdUserInFo.getNickName());// 用户昵称
        }
        params.put("marriage", thirdUserInFo.getMarried());// 用户婚姻
        params.put("job", thirdUserInFo.getWorkStatus());
        params.put("province", thirdUserInFo.getProvince());// 现在住址省份
        params.put("city", thirdUserInFo.getCity());// 现在住址城市
        params.put("area", thirdUserInFo.getArea()); // 现在住址地区

        if (!TextUtils.isEmpty(thirdUserInFo.getAvatar())) {
            params.put("avatar", thirdUserInFo.getAvatar()); // 用户头像地址
        }
        params.put("birth_province", thirdUserInFo.getBirthProvince());// 出生省份
        params.put("birth_city", thirdUserInFo.getBirthCity());// 出生城市
        params.put("birth_area", thirdUserInFo.getBirthArea());// 出生地区
        // The whole parameter set goes through ParamsEncryptor.encryptParams with the flag true,
        // and its result replaces the individual fields as the request params; thirdUserInFo must
        // be non-null since it is dereferenced above.
        request.params(ParamsEncryptor.encryptParams(params, true));
        request.execute(callback);
    }

    /**
     * # 绑定手机号
     *
     * @param phone 用户的手机号码。
     */
    public static void bindPhone(Context context, String phone, String code, ResponseCallback callback) {
        bindPhoneSecure(context, phone, code, true, callback);
    }

    /**
     * # 绑定手机号
     *
     * @param phone 用户的手机号码。
     */
    public static void bindPhoneSecure(Context context, String phone, String code, boolean isEncrypt, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/user/phone");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/user/phone"));
        // Binding is tied to the current session, so the token comes from UserSession rather than
        // from a parameter.
        request.headers("access_token", UserSession.getInstance().getAccessToken2());

        if (!isEncrypt) {
            request.params("phone", phone);
        } else {
            request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder().phone(phone).build()));
        }

        request.params("code", code);
        request.execute(callback);
    }

    public static void checkVerifyCode(Context context, String uuid, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/verify/code");
        GetRequest request = OkGo.get(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/verify/code"));
        // The uuid is sent as-is without an emptiness check, unlike the SMS request, which omits
        // it when empty.
        request.params("uuid", uuid);
        request.execute(callback);
    }

    public static void refreshToken(Context context, String accessToken, String refreshToken, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/token");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/token"));
        // The current access token travels as a header and the refresh token as a form param;
        // neither goes through ParamsEncryptor.
        request.headers("access_token", accessToken);
        request.params("refresh_token", refreshToken);
        request.execute(callback);
    }

    /**
     * 注册
     *
     * @param isEmailRegister true 邮箱注册false手机号注册
     * @param accountSecure  邮箱或手机号
     * @param passwordSecure 密码
     * @param codeSecure     由 requestSmsCode 或 requestEmailCode 方法返回的对应验证码
     */
    public static void register(Context context, String accountSecure, String codeSecure, String passwordSecure, boolean isEmailRegister, ResponseCallback callback) {
        registerSecure(context, accountSecure, codeSecure, passwordSecure, isEmailRegister, true, callback);
    }

    /**
     * 注册 带加密方式
     *
     * @param accountSecure 邮箱或手机号
     * @param isEmail       true 邮箱注册false手机号注册
     * @param passwordSecure      密码
     * @param codeSecure          由 requestSmsCode 或 requestEmailCode 方法返回的对应验证码
     * @param isEncrypt     接口是否加密
     */
    public static void registerSecure(Context context, String accountSecure, String codeSecure, String passwordSecure, boolean isEmail, boolean isEncrypt, ResponseCallback callback) {
        // Email registration posts to /auth/user with a password confirmation; phone registration
        // posts to /auth/user/quick, the same path quick login uses, with the password but no
        // confirmation field.
        if (isEmail) {
            final String actionPath = PayHttpApi.buildApiUrl("/auth/user");
            PostRequest request = OkGo.post(actionPath);
            request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                    , request.getMethod().toString()
                    , "/auth/user"));
            if (!isEncrypt) {
                request.params("email", accountSecure);
                request.params("password", passwordSecure);
                request.params("password_confirmation", passwordSecure);
            } else {
                request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder()
                                .email(accountSecure)
                                .password(passwordSecure)
                                .passwordConfirmation(passwordSecure)
                                .build()));
            }
            // The verification code stays outside the ciphertext on both branches, in both email
            // and phone registration.
            request.params("code", codeSecure);

            if (!TextUtils.isEmpty(IdentityHelper.getInstance().getVisitorId(context))) {
                request.params("visitor_id", IdentityHelper.getInstance().getVisitorId(context));
            }
            if (!TextUtils.isEmpty(IdentityHelper.getInstance().getProductId(context))) {
                request.params("product_id", IdentityHelper.getInstance().getProductId(context));
            }
            request.execute(callback);
        } else {
            final String actionPath = PayHttpApi.buildApiUrl("/auth/user/quick");
            PostRequest request = OkGo.post(actionPath);
            request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                    , request.getMethod().toString()
                    , "/auth/user/quick"));
            if (!isEncrypt) {
                request.params("phone", accountSecure);
                request.params("password", passwordSecure);
            } else {
                request.params("ciphertext", ParamsEncryptor.encryptParams(new ParamsEncryptor.CipherBuilder()
                                .phone(accountSecure)
                                .password(passwordSecure)
                                .build()));
            }
            request.params("code", codeSecure);

            if (!TextUtils.isEmpty(IdentityHelper.getInstance().getVisitorId(context))) {
                request.params("visitor_id", IdentityHelper.getInstance().getVisitorId(context));
            }
            if (!TextUtils.isEmpty(IdentityHelper.getInstance().getProductId(context))) {
                request.params("product_id", IdentityHelper.getInstance().getProductId(context));
            }
            request.execute(callback);
        }
    }

    public static void registerThirdParty(Context context, ThirdUserInFo thirdUserInFo, String phoneOrEmail, String code, ResponseCallback callback) {
        registerThirdPartySecure(context, thirdUserInFo, phoneOrEmail, code, true, callback);
    }

    /**
     * 三方登录注册
     *
     * @param thirdUserInFo 第三方登录数据
     * @param phoneOrEmail  邮箱或手机号
     * @param code          邮箱或手机的验证码，为空时不传
     * @param isEncrypt     邮箱或手机号是否加密
     */
    public static void registerThirdPartySecure(Context context, ThirdUserInFo thirdUserInFo, String phoneOrEmail, String code, boolean isEncrypt, ResponseCallback callback) {
        final String actionPath = PayHttpApi.buildApiUrl("/auth/user/third");
        PostRequest request = OkGo.post(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/user/third"));

        // Platform codes 1 to 5 map to wechat, qq, sina, facebook and google; any other value
        // sends no register_type at all, while open_id is always sent; union_id is added for
        // wechat only.
        if (thirdUserInFo.getPlatform() == 2) { //qq
            request.params("register_type", "qq");
        } else if (thirdUserInFo.getPlatform() == 1) { // wechat
            request.params("register_type", "wechat");
            request.params("union_id", thirdUserInFo.getUnionid());
        } else if (thirdUserInFo.getPlatform() == 3) { // sina
            request.params("register_type", "sina");
        } else if (thirdUserInFo.getPlatform() == 4) { // facebook
            request.params("register_type", "facebook");
        } else if (thirdUserInFo.getPlatform() == 5) { // google
            request.params("register_type", "google");
        }
        request.params("open_id", thirdUserInFo.getOpenid());

        // Nickname, avatar and gender are sent plainly on both branches; only the contact details
        // below depend on isEncrypt.
        request.params("nickname", thirdUserInFo.getNickName());// 用户昵称
        request.params("avatar", thirdUserInFo.getAvatar());// 用户头像地址
        request.params("gender", thirdUserInFo.getGender()); // 用户性别
        if (!isEncrypt) {
            if (!TextUtils.isEmpty(phoneOrEmail)) {
                // The presence of "@" decides the field: "a@b" is sent as email, "12345" as phone;
                // an empty value adds neither.
                if (phoneOrEmail.contains("@")) {
                    request.params("email", phoneOrEmail);
                } else {
                    request.params("phone", phoneOrEmail);
                }
            }
            // When the third-party profile carries its own email it is added after phoneOrEmail,
            // under the same email key, so when both are emails the two values compete for one
            // field.
            if (!TextUtils.isEmpty(thirdUserInFo.getEmail())) {
                // 第三方数据中带有邮箱时，同时也加上
                request.params("email", thirdUserInFo.getEmail());
            }
        } else {
            // One builder gathers whatever contact fields apply, so the ciphertext is sent even
            // when neither phoneOrEmail nor the profile email is present.
            ParamsEncryptor.CipherBuilder builder = new ParamsEncryptor.CipherBuilder();
            if (!TextUtils.isEmpty(phoneOrEmail)) {
                if (phoneOrEmail.contains("@")) {
                    builder
                            .email(phoneOrEmail);
                } else {
                    builder
                            .phone(phoneOrEmail);
                }
            }
            if (!TextUtils.isEmpty(thirdUserInFo.getEmail())) {
                builder
                        .email(thirdUserInFo.getEmail());
            }
            request.params("ciphertext", ParamsEncryptor.encryptParams(builder.build()));
        }

        // The code is optional and is omitted from the form when null or empty.
        if (!TextUtils.isEmpty(code)) request.params("code", code);

        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getVisitorId(context))) {
            request.params("visitor_id", IdentityHelper.getInstance().getVisitorId(context));
        }
        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getProductId(context))) {
            request.params("product_id", IdentityHelper.getInstance().getProductId(context));
        }
        request.execute(callback);
    }

    /**
     * 验证第三方登录信息是否存在
     *
     * @param thirdUserInFo 第三方登录数据
     */
    public static void checkThirdPartyAccount(Context context, ThirdUserInFo thirdUserInFo, ResponseCallback callback) {

        // Same path as the third-party registration but sent as GET, so the server tells lookup
        // from registration by the method; union_id is not sent here even for wechat.
        final String actionPath = PayHttpApi.buildApiUrl("/auth/user/third");
        GetRequest request = OkGo.get(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/user/third"));

        if (thirdUserInFo.getPlatform() == 2) { //qq
            request.params("register_type", "qq");
        } else if (thirdUserInFo.getPlatform() == 1) { // wechat
            request.params("register_type", "wechat");
        } else if (thirdUserInFo.getPlatform() == 3) { // sina
            request.params("register_type", "sina");
        } else if (thirdUserInFo.getPlatform() == 4) { // facebook
            request.params("register_type", "facebook");
        } else if (thirdUserInFo.getPlatform() == 5) { // google
            request.params("register_type", "google");
        }
        request.params("open_id", thirdUserInFo.getOpenid());

        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getVisitorId(context))) {
            request.params("visitor_id", IdentityHelper.getInstance().getVisitorId(context));
        }
        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getProductId(context))) {
            request.params("product_id", IdentityHelper.getInstance().getProductId(context));
        }
        request.execute(callback);
    }

    /**
     * # 获取用户信息
     *
     * @param token access_token
     */
    public static void fetchUserInfo(Context context, String token, ResponseCallback callback) {
        // Same path as updateUserInfo but read with GET, authenticated by the token passed in
        // rather than the session token.
        final String actionPath = PayHttpApi.buildApiUrl("/auth/user/info");
        GetRequest request = OkGo.get(actionPath);
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost()
                , request.getMethod().toString()
                , "/auth/user/info"));
        request.headers("access_token", token);
        request.execute(callback);
    }
}
