/*
 * Hosts a web page inside a fragment and wires it to native features: it validates its
 * WebIntentParams arguments in onCreate, builds the WebView and its clients in onViewCreated, then
 * loads the URL. Page events from the inner WebViewClientImpl and WebChromeClientImpl drive the
 * progress bar, the reload panel and the activity title. A shared JsCallJava bridge is exposed to
 * page scripts, and its pending login or share callbacks are resolved on back presses and on
 * resume. Activity results and permission results are forwarded to the pay manager, the
 * configurator and the image saver.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import helper.BackPressFragment;

import pay.core.PayResultListener;

import java.util.regex.Pattern;

import kotlin.Unit;

import oms.mmc.R;
import oms.mmc.app.WebBrowserSupportActivity;
import oms.mmc.util.AppInfoUtils;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.web.BaseChromeClient;
import oms.mmc.web.BaseWebViewClient;
import oms.mmc.web.JsCallJava;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.PayActivityProvider;
import oms.mmc.web.PayVersionManager;
import oms.mmc.web.WebImageSaver;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebViewConfigurator;
import oms.mmc.web.jscall.BaseSimJsCallJavaImpl;
import oms.mmc.widget.BaseLingJiWebView;
import jsbridge.JsBridgeManager;

/**
 * Back handling first checks for a pending login callback, then web history, then falls back to
 * the base fragment.
 */
public class WebBrowserSupportFragment extends BaseSupportFragment implements PayResultListener, BackPressFragment {

    public static final String TAG = "WebBrowserSupportFragment";

    /**
     * Created in initView, so it is null before onViewCreated and is set back to null in
     * onDestroy; every public helper checks for null.
     */
    protected WebView mWebView;

    /**
     * Only created when the intent parameters carry a product id; otherwise it stays null and
     * activity results skip it.
     */
    protected PayVersionManager mPayVersionManager;

    protected ProgressBar mProgressBar;
    protected View mWebReloadLayout;

    /**
     * Created in initWebView; the client, chrome client and JavaScript interface setup all go
     * through it, so it must exist before those steps run.
     */
    protected WebViewConfigurator mWebViewController;

    protected WebIntentParams mIntentParams;
    public JsCallJava jsCallJava;


    private WebImageSaver mWebPhotoUtils;

    /**
     * Arguments are only attached when params is non-null; without them getArguments returns null
     * and onCreate finishes the host activity.
     */
    public static WebBrowserSupportFragment newInstance(WebIntentParams params) {
        WebBrowserSupportFragment f = new WebBrowserSupportFragment();

        Bundle bundle = new Bundle();
        if (params != null) {
            bundle.putParcelable("com_velviria_web_intent_params", params);
            f.setArguments(bundle);
        }

        return f;
    }

    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    /**
     * Reuses the bridge held by JsBridgeManager and rebinds it to this activity, WebView and
     * params; a new instance is built only when the manager holds none, and that instance is not
     * handed back to the manager here.
     */
    protected JsCallJava getJsCallJavaImpl(final Class<?> payActivity) {
        if (JsBridgeManager.getInstance().getJsCallJava() == null) {
            jsCallJava = new JsCallJava(getActivity(), payActivity, mWebView, mIntentParams);
        } else {
            jsCallJava = JsBridgeManager.getInstance().getJsCallJava();
            jsCallJava.bind(getActivity(), payActivity, mWebView, mIntentParams);
        }

        return jsCallJava;
    }


    public void goBack() {
        if (mWebView != null)
            mWebView.goBack();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPayVersionManager != null) {
            mPayVersionManager.onActivityResult(requestCode, resultCode, data);
        }

