/*
 * Wraps one WebView and its WebSettings so a caller can apply a fixed set of settings, attach
 * JavaScript interfaces, extend the User-Agent and install client objects. The Chrome client is
 * also kept in a field so onActivityResult can pass activity results on to it; before
 * setWebChromeClient is called, those results are dropped.
 */
package oms.mmc.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import oms.mmc.util.LogUtil;
import oms.mmc.util.StringUtils;

/**
 * WebView配置
 */
public class WebViewConfigurator {
    protected WebView webView;
    protected WebSettings webSettings;
    protected Context context;
    protected BaseWebViewClient webViewClient;
    protected BaseChromeClient webChromeClient;

    public WebViewConfigurator(WebView mWebview) {
        webView = mWebview;
        context = webView.getContext();
        webSettings = webView.getSettings();
    }

    public void addJavascriptInterface(Object object, String tag) {
        webView.addJavascriptInterface(object, tag);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Read once into a local so the null check and the call use the same reference.
        BaseChromeClient webChromeClient = this.webChromeClient;
        if (webChromeClient != null) {
            webChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 追加User-Agent
     *
     * @param userAgent 自定义内容
     */
    public void appendUserAgent(String userAgent) {
        String userAgentString = webSettings.getUserAgentString();
        // Appends after a single space. Each call appends again, so calling twice with the same
        // text repeats it.
        webSettings.setUserAgentString(userAgentString + " " + userAgent);
        if (LogUtil.DEBUG) {
            new StringBuilder().append("UA------------------>").append(webSettings.getUserAgentString());
        }
    }

    public void setWebChromeClient(BaseChromeClient webChromeClient) {
        // A null argument is ignored, and the earlier client, if any, stays installed.
        if (webChromeClient != null) {
            this.webChromeClient = webChromeClient;
            webView.setWebChromeClient(webChromeClient);
        }
    }

    public void setWebViewClient(BaseWebViewClient webViewClient) {
        // Same null rule as setWebChromeClient.
        if (webViewClient != null) {
            this.webViewClient = webViewClient;
            webView.setWebViewClient(webViewClient);
        }
    }

    /**
     * Must be called for these settings to take effect; the constructor changes none of them.
     */
    public void initSettings() {
        webSettings.setSaveFormData(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 网页编码设置
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true);

        // 网页缩放配置
        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);

        // 网络正常时按默认方式加载，网络异常时优先使用本地缓存
        if (StringUtils.isNetworkAvailable(context)) {
            // The cache mode is chosen once, from the network state at this call, and is not
            // updated if connectivity changes later.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // 以兼容模式支持http和https混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
