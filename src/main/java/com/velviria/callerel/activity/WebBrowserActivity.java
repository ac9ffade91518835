/*
 * Shows a URL in a WebBrowserFragment. The static goBrowser overloads pack url, title and onlySign
 * into WebIntentParams and store it under the "com_velviria_web_intent_params" extra. They start
 * this activity, or open the URL with BrowserUtil if the start throws. onCreate reads that extra
 * back and finishes early when the intent, the params or the URL is missing. Otherwise it keeps
 * the title for the top bar and builds the fragment. Back presses and activity results go to the
 * fragment only when it is a BackPressFragment. getPayActClass gives the pay activity class.
 */
package com.velviria.callerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import helper.BackPressFragment;
import oms.mmc.R;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.web.PayActivityProvider;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

public class WebBrowserActivity extends BaseMMCFragmentActivity
        implements PayActivityProvider {

    /**
     * Takes the simple name of oms.mmc.pay.MMCPayActivity, not of this class.
     */
    public static final String TAG = oms.mmc.pay.MMCPayActivity.class.getSimpleName();

    protected WebBrowserFragment webFragment;

    /**
     * Set from the params in onCreate; setupTopTitle leaves the title as it is when this is null
     * or empty.
     */
    protected String mTitle;

    @Deprecated
    public static void goBrowser(Context context, String url) {
        // Passes an empty onlySign and a null title.
        goBrowser(context, url, "");
    }

    @Override
    public Class<?> getPayActClass() {
        return oms.mmc.pay.MMCPayActivity.class;
    }

    /**
     * Puts a new fragment built from the params into the frame container of the layout set in
     * onCreate.
     */
    protected void initEvent(WebIntentParams params) {
        webFragment = WebBrowserFragment.newInstance(params);
        replaceFragmentNo(R.id.com_velviria_frame_container, webFragment);
    }

    protected boolean isFragRight() {
        return webFragment != null && webFragment instanceof BackPressFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the fragment only when isFragRight holds.
        if (isFragRight()) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!isFragRight() || !webFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before setContentView, as window features must.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();
        // Each of the three guards finishes the activity before any content or fragment is set up.
        if (intent == null) {
            finish();
            return;
        }

        WebIntentParams params = intent.getParcelableExtra("com_velviria_web_intent_params");
        if (params == null) {
            finish();
            return;
        }

        String url = params.getUrl();
        if (TextUtils.isEmpty(url)) {
            this.getActivity().finish();
            return;
        }

        mTitle = params.getTitle();

        setContentView(R.layout.com_velviria_frame_layout);

        requestAds(false);
        requestBottomView(false);
        initEvent(params);
    }

    @Override protected void setupTopBarView(MMCTopBarView topBarView) {
        // -1 is the default when the extra is absent; in that case the top bar keeps its default
        // layout.
        int layout = getIntent().getIntExtra("topbarview_layout", -1);
        if (layout != -1) {
            topBarView.setLayout(layout);
        }
    }

    @Override protected void setupTopLeftBottom(Button left) {
        left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Finishes at once instead of calling onBackPressed, so the fragment's own back
                // handling is not consulted.
                finish();
            }
        });
    }

    @Override protected void setupTopRightBottom(Button right) {
        // Gets refresh text and a listener that reloads only when isFragRight holds, then ends up
        // hidden.
        right.setText(R.string.oms_mmc_web_refresh_text);
        right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (isFragRight()) {
                    webFragment.reloadUrl();
                }
            }
        });
        right.setVisibility(View.GONE);
    }

    @Override protected void setupTopTitle(TextView center) {
        if (!TextUtils.isEmpty(mTitle)) {
            center.setText(mTitle);
        }
    }

    @Deprecated public static void goBrowser(Context context, String url, Intent returnIntent) {
        // Forwards with a null onlySign and title; returnIntent is not passed on.
        goBrowser(context, url, null, null);
    }

    public static void goBrowser(Context context, String url, String onlySign) {
        goBrowser(context, url, onlySign, null);
    }

    public static void goBrowser(Context context, String url, String onlySign, String title) {
        // Despite its name, this variable holds the WebIntentParams that travels as the extra.
        WebIntentParams intent = new WebIntentParams();
        intent.setUrl(url);
        intent.setTitle(title);
        intent.setOnlySign(onlySign);
        goBrowser(context, intent);
    }

    public static void goBrowser(Context context, WebIntentParams params) {
        String url = params.getUrl();
        // Does nothing when the URL is null or empty.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebBrowserActivity.class);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.putExtra("com_velviria_web_intent_params", params);

            try {
                // Any exception is logged with a hint to check the manifest declaration, and the
                // URL then opens through BrowserUtil.
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.error("是否忘记在manifest里声明 <activity name=\"WebBrowserActivity\" />", e);
                BrowserUtil.openUrl(context, params.getUrl());
            }
        }
    }
}
