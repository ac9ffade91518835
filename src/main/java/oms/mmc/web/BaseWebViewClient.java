/*
 * Lets the WebView load http and https pages itself and sends every other url to the system as an
 * ACTION_VIEW intent. When no app takes the intent, the error is logged and the url is dropped.
 */
package oms.mmc.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import oms.mmc.util.LogUtil;

/**
 * Loads http and https links in the page's own WebView; other schemes (tel:, mailto:, market:,
 * app links) go to the app that handles them.
 */
public class BaseWebViewClient extends WebViewClient {

    protected Context context;

    public BaseWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because the context may not be an activity, and starting an activity from any
            // other context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.error("no app for " + url, e);
        }
        // True even on failure, so the WebView never tries to load the scheme itself.
        return true;
    }
}
