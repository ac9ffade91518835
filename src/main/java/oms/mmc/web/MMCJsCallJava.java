/*
 * Exposes the bridge to page JavaScript. Each method carries @JavascriptInterface, which makes it
 * callable from the page once the object is added to a WebView, and passes its arguments unchanged
 * to the wrapped JsCallJava. Pages choose between same-named overloads such as MMCGoto and MMCCopy
 * by the number of arguments they pass. The String methods hand the JSON text straight back to the
 * calling script, and all of these calls run on a background thread, not the UI thread.
 */
package oms.mmc.web;

import android.webkit.JavascriptInterface;

/**
 * The calls a web page makes on the "lingjiWebApp" object, each handed to the bridge.
 */
public class MMCJsCallJava {

    /**
     * All the work and state live in this bridge; the wrapper holds nothing else.
     */
    protected final JsCallJava jsCallJava;

    public MMCJsCallJava(JsCallJava jsCallJava) {
        this.jsCallJava = jsCallJava;
    }

    @JavascriptInterface
    public void MMCGoto(String pageParams) {
        jsCallJava.MMCGoto(pageParams);
    }

    @JavascriptInterface
    public void MMCGoto(String pageParams, String callBackID) {
        jsCallJava.MMCGoto(pageParams, callBackID);
    }

    @JavascriptInterface
    public void MMCLogin(String callBackID) {
        jsCallJava.MMCLogin(callBackID);
    }

    @JavascriptInterface
    public void MMCLogout() {
        jsCallJava.MMCLogout();
    }

    @JavascriptInterface
    public void MMCShare(String shareParam, String callBackID) {
        jsCallJava.MMCShare(shareParam, callBackID);
    }

    @JavascriptInterface
    public void MMCCopy(String json) {
        jsCallJava.MMCCopy(json);
    }

    @JavascriptInterface
    public void MMCCopy(String json, String callBackID) {
        jsCallJava.MMCCopy(json, callBackID);
    }

    @JavascriptInterface
    public void saveImage(String json) {
        jsCallJava.saveImage(json);
    }

    @JavascriptInterface
    public void onClickYueyun() {
        jsCallJava.onClickYueyun();
    }

    @JavascriptInterface
    public String getAppInfo() {
        return jsCallJava.getAppInfo();
    }

    /**
     * Also posts the info to the page's callback, unlike the overload above.
     */
    @JavascriptInterface
    public String getAppInfo(String callBackID) {
        return jsCallJava.getAppInfo(callBackID);
    }

    @JavascriptInterface
    public String getDeviceInfo(String callBackID) {
        return jsCallJava.getDeviceInfo(callBackID);
    }

    @JavascriptInterface
    public String MMCGetCommonParams(String callBackID) {
        return jsCallJava.MMCGetCommonParams(callBackID);
    }

    @JavascriptInterface
    public String getUserInfo(String openId) {
        return jsCallJava.getUserInfo(openId);
    }

    @JavascriptInterface
    public String getLastUserInfoFromApp(String openId) {
        return jsCallJava.getLastUserInfoFromApp(openId);
    }

    @JavascriptInterface
    public String MMCOnlineGetUserInfo(String openId, String callBackID) {
        return jsCallJava.MMCOnlineGetUserInfo(openId, callBackID);
    }
}
