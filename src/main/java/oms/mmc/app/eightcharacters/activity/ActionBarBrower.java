/*
 * An in-app web page viewer that another screen opens through goBrowser with the URL carried as
 * the intent's data. It builds a WebView in code, shows load progress, and sends each clicked link
 * by URL pattern either to another app or back into the same WebView. The back key and the action
 * bar home button step back through page history before leaving. onCreate has to call
 * setContentView before initView, because initView looks up views and reads the URL from the
 * intent.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.base.BaziBaseActivity;
import oms.mmc.util.StringUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.BrowserUtil;

public class ActionBarBrower extends BaziBaseActivity {
    /**
     * Extra key for the optional title that onCreate reads; callers put it on the intent they pass
     * to the three-argument goBrowser.
     */
    public static final String BROWSER_TITILE = "title";
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private LinearLayout webReloadLayout;

    public static void goBrowser(Context context, String url) {
        goBrowser(context, url, null);
    }

    /**
     * A caller's intent is copied, so its extras (such as the title) travel with it while the
     * caller's own object is not altered, and only its target class is swapped for this activity.
     * If startActivity throws, for example because the activity is not declared in the manifest,
     * the URL goes to BrowserUtil.openInBrowser instead.
     */
    public static void goBrowser(Context context, String url, Intent intent) {
        if (intent != null) {
            Intent copy = new Intent(intent);
            copy.setClass(context, ActionBarBrower.class);
            intent = copy;
        } else {
            intent = new Intent(context, ActionBarBrower.class);
        }
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.error("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.eightcharacters.activity.ActionBarBrower\" />",
                    e);
            BrowserUtil.openInBrowser(context, url);
        }
    }

    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
        webReloadLayout = (LinearLayout) findViewById(R.id.web_reload_layout);
        // The reload layout starts hidden.
        webReloadLayout.setVisibility(android.view.View.GONE);
        FrameLayout container = (FrameLayout) findViewById(R.id.web_container);
        // Built from this activity and added in code, so the layout holds only the container.
        mWebView = new WebView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 places the WebView first among the container's children, so any children added
        // later draw over it.
        container.addView(mWebView, 0, params);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        // This only calls setLoadWithOverviewMode(true); together with the wide viewport, pages
        // first load zoomed out to fit the screen width.
        new Object() {
            public void setOverviewMode(boolean value) {
                settings.setLoadWithOverviewMode(value);
            }
        }.setOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The window's progress scale runs from 0 to 10000 while WebView reports 0 to 100,
                // so the value is multiplied by 100; for example, 45 becomes 4500.
                ActionBarBrower.this.setProgress(100 * progress);
                // The bar is hidden once loading completes and is shown again with the current
                // value while a page is loading.
                if (progress == 100) {
                    mProgressBar.setVisibility(android.view.View.GONE);
                } else {
                    mProgressBar.setVisibility(android.view.View.VISIBLE);
                    mProgressBar.setProgress(progress);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://weixin.qq.com/r/")) {
                    if (!BrowserUtil.openUrl(ActionBarBrower.this, url, false)) {
                        view.loadUrl(url);
                    }
                } else if (url.endsWith(".apk")) {
                    if (!BrowserUtil.openInBrowser(ActionBarBrower.this, url)) {
                        view.loadUrl(url);
                    }
                } else if (url.startsWith("wtai:")) {
                    String telUrl = url.replace("wtai://wp/mc;", "tel:");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telUrl));
                    try {
                        startActivity(intent);
                    } catch (Exception ex) {
                        LogUtil.error(ex.getMessage(), ex);
                        view.loadUrl(telUrl);
                    }
                } else if (!url.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception ex) {
                        LogUtil.error(ex.getMessage(), ex);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        String url = getIntent().getData().toString();
        // An empty URL leaves the WebView blank.
        if (!StringUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    private void initWork() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getBooleanExtra("isshowad", false);
        String title = getIntent().getStringExtra(BROWSER_TITILE);
        // The title is set only when the extra is present.
        if (title != null) {
            setupTitle(title);
        }
        // Must come before initView so that its findViewById lookups find the layout's views.
        setContentView(R.layout.oms_mmc_webbrowser_no_webview);
        initWork();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.mWebView.canGoBack()) {
            this.mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes back one page while history exists and finishes the activity only
        // when there is none.
        if (item.getItemId() == android.R.id.home) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return false;
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
