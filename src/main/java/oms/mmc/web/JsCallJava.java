package oms.mmc.web;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.route.UserServiceFacade;
import oms.mmc.util.AppInfoUtils;

/**
 * What a web page may ask of the app, bound to the page's activity, WebView and intent params.
 * The page calls it through MMCJsCallJava and MMCJsCallJavaV2 and gets answers through
 * sendCallback. Navigation, login, share, copy and image calls are hooks that the screens'
 * bridges implement; the info calls answer from the app, the device and the user session.
 */
public class JsCallJava {

    protected FragmentActivity activity;
    protected Class<?> payActClass;
    protected WebView webView;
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
            result.put("data", data);
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String script = "javascript:" + callbackId + "(" + result + ")";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }

    public static void sendData(WebView webView, String callbackId, JSONObject data, String code) {
        sendCallback(webView, callbackId, 1, data, code);
    }

    public void MMCGoto(String pageParams) {
        MMCGoto(pageParams, null);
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
        return info.toString();
    }

    public String getAppInfo(String callBackID) {
        String info = getAppInfo();
        sendJson(callBackID, info);
        return info;
    }

    public String getDeviceInfo(String callBackID) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("system", "Android");
            info.put("systemVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCallback(webView, callBackID, 1, info, "100");
        return info.toString();
    }

    public String MMCGetCommonParams(String callBackID) {
        return getAppInfo(callBackID);
    }

    /**
     * The signed-in user's id and token; both empty when no one is signed in.
     */
    public String getUserInfo(String openId) {
        JSONObject info = new JSONObject();
        try {
            info.put("isLogin", UserServiceFacade.isLoggedIn(activity));
            info.put("userId", UserServiceFacade.getUserAccountId());
            info.put("token", UserServiceFacade.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    public String getLastUserInfoFromApp(String openId) {
        return getUserInfo(openId);
    }

    public String MMCOnlineGetUserInfo(String openId, String callBackID) {
        String info = getUserInfo(openId);
        sendJson(callBackID, info);
        return info;
    }

    private void sendJson(String callBackID, String json) {
        try {
            sendCallback(webView, callBackID, 1, new JSONObject(json), "100");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
