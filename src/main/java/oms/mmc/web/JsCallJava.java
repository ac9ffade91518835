/*
 * Answers a web page's requests to the app. A bridge is bound to an activity, a pay screen class,
 * a WebView and intent params, either in the constructor or later through bind. It must be bound
 * before any info call, since appInfo and userInfo read the activity directly. Each info call
 * builds a JSONObject, returns it as text and, when given a callback name, also posts it to the
 * page through sendCallback. The action calls do nothing here, and subclasses override the ones
 * their screen supports.
 */
package oms.mmc.web;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.route.UserServiceFacade;
import oms.mmc.util.AppInfoUtils;
import oms.mmc.web.jscall.JsCodes;

/**
 * What a web page may ask of the app, bound to the page's activity, WebView and intent params.
 * The page calls it through MMCJsCallJava and MMCJsCallJavaV2 and gets answers through
 * sendCallback. Navigation, login, share, copy and image calls are hooks that the screens'
 * bridges implement; the info calls answer from the app, the device and the user session.
 */
public class JsCallJava {

    /**
     * Read by appInfo for the app's name, package and version, and by userInfo for the login
     * check.
     */
    protected FragmentActivity activity;
    protected Class<?> payActClass;
    /**
     * Target of every callback; while it is null, answers are still returned but never posted to
     * the page.
     */
    protected WebView webView;
    /**
     * May be null, and appInfo then leaves out appId and channel.
     */
    protected WebIntentParams intentParams;

    public JsCallJava() {
    }

    public JsCallJava(FragmentActivity activity, Class<?> payActClass, WebView webView, WebIntentParams intentParams) {
        bind(activity, payActClass, webView, intentParams);
    }

    public void bind(FragmentActivity activity, Class<?> payActClass, WebView webView, WebIntentParams intentParams) {
        this.activity = activity;
        this.payActClass = payActClass;
        this.webView = webView;
        this.intentParams = intentParams;
    }

    /**
     * Calls the page's function named callbackId with {"status", "data", "code"}; nothing is sent
     * without a WebView or a callback name.
     */
    public static void sendCallback(final WebView webView, String callbackId, int status, Object data, String code) {
        if (webView == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            // A null data leaves the key out rather than storing null, as JSONObject.put does with
            // null values.
            result.put("data", data);
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page sees a call to its own function, for example
        // cb({"status":1,"data":{...},"code":"100"}) for an answered info call; the key order in
        // the JSON text may differ.
        final String script = "javascript:" + callbackId + "(" + result + ")";
        // Interface calls arrive on a background thread while WebView methods must run on the
        // view's own thread, so loadUrl is posted rather than called here.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }

    /**
     * Always marks the answer with status 1.
     */
    public static void sendData(WebView webView, String callbackId, JSONObject data, String code) {
        sendCallback(webView, callbackId, 1, data, code);
    }

    public void MMCGoto(String pageParams) {
        // No callback name is passed, so the page gets no answer through a callback.
        MMCGoto(pageParams, null);
    }

    /**
     * Starts the page's payment of an order; a bridge that can pay overrides it.
     */
    protected void startPay(String orderId, String currency) {
    }

    public void MMCGoto(String pageParams, String callBackID) {
    }

    public void MMCLogin(String callBackID) {
    }

    public void MMCLogout() {
    }

    public void MMCShare(String shareParam, String callBackID) {
    }

    public void MMCCopy(String json) {
        MMCCopy(json, null);
    }

    public void MMCCopy(String json, String callBackID) {
    }

    public void saveImage(String json) {
    }

    public void onClickYueyun() {
    }

    public String getAppInfo() {
        // Only returned: this form has no callback name to post to.
        return appInfo().toString();
    }

    public String getAppInfo(String callBackID) {
        return answer(callBackID, appInfo());
    }

    public String getDeviceInfo(String callBackID) {
        return answer(callBackID, deviceInfo());
    }

    public String MMCGetCommonParams(String callBackID) {
        return answer(callBackID, commonParams());
    }

    /**
     * openId is not read; the answer always reflects the current session.
     */
    public String getUserInfo(String openId) {
        return userInfo().toString();
    }

    public String getLastUserInfoFromApp(String openId) {
        return lastUserInfo().toString();
    }

    public String MMCOnlineGetUserInfo(String openId, String callBackID) {
        return answer(callBackID, onlineUserInfo(openId));
    }

    /**
     * Posts the data with status 1 and the success code, then returns the same object as text, so
     * the page may use either the return value or the callback. A null or empty callBackID only
     * skips the post.
     */
    private String answer(String callBackID, JSONObject data) {
        sendCallback(webView, callBackID, 1, data, JsCodes.successCode());
        return data.toString();
    }

    protected JSONObject appInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("appName", AppInfoUtils.getAppName(activity));
            info.put("packageName", activity.getPackageName());
            info.put("versionName", AppInfoUtils.getVersionName(activity));
            info.put("versionCode", AppInfoUtils.getVersionCode(activity));
            if (intentParams != null) {
                info.put("appId", intentParams.getAppId());
                info.put("channel", intentParams.getChannel());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    protected JSONObject deviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("system", "Android");
            info.put("systemVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The app and device together, as one object.
     */
    protected JSONObject commonParams() {
        // Built on appInfo, so the app's keys sit at the top level and the device object sits
        // under "device".
        JSONObject params = appInfo();
        try {
            params.put("device", deviceInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The signed-in user's id and token; both empty when no one is signed in.
     */
    protected JSONObject userInfo() {
        JSONObject info = new JSONObject();
        try {
            // The values are read from UserServiceFacade at call time, so every call reflects the
            // session as it is now.
            info.put("isLogin", UserServiceFacade.isLoggedIn(activity));
            info.put("userId", UserServiceFacade.getUserAccountId());
            info.put("token", UserServiceFacade.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    protected JSONObject lastUserInfo() {
        // Same as userInfo unless a subclass overrides it.
        return userInfo();
    }

    protected JSONObject onlineUserInfo(String openId) {
        // openId is not read here; the answer is the current session's.
        return userInfo();
    }
}
