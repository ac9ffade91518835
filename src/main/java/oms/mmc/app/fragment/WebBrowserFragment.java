/*
 * Shows a web page in a WebView that is built in code and placed inside an inflated layout.
 * newInstance stores WebIntentParams in the arguments; onCreate reads them and finishes the host
 * activity if they or the url are missing, and onViewCreated then runs initView, which creates the
 * view, its configurator, both clients and the JS bridges before loading the url. The inner
 * BrowserWebViewClient and ChromeClient share the fragment's progress bar, web view and reload
 * layout, switching their visibility as pages start, progress, finish or fail. Activity results,
 * permission results and back presses are forwarded to the helpers that were created.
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

import androidx.annotation.NonNull;

import jsbridge.JsBridgeManager;

import helper.BackPressFragment;

import pay.core.PayResultListener;

import oms.mmc.R;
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
import oms.mmc.widget.BaseLingJiWebView;

public class WebBrowserFragment
  extends BaseFragment
  implements PayResultListener, BackPressFragment
{
  public static final String TAG = "WebBrowserFragment";

  /**
   * Built once on the first SSL error and reused for every later one.
   */
  private AlertDialog mAlertDialog;
  /**
   * Replaced on every SSL error, so the dialog buttons always act on the most recent handler.
   */
  private SslErrorHandler mSslHandler;
  protected WebIntentParams mIntentParams;
  /**
   * Created only when the params carry a product id, so every use must null-check it.
   */
  protected PayVersionManager mPayVersionManager;
  protected ProgressBar mProgressBar;
  protected View mWebReloadLayout;
  protected WebView mWebView;
  /**
   * Created in initWebView and needed by the client, chrome client and JS bridge setup that follow
   * it.
   */
  protected WebViewConfigurator mWebViewController;
  /**
   * Created lazily once and kept across view recreation; it also receives permission results.
   */
  private WebImageSaver mWebPhotoUtils;

  /**
   * Lets the inner ChromeClient reach the private showDialog.
   */
  static void showOwnerDialog(WebBrowserFragment fragment, String title, String msg) {
    fragment.showDialog(title, msg);
  }

  /**
   * With null params no arguments are set at all, so onCreate will finish the host activity.
   */
  public static WebBrowserFragment newInstance(WebIntentParams params)
  {
    WebBrowserFragment fragment = new WebBrowserFragment();
    Bundle args = new Bundle();
    if (params != null) {
      args.putParcelable("com_velviria_web_intent_params", params);
      fragment.setArguments(args);
    }
    return fragment;
  }

  /**
   * The single confirm button only dismisses the dialog.
   */
  private void showDialog(String title, String msg) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(title);
    builder.setMessage(msg);
    builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface di, int which) {
        di.dismiss();
      }
    });
    builder.create().show();
  }

  /**
   * Throws IllegalArgumentException unless the host activity implements PayActivityProvider. A
   * bridge already held by JsBridgeManager is rebound to this activity, web view and params rather
   * than replaced. The same bridge then backs both JS names, lingjiWebApp and MMCWKEventClient.
   */
  protected void initJsCallJava()
  {
    JsCallJava jsCallJava;
    if ((getActivity() instanceof PayActivityProvider)) {
      PayActivityProvider act = (PayActivityProvider)getActivity();
      Class cls = act.getPayActClass();
      // Reuse a registered bridge if there is one, otherwise create a fresh one
      if (JsBridgeManager.getInstance().getJsCallJava() == null) {
        jsCallJava = new JsCallJava(getActivity(), cls, this.mWebView, this.mIntentParams);
      } else {
        jsCallJava = JsBridgeManager.getInstance().getJsCallJava();
        jsCallJava.bind(getActivity(), cls, this.mWebView, this.mIntentParams);
      }

      MMCJsCallJava mmcJsCallJava = new MMCJsCallJava(jsCallJava);
      this.mWebViewController.addJavascriptInterface(mmcJsCallJava, "lingjiWebApp");
      this.mWebViewController.addJavascriptInterface(new MMCJsCallJavaV2(jsCallJava), "MMCWKEventClient");
    } else {
      throw new IllegalArgumentException("当前Fragment对应的Activity必须实现IGetPayActivity接口");
    }
  }

  /**
   * Adds the channel with the right separator: "page?a=1" with channel "x" becomes
   * "page?a=1&channel=x", while "page" becomes "page?channel=x". The test is a plain substring
   * check, so a url containing the text channel anywhere is left unchanged.
   */
  protected void initLoadurl() {
    String url = this.mIntentParams.getUrl();

    String channel = this.mIntentParams.getChannel();
    if (!TextUtils.isEmpty(channel))
    {
      // Append the channel parameter unless the url already carries one
      if (!url.contains("channel")) {
        if (url.contains("?")) {
          url = url + "&";
        } else {
          url = url + "?";
        }
        url = url + "channel=" + channel;
      }
    }

    if (LogUtil.debug) {
      new StringBuilder().append("WebView 加载的链接：").append(url);
    }
    this.mWebView.loadUrl(url);
  }

  /**
   * Runs only when a product id is present, registering this fragment as the pay result listener.
   */
  protected void initVersionHelper(Bundle savedInstanceState) {
    if ((this.mIntentParams != null) && (!TextUtils.isEmpty(this.mIntentParams.getProductId())))
    {
      this.mPayVersionManager = new PayVersionManager();
      this.mPayVersionManager.onCreate(savedInstanceState);
      this.mPayVersionManager.setOnPayListener(this);
    }
  }

  /**
   * The web view is inserted at index 0 of the container, so it is drawn beneath any children the
   * layout already places there. The reload layout starts hidden, and tapping it reloads the
   * current page.
   */
  protected void initView() {
    this.mProgressBar = ((ProgressBar)findViewById(R.ViewIds.web_progressbar));
    this.mWebReloadLayout = findViewById(R.ViewIds.web_reload_layout);
    FrameLayout webContainerLayout = (FrameLayout)findViewById(R.ViewIds.web_container);
    this.mWebView = new BaseLingJiWebView(getActivity());
    ViewGroup.LayoutParams webViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    webContainerLayout.addView(this.mWebView, 0, webViewParams);
    this.mWebReloadLayout.setVisibility(View.GONE);
    this.mWebReloadLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        WebBrowserFragment.this.mWebView.reload();
      }
    });

    // Must run first because it creates mWebViewController, which the next three calls use. The
    // url is loaded last so the clients and JS interfaces are in place before the first page
    // starts.
    initWebView();

    initWebViewClient();
    initWebChromeClient();
    initJsCallJava();
    initLoadurl();

    if (this.mWebPhotoUtils == null) {
      this.mWebPhotoUtils = new WebImageSaver(getActivity(), this.mWebView);
    }
    this.mWebPhotoUtils.setupLongClickListener();
  }

  /**
   * ActivityLauncher lets the chrome client start activities for result through the host activity.
   */
  protected void initWebChromeClient() {
    ActivityLauncher activityLauncher = new ActivityLauncher();
    ChromeClient client = new ChromeClient(getActivity(), activityLauncher);
    this.mWebViewController.setWebChromeClient(client);
  }

  protected void initWebView()
  {
    this.mWebViewController = new WebViewConfigurator(this.mWebView);
    this.mWebViewController.initSettings();

    // The app key goes into the user agent only when a product id is set; otherwise null is passed
    // in its place.
    String key = this.mIntentParams.getAppKey();
    if (TextUtils.isEmpty(this.mIntentParams.getProductId())) {
      key = null;
    }
    String version = AppInfoUtils.getVersionName(getActivity());
    String agent = BrowserUtil.buildUserAgent(getActivity(), this.mIntentParams.getAppId(), this.mIntentParams.isSslWarningEnabled(), key, version, this.mIntentParams.getExtraInfo());

    this.mWebViewController.appendUserAgent(agent);
  }

  protected void initWebViewClient() {
    BrowserWebViewClient client = new BrowserWebViewClient(getActivity());
    this.mWebViewController.setWebViewClient(client);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Results reach the pay manager and the configurator only if each was created.
    super.onActivityResult(requestCode, resultCode, data);
    if (this.mPayVersionManager != null) {
      this.mPayVersionManager.onActivityResult(requestCode, resultCode, data);
    }
    if (this.mWebViewController != null) {
      this.mWebViewController.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Returns true when the press was used to go back in web history, and false to let the caller
   * handle it.
   */
  public boolean onBackPressed() {
    if ((this.mWebView != null) && (this.mWebView.canGoBack()))
    {
      this.mWebView.goBack();
      return true;
    }

    return false;
  }

  /**
   * A missing bundle, missing params or empty url each finish the host activity and return early,
   * which can leave mIntentParams null; onViewCreated checks for that.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle == null) {
      getActivity().finish();
      return;
    }

    this.mIntentParams = ((WebIntentParams)bundle.getParcelable("com_velviria_web_intent_params"));
    if (this.mIntentParams == null) {
      getActivity().finish();
      return;
    }

    if (TextUtils.isEmpty(this.mIntentParams.getUrl())) {
      getActivity().finish();
      return;
    }

    initVersionHelper(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated without a parent; the layout holds no WebView, which initView adds.
    return inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview, null);
  }

  /**
   * The view is hidden and stripped of children before super.onDestroy and destroyed after it. Any
   * Throwable from destroy is swallowed, and the field is nulled so reloadUrl and onBackPressed
   * see no view.
   */
  @Override
  public void onDestroy()
  {
    if (this.mWebView != null) {
      this.mWebView.setVisibility(View.GONE);
      this.mWebView.removeAllViews();
    }
    super.onDestroy();
    try
    {
      if (this.mWebView != null) {
        this.mWebView.destroy();
      }
    } catch (Throwable t) {
      // failures while destroying the WebView are ignored
    } finally {
      if (this.mWebView != null) {
        this.mWebView = null;
      }
    }
  }

  /**
   * The payment callbacks do nothing here; subclasses override them.
   */
  @Override
  public void onPayCancel() {}

  @Override
  public void onPayFailture() {}

  @Override
  public void onPaySuccess(String payInfo) {}

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    // Only the image saver is given permission results, and only once it exists.
    if (this.mWebPhotoUtils != null) {
      this.mWebPhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  public void onRestart() {}

  public void onRestoreInstanceState(Bundle savedInstanceState) {}

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // Mirrors the onCreate checks, because the view can still be created after onCreate has asked
    // the activity to finish.
    if ((this.mIntentParams == null) || (TextUtils.isEmpty(this.mIntentParams.getUrl()))) {
      return;
    }
    initView();
  }

  public void reloadUrl() {
    if (this.mWebView != null) {
      this.mWebView.reload();
    }
  }

  /**
   * The dialog cannot be cancelled, so the user must choose continue or cancel. If it is already
   * showing, only the stored handler is replaced.
   */
  protected void showProcessDialog(final SslErrorHandler handler) {
    this.mSslHandler = handler;
    if (this.mAlertDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle(getString(R.string.oms_mmc_webView_ssl_warming_title));
      builder.setMessage(getString(R.string.oms_mmc_webView_ssl_warming));
      builder.setPositiveButton(getString(R.string.oms_mmc_webView_ssl_continue), new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          WebBrowserFragment.this.mSslHandler.proceed();
        }
      });
      builder.setNegativeButton(getString(R.string.oms_mmc_webView_ssl_cancel), new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          WebBrowserFragment.this.mSslHandler.cancel();
        }
      });
      builder.setCancelable(false);
      this.mAlertDialog = builder.create();
    }
    if ((this.mAlertDialog != null) && (!this.mAlertDialog.isShowing())) {
      this.mAlertDialog.show();
    }
  }

  public class ActivityLauncher implements BaseChromeClient.ActivityStartCallback {
    public ActivityLauncher() {}

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
      WebBrowserFragment.this.getActivity().startActivityForResult(intent, requestCode);
    }
  }

  public class BrowserWebViewClient extends BaseWebViewClient {
    /**
     * Reset on every page start, set by onReceivedError, and read in onPageFinished to choose
     * which view to show.
     */
    private boolean hasError = false;

    public BrowserWebViewClient(Context context) {
      super(context);
    }

    public boolean isError() {
      return this.hasError ? false : true;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
      super.onPageFinished(view, url);

      WebBrowserFragment.this.mProgressBar.setVisibility(View.GONE);

      // On error the reload layout stays in front. On success the page's MMCReady JavaScript
      // function is called through a javascript: url.
      if (this.hasError) {
        WebBrowserFragment.this.mWebView.setVisibility(View.GONE);
        WebBrowserFragment.this.mWebReloadLayout.setVisibility(View.VISIBLE);
      } else {
        WebBrowserFragment.this.mWebView.setVisibility(View.VISIBLE);
        WebBrowserFragment.this.mWebReloadLayout.setVisibility(View.GONE);
        WebBrowserFragment.this.mWebView.loadUrl("javascript:MMCReady()");
      }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      super.onPageStarted(view, url, favicon);

      this.hasError = false;

      WebBrowserFragment.this.mProgressBar.setVisibility(View.VISIBLE);
      WebBrowserFragment.this.mWebView.setVisibility(View.VISIBLE);
      WebBrowserFragment.this.mWebReloadLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
      super.onReceivedError(view, errorCode, description, failingUrl);

      this.hasError = true;

      WebBrowserFragment.this.mWebView.setVisibility(View.GONE);
      WebBrowserFragment.this.mProgressBar.setVisibility(View.GONE);
      WebBrowserFragment.this.mWebReloadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
      // With SSL warnings disabled the load is cancelled outright; with them enabled the user is
      // asked.
      if (WebBrowserFragment.this.mIntentParams.isSslWarningEnabled()) {
        WebBrowserFragment.this.showProcessDialog(handler);
      } else {
        handler.cancel();
      }
    }
  }

  public class ChromeClient
    extends BaseChromeClient
  {
    public ChromeClient(Activity context, BaseChromeClient.ActivityStartCallback activityStartCallback) {
      super(context, activityStartCallback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
      // In debug mode the url and message are also shown in a dialog before the default alert
      // handling runs.
      if (LogUtil.debug) {
        WebBrowserFragment.showOwnerDialog(WebBrowserFragment.this, "WebView Alert消息", "地址 : " + url + "\n消息 : " + message);
      }
      return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
    {
      return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
    {
      return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
      // The bar is hidden once progress reaches 100; any lower value shows it with that progress.
      if (newProgress == 100) {
        WebBrowserFragment.this.mProgressBar.setVisibility(View.GONE);
      } else {
        WebBrowserFragment.this.mProgressBar.setVisibility(View.VISIBLE);
        WebBrowserFragment.this.mProgressBar.setProgress(newProgress);
      }
    }
  }
}
