/*
 * Extends the library web browser activity so that it hosts the app's WebBrowerFragment, reads an
 * ads flag and an optional top-bar layout from the launching intent, and provides static goBrowser
 * launchers. Every goBrowser overload ends in a WebIntentParams stored under one intent extra; the
 * two that build the intent do nothing for an empty URL and, if launching throws, log the error
 * and open the URL in the system browser.
 */
package oms.mmc.app.eightcharacters.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import oms.mmc.actresult.core.ActivityResultApiExKt;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.WebBrowerFragment;
import oms.mmc.util.LogUtil;
import oms.mmc.util.BrowserUtil;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

public class WebBrowserActivity extends oms.mmc.app.WebBrowserActivity {

    public static final String KEY_TO_OPEN_YUNSHI_PAY = "key_to_OPEN_yunshi_pay"; // 开通系列运势
    public static final String KEY_TO_OPEN_JIANKANG_PAY = "key_to_open_jiankang_pay"; // 开通健康
    private ProgressBar mProgressBar;
    private static String mtitle;
    private WebView mWebView;

    @Override
    protected void initEvent(WebIntentParams webIntentParams) {
        // webFragment is inherited; replaceFragmentNo places the new fragment in the frame
        // container.
        webFragment = WebBrowerFragment.newInstance(webIntentParams);
        replaceFragmentNo(R.id.com_velviria_frame_container, webFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are requested only when the intent carries "isshowad" as true; a missing extra
        // counts as false.
        boolean isshowads = getIntent().getBooleanExtra("isshowad", false);
        requestAds(isshowads);
    }

    @Override
    protected void setupTopBarView(MMCTopBarView topBarView) {
        // -1 means no layout id was passed, and the default top bar is kept.
        int layout = getIntent().getIntExtra("topbarview_layout", -1);
        if (layout != -1) {
            topBarView.setLayout(layout);
        }
    }

    @Deprecated
    @SuppressWarnings("WeakerAccess")
    public static void goBrowser(Context context, String url) {
        // Delegates with an empty title, which then passes null data.
        goBrowser(context, url, "");
    }

    @Deprecated
    @SuppressWarnings("WeakerAccess")
    public static void goBrowser(Context context, String url, Intent intent) {
        goBrowser(context, url, null, null);
    }

    /**
     * 打开url,并维持原来的activity
     *
     * @param context 如果是ApplicationContext,将加上new Intent.Flags
     * @param url     要打开的地址
     * @param title   网页的标题
     */
    public static void goBrowser(Context context, String url, String title) {
        goBrowser(context, url, title, null);
    }

    /**
     * 打开url,并维持原来的activity
     *
     * @param context 如果是ApplicationContext,将加上new Intent.Flags
     * @param url     要打开的地址
     * @param title   网页的标题
     * @param data    需要传递的参数
     */
    public static void goBrowser(Context context, String url, String title, String data) {
        WebIntentParams params = new WebIntentParams();
        params.setUrl(url);
        params.setExtra(data);
        params.setTitle(title);
        goBrowser(context, params);
    }

    /**
     * 打开url,并维持原来的activity
     *
     * @param context 如果是ApplicationContext,将加上new Intent.Flags
     */
    public static void goBrowser(Context context, WebIntentParams params) {
        // TextUtils.isEmpty is true for null or "", so a missing URL starts nothing and reports
        // nothing.
        if (!TextUtils.isEmpty(params.getUrl())) {
            Intent intent = new Intent(context, WebBrowserActivity.class);
            // Starting an activity from a non-activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("com_velviria_web_intent_params", params);
            // If startActivity throws, for example when no matching activity is declared, the
            // error is logged and the URL opens in an external browser instead.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.error("是否忘记在manifest里声明 <activity name=\"WebBrowserActivity\" />", e);
                BrowserUtil.openInBrowser(context, params.getUrl());
            }
        }
    }

    public static void goBrowser(FragmentActivity activity, WebIntentParams params, Function2<Integer, Intent, Unit> callBack) {
        if (!TextUtils.isEmpty(params.getUrl())) {
            Intent intent = new Intent(activity, WebBrowserActivity.class);
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("com_velviria_web_intent_params", params);
            try {
                // launchForResult starts the page through the activity-result library and hands
                // the result to callBack, which takes an Integer and an Intent; a launch failure
                // falls back the same way as the overload above.
                ActivityResultApiExKt.launchForResult(activity, intent, callBack);
            } catch (Exception e) {
                LogUtil.error("是否忘记在manifest里声明 <activity name=\"WebBrowserActivity\" />", e);
                BrowserUtil.openInBrowser(activity, params.getUrl());
            }
        }
    }
}
