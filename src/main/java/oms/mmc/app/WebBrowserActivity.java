/*
 * Fragment-hosting activity that shows a URL in a WebBrowserFragment. The static goBrowser
 * overloads pack the URL, title and extra into a WebIntentParams parcelled under a fixed extra
 * key. onCreate reads it back, finishes early if anything is missing, stores the title and pay
 * version, and sets the frame layout with ads and the bottom bar off before adding the fragment.
 * Back presses and activity results go to the fragment first, and getPayActClass picks the payment
 * activity from the stored pay version.
 */
package oms.mmc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvavan.pay.PayActivity;

import helper.BackPressFragment;

import oms.mmc.R;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.util.LogUtil;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.PayActivityProvider;
import oms.mmc.widget.MMCTopBarView;

public class WebBrowserActivity extends BaseMMCFragmentActivity implements PayActivityProvider {
	public static final String TAG = MMCPayActivity.class.getSimpleName();

	protected WebBrowserFragment webFragment;
	protected int mPayversion;
	protected String mTitle;

	@Deprecated
	public static void goBrowser(Context context, String url) {
		goBrowser(context, url, "");
	}

	private Class v3Class() {
		return PayActivity.class;
	}

	@Override
	public Class<?> getPayActClass() {
		// Pay version 1 selects MMCPayActivity; any other value selects PayActivity.
		if (this.mPayversion == 1) {
			return MMCPayActivity.class;
		}

		return v3Class();
	}

	protected void initEvent(WebIntentParams webParams) {
		webFragment = WebBrowserFragment.newInstance(webParams);
		replaceFragmentNo(R.id.com_velviria_frame_container, webFragment);
	}

	protected boolean isFragRight() {
		return webFragment != null && webFragment instanceof BackPressFragment;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (isFragRight()) {
			webFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// The fragment gets the first chance at back, and the activity closes normally only when
		// the fragment reports it did not consume the press.
		if (isFragRight() && webFragment.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing intent, params or URL each finishes the activity before any layout or fragment
		// is created.
		if (intent == null) {
			finish();
			return;
		}

		WebIntentParams webParams = intent.getParcelableExtra("com_velviria_web_intent_params");
		if (webParams == null) {
			finish();
			return;
		}

		if (TextUtils.isEmpty(webParams.getUrl())) {
			getActivity().finish();
			return;
		}

		mTitle = webParams.getTitle();
		mPayversion = webParams.getPayVersion();

		setContentView(R.layout.com_velviria_frame_layout);
		requestAds(false);
		requestBottomView(false);
		initEvent(webParams);
	}

	@Override
	protected void setupTopBarView(MMCTopBarView topbar) {
		// A value of -1 means the extra is absent; the goBrowser helpers never add it, so
		// activities started through them keep the default top bar layout.
		int layout = getIntent().getIntExtra("topbarview_layout", -1);
		if (layout != -1) {
			topbar.setLayout(layout);
		}
	}

	@Override
	protected void setupTopLeftBottom(Button leftBtn) {
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void setupTopRightBottom(Button rightBtn) {
		rightBtn.setText(R.string.oms_mmc_web_refresh_text);
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isFragRight()) {
					webFragment.reloadUrl();
				}
			}
		});
		// The refresh button is wired to reload but stays hidden until something makes it visible.
		rightBtn.setVisibility(View.GONE);
	}

	@Override
	protected void setupTopTitle(TextView textview) {
		// Reads mTitle, which onCreate fills before setting the layout; an empty title leaves the
		// text view as it is.
		if (!TextUtils.isEmpty(mTitle)) {
			textview.setText(mTitle);
		}
	}

	@Deprecated
	public static void goBrowser(Context context, String url, Intent data) {
		goBrowser(context, url, null, null);
	}

	public static void goBrowser(Context context, String url, String title) {
		goBrowser(context, url, title, null);
	}

	public static void goBrowser(Context context, String url, String title, String extra) {
		WebIntentParams webParams = new WebIntentParams();
		webParams.setUrl(url);
		webParams.setExtra(extra);
		webParams.setTitle(title);
		goBrowser(context, webParams);

	}

	public static void goBrowser(Context context, WebIntentParams webParams) {
		// A null or empty URL makes this a no-op, so no activity starts.
		if (!TextUtils.isEmpty(webParams.getUrl())) {
			Intent intent = new Intent(context, WebBrowserActivity.class);
			// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
			// context such as the application.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			intent.putExtra("com_velviria_web_intent_params", webParams);
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.error("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserActivity\" />", e);
				oms.mmc.util.BrowserUtil.openInBrowser(context, webParams.getUrl());
			}
		}
	}
}
