/*
 * Hosts a web page in a fragment and connects it to native features: clipboard, sharing, app info,
 * in-app payment, image saving and an image chooser that asks for permissions. initView builds the
 * WebView, installs the page and chrome clients, exposes JsBridge to page scripts and then loads
 * the start URL, in that order. Page scripts call JsBridge, which hands UI work to the main
 * thread. The chooser's permission flow moves through the photoType field shared by
 * TitleWebChromeClient, checkHasPermission and checkPermissions. Hosts drive navigation through
 * reload, goBack, goForward, load and executeJs.
 */
package com.velviria.almanac.base.web.fragment;

import login.UserSession;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.model.PayParams;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.ScrollListenerWebView;
import com.velviria.almanac.base.web.WebJavascript;
import com.velviria.almanac.base.web.WebJsInterface;
import com.velviria.almanac.base.web.WebPhotoUtils;
import com.velviria.almanac.base.web.act.AlcWebBrowserActivity;
import com.velviria.almanac.system.MultiplePermissionsLauncher;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.talvavan.login.base.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import reactive.Stream;
import reactive.StreamEmitter;
import reactive.StreamObserver;
import reactive.StreamSource;

import app.navigation.AppNavigator;
import app.urls.EventTracker2;
import app.urls.UrlHelper;
import sharing.ShareParams;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.util.IdentityHelper;
import oms.mmc.util.DiversionHelper;
import oms.mmc.util.LogUtil;
import oms.mmc.util.AppInfoUtils;
import oms.mmc.web.BaseChromeClient;
import oms.mmc.web.JsCallJava;
import oms.mmc.web.PayActivityProvider;
import oms.mmc.web.WebIntentParams;
import image.loader.ImageLoader2;
import feature.AppFeatures;
import common.NetworkUtils;
import tools.ShareUtil;
import billing.GoogleBillingHelper;
import braratra.PayCallback;
import billing.PaymentClient;
import permission.PermissionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBrowserFragment extends oms.mmc.app.fragment.WebBrowserFragment {

    /**
     * Name under which the JsBridge wrapper is exposed to page scripts, so pages call native
     * methods on a global object with this name.
     */
    public static final String JSOBJECTNAME = "lingjiWebApp";

    private PermissionsHelper permissionsUtils = new PermissionsHelper();
    /**
     * Bridge built in initJsCallJava; it stays null until initView has run.
     */
    protected JsBridge mWebJavascript;
    private PageWebViewClient webViewClient;
    /**
     * Pending URL replayed by onResume; it starts empty, and empty means nothing is pending.
     */
    private String mPayUrl = "";
    /**
     * While true, a back press with no web history triggers the diversion request in
     * paySuccessBackDaoLiang.
     */
    private boolean isPaySuccessBack;
    /**
     * Set in onAttach; TitleWebChromeClient reads it to push page titles to the host activity.
     */
    private Context mContext;
    private WebPhotoUtils mWebPhotoUtils;
    /**
     * Starts at -1, so the first permission check targets image storage; openImageChooser later
     * moves it to 1 and then 0.
     */
    private int photoType = -1;//0：相机权限，其他：图片存储权限
    private String saveImgUrl;
    private MultiplePermissionsLauncher permissionLauncher;

    /**
     * Arguments are attached only when intentParams is non-null; otherwise the fragment is
     * returned without any arguments bundle.
     */
    public static WebBrowserFragment newInstance(WebIntentParams intentParams) {
        WebBrowserFragment webBrowserFragment = new WebBrowserFragment();

        Bundle bundle = new Bundle();
        if (intentParams != null) {
            bundle.putParcelable("com_velviria_web_intent_params", intentParams);
            webBrowserFragment.setArguments(bundle);
        }
        return webBrowserFragment;
    }

    @Override
    protected void initJsCallJava() {
        // The pay activity defaults to MMCPayActivity, and a host that implements
        // PayActivityProvider supplies its own class instead.
        Class<?> pay_path = MMCPayActivity.class;
        if (getActivity() instanceof PayActivityProvider) {
            pay_path = ((PayActivityProvider) getActivity()).getPayActClass();
        }
        // Needs mWebView to exist already, which is why initView calls this after building the
        // view; the bridge is wrapped in WebJavascript before exposure.
        mWebJavascript = new JsBridge(getActivity(), pay_path, mWebView, mIntentParams);
        WebJavascript webJs = new WebJavascript(mWebJavascript);
        mWebViewController.addJavascriptInterface(webJs, JSOBJECTNAME);
    }

    /**
     * Clears the WebView cache at most once per app version: when the stored version is not
     * current, the cache is wiped and the current version recorded, so later starts skip the wipe.
     */
    protected void clearWebCache() {
        if (!AlmanacPreferences.isVersionUpToDate(getActivity())) {
            mWebView.clearCache(true);
            AlmanacPreferences.setVersionAppVersion(getActivity());
        }
    }

    @Override
    protected void initLoadurl() {
        // An empty start URL finishes the host activity and loads nothing.
        String homeUrl = mIntentParams.getUrl();
        if (TextUtils.isEmpty(homeUrl)) {
            getActivity().finish();
            return;
        }
        String channel = mIntentParams.getChannel();
        // The channel is appended only when one is given, the URL does not already contain the
        // text channel anywhere, and it is not an auto-login URL; e.g. page?id=1 with channel gp
        // becomes page?id=1&channel=gp, while page becomes page?channel=gp.
        if (!TextUtils.isEmpty(channel) && !homeUrl.contains("channel") && !UrlHelper.isAutoLoginUrl(homeUrl)) {
            if (homeUrl.contains("?")) {
                homeUrl += "&";
            } else {
                homeUrl += "?";
            }
            homeUrl += "channel=" + channel;
        }
        // The inside parameter is always added last, and getUrl strips it again before handing the
        // address to callers.
        homeUrl = UrlHelper.appendInsideParam(homeUrl);
        if (LogUtil.isDebug) {
            LogUtil.debug("WebView 加载的链接：" + homeUrl);
        }
        mWebView.loadUrl(homeUrl);
    }

    @Override
    protected void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
        mWebReloadLayout = findViewById(R.id.alc_webview_error_view);
        ViewGroup container = (ViewGroup) findViewById(R.id.layout_webview_container);
        // The WebView is built in code rather than inflated, so it exists before WebPhotoUtils,
        // which needs it, is created once and initialised.
        mWebView = new ScrollListenerWebView(getActivity());
        if (mWebPhotoUtils == null) {
            mWebPhotoUtils = new WebPhotoUtils(getActivity(), mWebView);
        }
        mWebPhotoUtils.init();
        // Inserted at child index 2 with full width and height, so the container must already hold
        // at least two children or addView throws.
        container.addView(mWebView, 2, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The error view starts hidden, and tapping it reloads the current page.
        mWebReloadLayout.setVisibility(View.GONE);
        mWebReloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.reload();
            }
        });
        // The cache is cleared before any URL loads, so the first page after a version change is
        // fetched fresh.
        clearWebCache();
        // 初始化 WEbView
        initWebView();
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Order matters: the clients and the bridge are installed before initLoadurl, so the first
        // page already sees them.
        initWebViewClient();
        initWebChromeClient();
        initJsCallJava();
        initLoadurl();
        // Text zoom is fixed at 100 percent, the unscaled size.
        mWebView.getSettings().setTextZoom(100);
    }

    @Override
    protected void initWebViewClient() {
        // Kept in a field because onResume calls its handleUrl.
        webViewClient = new PageWebViewClient(getActivity());
        mWebViewController.setWebViewClient(webViewClient);
    }

    @Override
    protected void initWebChromeClient() {
        // ActivityLauncher is passed as the callback the chrome client uses to start activities.
        mWebViewController.setWebChromeClient(new TitleWebChromeClient(getActivity(), new ActivityLauncher()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = new MultiplePermissionsLauncher(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout parameters from the container are applied to the
        // root.
        return inflater.inflate(R.layout.oms_mmc_webbrowser, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Native side of the page-script interface; its methods come from JsCallJava and
     * WebJsInterface and receive their arguments as JSON strings. WebView calls such methods off
     * the main thread, which is why share results go through postToMainThread.
     */
    class JsBridge extends JsCallJava implements WebJsInterface {

        public JsBridge(FragmentActivity activity, Class<?> payActClass, WebView webView, WebIntentParams intentParams) {
            super(activity, payActClass, webView, intentParams);
        }

        @Override
        public void MMCGoto(String postJson, String postJsonCallbackId) {
            if (TextUtils.isEmpty(postJson)) {
                return;
            }
        }

        @Override
        public void MMCCopy(String json) {
            // The single-argument form delegates with no callback id.
            MMCCopy(json, null);
        }

        @Override
        public void MMCCopy(String postJson, final String postJsonCallbackId) {
            if (TextUtils.isEmpty(postJson)) {
                return;
            }

            try {
                // The copy event is tracked before parsing, so it is counted even when the JSON is
                // invalid and nothing gets copied.
                EventTracker2.trackCopy(mActivity);
                JSONObject params = new JSONObject(postJson);
                // A missing title copies an empty string.
                final String text = params.optString("title");
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
                Toast.makeText(mActivity, R.string.alc_tips_copy_ok, Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                // Bad JSON is only logged, and no toast is shown.
                e.printStackTrace();
            }
        }

        @Override
        public void MMCShare(String postJson, final String postJsonCallbackId) {
            if (TextUtils.isEmpty(postJson)) {
                return;
            }
            try {
                JSONObject params = new JSONObject(postJson);
                // Absent fields become empty strings; an absent type takes the image branch, loads
                // the thumb and then shares nothing.
                final String shareImage = params.optString("thumb", "");
                final String type = params.optString("type");// 0：带链接分享, 1：图片分享, 2：只有描述
                final String shareLink = params.optString("shareLink", "");
                final String title = params.optString("title", "");
                final String description = params.optString("description", "");

                // Text-only share: title A, description B and link L give title A:B and content B
                // L.
                if ("2".equals(type)) { // 2：只有描述
                    ShareParams shareParams = new ShareParams();
                    shareParams.title = title + ":" + description;
                    shareParams.content = description + " " + shareLink;
                    ShareUtil.share(mActivity, shareParams);
                    EventTracker2.trackShareText(mActivity);
                } else {
                    // Other types show a non-cancelable wait dialog before the load starts;
                    // ShareImageLoadListener closes it and, for types 0 and 1, shares the loaded
                    // bitmap.
                    final Dialog dialog = createWaitDialog();
                    dialog.show();
                    ImageLoader2.getInstance().loadImage(shareImage, new ShareImageLoadListener(this, dialog, type, shareLink, title, description));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getAppInfo() {
            JSONObject appInfoObj = new JSONObject();
            try {
                // pluginid joins the account app id and the package name with @.
                appInfoObj.put("pluginid", AccountInfo.getAppId() + "@" + mActivity.getPackageName());
                appInfoObj.put("appname", "万年历");
                appInfoObj.put("appversion", AppInfoUtils.getVersionName(mActivity));
                appInfoObj.put("attribution_id", IdentityHelper.getInstance().getAttributionId(mActivity));
                appInfoObj.put("module_code", "10209");

            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON error an empty string is returned rather than a partly filled object.
                return "";
            }
            return appInfoObj.toString();
        }

        @Override
        public void onClickYueyun() {
            // The store page opens only when AppFeatures.isAvailable allows it; otherwise the call
            // does nothing.
            if (AppFeatures.isAvailable(mActivity)) {
                NetworkUtils.openUrl(mActivity, "https://play.google.com/store/apps/details?id=oms.mmc.fortunetelling.braratra.lingdongziwei2");
            }
        }

        @Override
        protected void payOrder(String orderId, String productId) {
            // Order parameters come from the account app id and the page's order id, and the user
            // id is set only when one is known.
            PayParams payParams = PayParams.genPayParams(AccountInfo.getAppId(), orderId);
            if (!TextUtils.isEmpty(AccountInfo.getUserId())) {
                payParams.setUserId(AccountInfo.getUserId());
            }
            // The SKU is the product id with an online_ prefix, e.g. 42 becomes online_42.
            final String sku = "online_" + productId;
            payParams.setOrderId(orderId);
            payParams.setSku(sku);
            PaymentClient.getInstance().pay(mActivity, payParams, new PayCallback() {
                @Override
                public void onCancel() {
                    Toast.makeText(mActivity, "支付取消", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String orderId, Purchase purchase, GmProductDetails productDetails) {
                    AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
                    // Revenue is the second price value divided by 1,000,000, so 4990000 gives
                    // 4.99, with the first value passed as the currency; getPriceInfo is called
                    // once for each value.
                    adjustEvent.setRevenue(GoogleBillingHelper.getPriceInfo(productDetails).second / 1000000f, GoogleBillingHelper.getPriceInfo(productDetails).first);
                    adjustEvent.setOrderId(orderId + "#" + purchase.b());
                    Adjust.trackEvent(adjustEvent);
                    Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFail(String msg) {
                    // The failure message from the payment client is shown unchanged.
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void saveImage(String postJson) {
            // Every double quote is removed, so a JSON string literal such as "pic.jpg" arrives as
            // the bare pic.jpg.
            String url = postJson.replace("\"", "");
            mWebPhotoUtils.saveImage(url);
        }

        /**
         * The dialog is non-cancelable, so back or an outside tap cannot close it; the share load
         * listener dismisses it.
         */
        public Dialog createWaitDialog() {
            View v = LayoutInflater.from(mActivity).inflate(R.layout.alc_dialog_wait_layout, null);
            Dialog dialog = new Dialog(mActivity, R.style.OMSMMCTRANSLUCENTDialog);
            dialog.setContentView(v);
            dialog.setCancelable(false);
            return dialog;
        }

        public void postToMainThread(Runnable runnable) {
            // Creates a new main-looper Handler on each call; the runnable is queued to run later
            // on the UI thread, even when the caller is already on it.
            new Handler(Looper.getMainLooper()).post(runnable);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base class has handled the result, it is passed on to permissionsUtils.
        permissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private PermissionsHelper mPermissionsUtils = new PermissionsHelper();

    /**
     * Requests the one permission the chooser needs, under request code 105: READ_MEDIA_IMAGES on
     * Android 13 and later, WRITE_EXTERNAL_STORAGE before that, or CAMERA when photoType is 0.
     */
    private void checkPermissions() {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (photoType == 0) {
            permission = Manifest.permission.CAMERA;
        }
        mPermissionsUtils.setPermissionCallback(new PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String[] permissions) {
                // On denial a toast lists the denied permissions, formatted into the
                // base_permission_denied text.
                ToastHelper.getInstance().showToastText(getActivity(), String.format(ResourceUtils.getStringById(R.string.base_permission_denied), Arrays.toString(permissions)));
            }
        });
        mPermissionsUtils.bindActivity(getActivity());
        String[] permissions = new String[]{getActivity().getString(R.string.base_permission_denied)};
        mPermissionsUtils.requestPermissions(getActivity(), 105, permissions, permission);
    }

    public class TitleWebChromeClient extends ChromeClient {

        public TitleWebChromeClient(Activity activity, BaseChromeClient.ActivityStartCallback callback) {
            super(activity, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // mContext comes from onAttach, and titles reach the host only when it is an
            // AlcWebBrowserActivity.
            if (mContext instanceof AlcWebBrowserActivity) {
                ((AlcWebBrowserActivity) mContext).setupTitle(title);
            }
        }

        @Override
        protected void openImageChooser() {
            // With the permission already granted, the chooser opens directly and photoType is
            // left unchanged.
            if (checkHasPermission()) {
                super.openImageChooser();
            } else {
                if (photoType == 1) {
                    checkPermissions();
                    photoType = 0;
                    return;
                }
                int tipsRes = R.string.webview_permission_tips;
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.talvavan_login_login_tip_title)
                        .setMessage(tipsRes)
                        .setNegativeButton(R.string.base_dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.base_dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Marks that the user agreed, so the repeated call requests the
                                // permission instead of showing this dialog again.
                                photoType = 1;
                                TitleWebChromeClient.this.openImageChooser();
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        }
    }

    /**
     * Chooses the permission the same way checkPermissions does, keyed on photoType.
     */
    private boolean checkHasPermission() {
        // Below Android 6 permissions are granted at install time, so the check always passes
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (photoType == 0) {
                permission = Manifest.permission.CAMERA;
            }
            return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    public void reload() {
        mWebView.reload();
    }

    /**
     * Returns whether a history step was taken, so on false the caller handles the back action
     * itself.
     */
    public boolean goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false without navigating when there is no forward history.
     */
    public boolean goForward() {
        if (mWebView.canGoForward()) {
            mWebView.goForward();
            return true;
        } else {
            return false;
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void stop() {
        mWebView.stopLoading();
    }

    public class PageWebViewClient extends BrowserWebViewClient {
        public PageWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mWebView == null) {
                // WebView 为空时重新创建
                mWebView = new WebView(getActivity().getApplication());
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reported after the base handling, with the base client's isError() state and the
            // finished URL.
            EventTracker2.trackPageFinished(getActivity(), isError(), url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.debug("链接：" + url);
            if (url.startsWith("file://")) {
                view.getSettings().setJavaScriptEnabled(false);
            } else {
                view.getSettings().setJavaScriptEnabled(true);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    /**
     * Runs only while isPaySuccessBack is set; the flag is cleared inside the callback, so it
     * stays set until a URL arrives, and the next back press may request again.
     */
    public void paySuccessBackDaoLiang() {
        if (isPaySuccessBack) {
            DiversionHelper.requestDiversionUrl(getActivity(), new DiversionHelper.UrlCallback() {
                @Override
                public void onUrl(Context context, String url) {
                    AppNavigator.openWebUrl(url);
                    isPaySuccessBack = false;
                }
            });
        }
    }

    public void executeJs(String funcName, String postJson) {
        // Builds javascript:funcName(postJson) with postJson inserted raw, so it must already be a
        // valid script expression; e.g. cb and {"ok":1} run cb({"ok":1}). The result is discarded.
        mWebView.evaluateJavascript("javascript:" + funcName + "(" + postJson + ")", null);
    }

    public String getUrl() {
        // Returns the address without the inside parameter that load and initLoadurl append.
        String url = mWebView.getUrl();
        return UrlHelper.removeInsideParam(url);
    }

    public void load(String url) {
        // Every load gets the inside parameter, the same way initLoadurl does.
        url = UrlHelper.appendInsideParam(url);
        mWebView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending pay URL is used once. With a logged-in user the page client handles it and the
        // method returns before mWebView.onResume; otherwise it is dropped.
        if (!mPayUrl.isEmpty()) {
            if (UserSession.getInstance().isLoggedIn()) {
                webViewClient.handleUrl(getWebView(), mPayUrl);
                mPayUrl = "";
                return;
            } else {
                mPayUrl = "";
            }

        }

        // Resumes the WebView, paired with the pause in onPause.
        mWebView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView while the fragment is paused.
        mWebView.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history and consumes the key; with no history it runs the
        // pay-success diversion check and lets the base class handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    paySuccessBackDaoLiang();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveBitmap(final Bitmap bitmap) {
        Stream
                .create(new StreamSource<String>() {

                    @Override
                    public void subscribe(StreamEmitter<String> e) throws Exception {
                        if (bitmap == null) {
                            e.onNext("保存失败");
                            e.onComplete();
                        } else {
                            //检查sd卡可用
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                String SKPath = Environment.getExternalStorageDirectory() + "/ShunLiImage/";
                                File SKFile = new File(SKPath);
                                //图片保存地址不存在则创建
                                if (!SKFile.exists()) {
                                    SKFile.mkdirs();
                                }
                                //在保存路径下创建图片
                                File compressImageFile = new File(SKPath, System.currentTimeMillis() + ".jpg");
                                FileOutputStream fos = null;
                                fos = new FileOutputStream(compressImageFile);
                                bitmap.compress(
                                        Bitmap.CompressFormat.JPEG, 90, fos);
                                fos.flush();
                                fos.close();
                                e.onNext("已保存在" + SKPath);
                                e.onComplete();
                            }
                        }
                    }
                })
                .compose(
                        lifecycle.LifecycleBinder.from(this)
                                .bindToLifecycle())
                .observeOn(mainthread.MainSchedulers.mainThread())
                .subscribeOn(schedulers.WorkSchedulers.background())
                .subscribe(new StreamObserver<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