        if (mWebViewController != null)
            mWebViewController.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return false;
    }

    @Override
    public boolean onBackPressedSupport() {
        if (jsCallJava != null && jsCallJava instanceof BaseSimJsCallJavaImpl) {
            BaseSimJsCallJavaImpl jsCallJava = (BaseSimJsCallJavaImpl) this.jsCallJava;
            if (jsCallJava.hasLoginCallbackId()) {
                jsCallJava.checkLoginStatus((isLogin) -> {
                    if (!isLogin && getActivity() != null) {
                        getActivity().finish();
                    }
                    return Unit.INSTANCE;
                });
                return true;
            }
        }

        if (canGoBack()) {
            goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle == null) {
            getActivity().finish();
            return;
        }

        mIntentParams = bundle.getParcelable("com_velviria_web_intent_params");
        if (mIntentParams == null) {
            getActivity().finish();
            return;
        }

        if (TextUtils.isEmpty(mIntentParams.getUrl())) {
            getActivity().finish();
            return;
        }

        initVersionHelper(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview,null);
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
        }

        super.onDestroy();

        if (mWebView != null) {
            try {
                mWebView.destroy();
            } catch (Throwable t) {
            }
            // Clearing the field makes canGoBack, goBack and reloadUrl no-ops after destruction.
            if (mWebView != null)
                mWebView = null;
        }
    }

    @Override
    public void onPayCancel() {

    }

    @Override
    public void onPayFailture() {

    }

    @Override
    public void onPaySuccess(String ordercode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mWebPhotoUtils != null)
            mWebPhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRestart() {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (jsCallJava != null && jsCallJava instanceof BaseSimJsCallJavaImpl) {
            String shareCallbackId = ((BaseSimJsCallJavaImpl) jsCallJava).getShareCallbackId();
            if (!TextUtils.isEmpty(shareCallbackId)) {
                if (mWebView != null) {
                    String str = "javascript:" + ((BaseSimJsCallJavaImpl) jsCallJava).getShareCallbackId() + "('{\"status\":1}')";
                    mWebView.loadUrl(str);
                    ((BaseSimJsCallJavaImpl) jsCallJava).setShareCallbackId("");
                    Toast.makeText(getActivity(),"分享成功",Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIntentParams == null || TextUtils.isEmpty(mIntentParams.getUrl())) {
            return;
        }
        initView();
    }

    /**
     * Hook for subclasses, called from onProgressChanged each time progress reaches 100.
     */
    protected void onWebLoadFinish() {

    }

    public void reloadUrl() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Plain message dialog with a single dismiss button; only the debug branch of onJsAlert uses
     * it.
     */
    private void showDialog(String title, String msg) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Built once and reused for every SSL error, so its buttons read the handler from
     * mSslErrorHandler instead of capturing it.
     */
    private AlertDialog mAlertDialog;
    private SslErrorHandler mSslErrorHandler;

    protected void showProcessDialog(final SslErrorHandler handler) {
        // Storing the latest handler first means proceed or cancel always acts on the most recent
        // SSL error, even when the existing dialog is reused.
        mSslErrorHandler = handler;
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.oms_mmc_webView_ssl_warming_title));
            builder.setMessage(getString(R.string.oms_mmc_webView_ssl_warming));
            builder.setPositiveButton(getString(R.string.oms_mmc_webView_ssl_continue), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mSslErrorHandler.proceed();
                }
            });
            builder.setNegativeButton(getString(R.string.oms_mmc_webView_ssl_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mSslErrorHandler.cancel();
                }
            });
            // Not cancelable, so the user must choose; otherwise the handler would never be
            // answered.
            builder.setCancelable(false);
            mAlertDialog = builder.create();
        }
        if (mAlertDialog != null && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    /**
     * Order matters: initWebView creates the configurator the next three steps use, and the URL is
     * loaded last so the clients and JavaScript interfaces are attached before the first request.
     */
    protected void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
        mWebReloadLayout = findViewById(R.id.web_reload_layout);

        ViewGroup webContainer = (FrameLayout) findViewById(R.id.web_container);
        mWebView = new BaseLingJiWebView(getActivity());
        ViewGroup.LayoutParams wvLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inserted at index 0 so the progress bar and reload panel already in the container are
        // drawn above the WebView.
        webContainer.addView(mWebView, 0, wvLp);

        mWebReloadLayout.setVisibility(View.GONE);
        mWebReloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });

        initWebView();
        initWebViewClient();
        initWebChromeClient();
        initJsCallJava();
        initLoadurl();

        // The saver is created once per fragment but the long-click listener is attached on every
        // initView call.
        if (mWebPhotoUtils == null) {
            mWebPhotoUtils = new WebImageSaver(getActivity(), mWebView);
        }
        mWebPhotoUtils.setupLongClickListener();
    }

    protected void initWebChromeClient() {
        ActivityLauncher activityLauncher = new ActivityLauncher();
        WebChromeClientImpl wcc = new WebChromeClientImpl(getActivity(), activityLauncher);
        mWebViewController.setWebChromeClient(wcc);
    }

    /**
     * The app key is passed to the user agent only when a product id is set; otherwise null is
     * passed in its place.
     */
    protected void initWebView() {
        mWebViewController = new WebViewConfigurator(mWebView);
        mWebViewController.initSettings();

        String oplifeUrl = mIntentParams.getAppKey();
        if (TextUtils.isEmpty(mIntentParams.getProductId())) {
            oplifeUrl = null;
        }
        String appVersion = AppInfoUtils.getVersionName(getActivity());
        String userAgent = BrowserUtil.buildUserAgent(getActivity(), mIntentParams.getAppId(), mIntentParams.isSslWarningEnabled(), oplifeUrl, appVersion, mIntentParams.getExtraInfo());
        mWebViewController.appendUserAgent(userAgent);
    }

    protected void initWebViewClient() {
        WebViewClientImpl wvc = new WebViewClientImpl(getActivity());
        mWebViewController.setWebViewClient(wvc);
    }

    /**
     * Requires the host activity to implement PayActivityProvider and throws otherwise. The same
     * bridge is wrapped twice and exposed under two script names, so pages using either name reach
     * one JsCallJava.
     */
    protected void initJsCallJava() {
        if (getActivity() instanceof PayActivityProvider) {
            Class<?> payActivity = ((PayActivityProvider) getActivity()).getPayActClass();
            jsCallJava = getJsCallJavaImpl(payActivity);

            MMCJsCallJava mmcJsCallJava = new MMCJsCallJava(jsCallJava) ;
            mWebViewController.addJavascriptInterface(mmcJsCallJava, "lingjiWebApp");

            MMCJsCallJavaV2 mmcJsCallJavaV2 = new MMCJsCallJavaV2(jsCallJava) ;
            mWebViewController.addJavascriptInterface(mmcJsCallJavaV2, "MMCWKEventClient");
        } else {
            throw new IllegalArgumentException("当前Fragment对应的Activity必须实现IGetPayActivity接口");
        }
    }

    protected void initLoadurl() {
        String url = mIntentParams.getUrl();
        String channel = mIntentParams.getChannel();

        if (!TextUtils.isEmpty(channel)) {
            if (!url.contains("channel")) {
                if (url.contains("?")) {
                    url += "&";
                } else {
                    url += "?";
                }
                url += "channel" + "=" + channel;
            }
        }

        mWebView.loadUrl(url);
    }

    /**
     * The pay manager is given this fragment as its listener, so the empty onPay callbacks above
     * are where results arrive.
     */
    protected void initVersionHelper(Bundle savedInstanceState) {
        if (mIntentParams != null && !TextUtils.isEmpty(mIntentParams.getProductId())) {
            mPayVersionManager = new PayVersionManager();
            mPayVersionManager.onCreate(savedInstanceState);
            mPayVersionManager.setOnPayListener(this);
        }
    }

    // Titles that look like URLs or paths are not shown
    private Boolean isUrlLike(String url) {
        Pattern URL_PATTERN = Pattern.compile("https?://\\S+\\.\\S+\\.?\\S*");
        return URL_PATTERN.matcher(url.trim()).matches() || url.contains("/");
    }

    /**
     * Tracks per-page error state to choose between the WebView and the reload panel when a load
     * ends.
     */
    public class WebViewClientImpl extends BaseWebViewClient {

        private boolean hasError = false;
        /**
         * Set by shouldOverrideUrlLoading and never reset, so once set the activity is finished at
         * the next page finish.
         */
        private boolean shouldFinish = false;

        public WebViewClientImpl(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressBar.setVisibility(View.GONE);
            // The error flag is set in onReceivedError during the load and cleared in
            // onPageStarted, so it reflects only the current page.
            if (hasError) {
                mWebView.setVisibility(View.GONE);
                mWebReloadLayout.setVisibility(View.VISIBLE);
            } else {
                mWebView.setVisibility(View.VISIBLE);
                mWebReloadLayout.setVisibility(View.GONE);
                // Signals the page that the native side is ready; only sent when the load did not
                // report an error.
                mWebView.loadUrl("javascript:MMCReady()");
            }
            if (shouldFinish) {
                Activity activity = WebBrowserSupportFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            hasError = false;
            mProgressBar.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            mWebReloadLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hasError = true;
            mWebView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mWebReloadLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Does not call the base method; the handler is left pending until the user answers
            // the dialog.
            WebBrowserSupportFragment.this.showProcessDialog(handler);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Close the page once a WeCom profile link has been handed off
            if (url.startsWith("weixin://biz/ww/profile/https%3A%2F%2Fwork.weixin.qq.com")) {
                shouldFinish = true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class WebChromeClientImpl extends BaseChromeClient {

        public WebChromeClientImpl(Activity activity, BaseChromeClient.ActivityStartCallback asc) {
            super(activity, asc);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The debug dialog is shown in addition to the base handling, which still decides the
            // result.
            if (LogUtil.DEBUG) {
                WebBrowserSupportFragment.this.showDialog("WebView Alert消息", "地址 : " + url + "\n消息 : " + message);
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the subclass hook runs and the bar hides; any lower value shows the bar with
            // that progress.
            if (newProgress == 100) {

                WebBrowserSupportFragment.this.onWebLoadFinish();

                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title supplied in the params always overrides the page's own title, and the result
            // is still filtered by isUrlLike.
            String customTitle = mIntentParams.getTitle();
            if (!TextUtils.isEmpty(customTitle)) {
                title = customTitle;
            }

            if (!isUrlLike(title)) {
                FragmentActivity activity = WebBrowserSupportFragment.this.getActivity();
                // Only a WebBrowserSupportActivity host receives the title; other hosts ignore it.
                if (activity instanceof WebBrowserSupportActivity)
                    ((WebBrowserSupportActivity) activity).jsCallbackTitle(title);
            }
        }
    }

    /**
     * Lets the chrome client start activities through the host activity, so the results arrive at
     * the activity's onActivityResult.
     */
    public class ActivityLauncher implements BaseChromeClient.ActivityStartCallback {

        @Override
        public void startActivityForResult(Intent i, int requestCode) {
            WebBrowserSupportFragment.this.getActivity().startActivityForResult(i, requestCode);
        }
    }
}
