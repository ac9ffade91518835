/*
 * Embeds a topic web page in a card sized to the screen width, with a footer view that takes the
 * page's place when loading fails. bindData resizes the item and takes the link from a
 * TopicModel.TopicItem carried in the HuangLiItem's extra. It then configures the WebView,
 * installs TopicWebViewClient and loads the link. The client switches between the WebView and the
 * footer as loads start, fail and finish, and a tap on the footer makes onClick reload the stored
 * link in the stored WebView.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.topic.TopicModel;
import com.velviria.almanac.base.view.recyclerview.LoadMoreDefaultFooterView;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

import app.model.HuangLiItem;
import card.BaseCardView;
import app.navigation.AppNavigator;
import oms.mmc.util.StringUtils;
import oms.mmc.web.BaseWebViewClient;
import app.util2.SystemUtil;

/**
 * 专题 web 页面
 */

public class TopicWebBinder extends BaseCardView {

    /**
     * The most recently bound WebView and link, kept so a footer tap can reload the page.
     */
    private WebView webView;
    private String url;

    public TopicWebBinder(Context context) {
        super(context);
    }

    /**
     * Turns on JavaScript, DOM storage, database and file access, and built-in zoom with the
     * on-screen controls hidden.
     */
    private void configureWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setBuiltInZoomControls(true);

        // With a connection the normal cache rules apply. Offline, cached copies are used even
        // when stale, and the network is tried only when nothing is cached.
        if (StringUtils.isNetworkAvailable(getContext())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Blocks http scripts inside https pages; http images still load.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void bindData(ViewHolder holder, Object data, int position) {
        super.bindData(holder, data, position);

        final WebView webView = (WebView) holder.getView(R.id.almanac_topic_web_view);
        final LoadMoreDefaultFooterView footerView = (LoadMoreDefaultFooterView) holder.getView(R.id.almanac_topic_loading_view);

        int[] screenSize = SystemUtil.getScreenSize(getContext());
        int width = screenSize[0];
        // Height keeps a 750:282 ratio to the width using integer division, so a 1080-pixel-wide
        // screen gives 1080 * 282 / 750 = 406 pixels.
        int height = width * 282 / 750;

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        holder.itemView.setLayoutParams(layoutParams);
        this.webView = webView;

        Object extra = ((HuangLiItem) data).extra;
        if (extra instanceof TopicModel.TopicItem) {
            url = ((TopicModel.TopicItem) extra).getUrl();
        }

        footerView.setOnClickListener(this);
        configureWebSettings(webView);
        setWebClient(webView, footerView);
        // A missing or empty link leaves the WebView without a load.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Being protected, this can be overridden to install a different client on the same views.
     */
    protected void setWebClient(WebView webView, LoadMoreDefaultFooterView footerView) {
        webView.setWebViewClient(new TopicWebViewClient(getContext(), webView, footerView));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.almanac_topic_loading_view) {
            webView.loadUrl(url);
        }
    }

    public class TopicWebViewClient extends BaseWebViewClient {
        private Context context;
        private WebView webView;
        private LoadMoreDefaultFooterView footerView;
        /**
         * onPageFinished is also called after an error. This flag, cleared when a load starts and
         * set on error, decides whether the finished page or the error footer stays visible.
         */
        private boolean loadFailed = false;

        public TopicWebViewClient(Context context, WebView webView, LoadMoreDefaultFooterView footerView) {
            super(context);
            this.context = context;
            this.webView = webView;
            this.footerView = footerView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadFailed) {
                webView.setVisibility(View.GONE);
                footerView.setVisibility(View.VISIBLE);
                footerView.onRefreshError(null);
            } else {
                webView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing the flag here lets a reload after a failure, such as one from a footer tap,
            // show the page again if it succeeds.
            loadFailed = false;
            footerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailed = true;
            webView.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
            footerView.onRefreshError(null);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (super.shouldOverrideUrlLoading(webView, url)) {
                return true;
            }
            AppNavigator.openWebPage(context, url);
            return true;
        }
    }
}
