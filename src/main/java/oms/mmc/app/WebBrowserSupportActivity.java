/*
 * Web browser activity built on BaseSupportActivity, where the top bar comes from its own layout
 * rather than being wrapped around the content. onCreate checks the parcelled WebIntentParams and
 * stores the title and pay version. It then sets the layout from getLayoutImpl, wires the top bar
 * found by id, and adds a WebBrowserSupportFragment. Back presses and activity results go to the
 * fragment first. setupJsCallJava registers a handler on the shared JsBridgeManager, and goBrowser
 * can launch any class under the same extra key.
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

import androidx.annotation.Nullable;

import com.talvavan.pay.PayActivity;

import helper.BackPressFragment;

import oms.mmc.R;
import oms.mmc.actresult.launcher.PermissionLauncher;
import oms.mmc.app.fragment.BaseSupportActivity;
import oms.mmc.app.fragment.WebBrowserSupportFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.util.LogUtil;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.PayActivityProvider;
import oms.mmc.web.JsCallJava;
import oms.mmc.web.jscall.BaseSimJsCallJavaImpl;
import oms.mmc.widget.MMCTopBarView;

import jsbridge.JsBridgeManager;

public class WebBrowserSupportActivity extends BaseSupportActivity implements PayActivityProvider {
	public static final String TAG = MMCPayActivity.class.getSimpleName();

	public WebBrowserSupportFragment webFragment;
	protected int mPayversion;
	protected String mTitle;

	@Deprecated
	public static void goBrowser(Context context, String url) {
		goBrowser(context, url, "");
	}

	/**
	 * Passing null registers a default BaseSimJsCallJavaImpl, so a handler is registered either
	 * way.
	 */
	public static void setupJsCallJava(@Nullable JsCallJava jsCallJava) {
		if (jsCallJava == null) {
			JsBridgeManager.getInstance().register(new BaseSimJsCallJavaImpl());
		} else {
			JsBridgeManager.getInstance().register(jsCallJava);
		}
	}

	/**
	 * Created during field initialisation, so it is bound to this activity before onCreate runs.
	 */
	public PermissionLauncher launcher = new PermissionLauncher(this);

	/**
	 * These setup methods are private, so unlike those in WebBrowserActivity a subclass cannot
	 * replace them; a value of -1 means the layout extra is absent.
	 */
	private void setupTopBarView(MMCTopBarView topbar) {
		int layout = getIntent().getIntExtra("topbarview_layout", -1);
		if (layout != -1) {
			topbar.setLayout(layout);
		}
	}

	private void setupTopLeftBottom(Button leftBtn) {
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void setupTopRightBottom(Button rightBtn) {
		rightBtn.setText(R.string.oms_mmc_web_refresh_text);
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isFragRight()) {
					webFragment.reloadUrl();
				}
			}
		});
		rightBtn.setVisibility(View.GONE);
	}

	private void setupTopTitle(TextView textview) {
		if (!TextUtils.isEmpty(mTitle)) {
			textview.setText(mTitle);
		}
	}

	private Class v3Class() {
		return PayActivity.class;
	}

	@Override
	public Class<?> getPayActClass() {
		if (this.mPayversion == 1) {
			return MMCPayActivity.class;
		}

		return v3Class();
	}

	/**
	 * initTopBarView dereferences the view with id oms_mmc_bottom_mmtopbarview, so any layout
	 * returned by an override must contain that view.
	 */
	protected int getLayoutImpl() {
		return R.layout.oms_mmc_support_frame_layout;
	}

	protected void initEvent(WebIntentParams webParams) {
		webFragment = WebBrowserSupportFragment.newInstance(webParams);
		replaceFragmentNo(R.id.oms_mmc_support_frame_container, webFragment);
	}

	protected void initTopBarView() {
		MMCTopBarView topBarView = (MMCTopBarView) findViewById(R.id.oms_mmc_bottom_mmtopbarview);
		setupTopBarView(topBarView);
		setupTopTitle(topBarView.getTopTextView());
		setupTopLeftBottom(topBarView.getLeftButton());
		setupTopRightBottom(topBarView.getRightButton());
	}

	protected boolean isFragRight() {
		return webFragment != null && webFragment instanceof BackPressFragment;
	}

	/**
	 * Replaces the top bar title text in place, looking the bar up again on each call.
	 */
	public void jsCallbackTitle(String title) {
		((MMCTopBarView) findViewById(R.id.oms_mmc_bottom_mmtopbarview)).getTopTextView().setText(title);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (isFragRight()) {
			webFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressedSupport() {
		// The fragment may consume the back press itself; only when it does not does the base back
		// handling run.
		if (isFragRight() && webFragment.onBackPressed()) {
			return;
		}
		super.onBackPressedSupport();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing intent, params or URL finishes the activity before the layout is set.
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
		// The title has to be stored before initTopBarView, because its setupTopTitle reads
		// mTitle.
		setContentView(getLayoutImpl());
		// The top bar is wired before the fragment is added, so the refresh click's isFragRight
		// check stays false until initEvent assigns webFragment.
		initTopBarView();
		initEvent(webParams);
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
		// Launches this class by default; the three-argument overload lets a subclass start with
		// the same extra key.
		goBrowser(context, webParams, WebBrowserSupportActivity.class);
	}

	public static void goBrowser(Context context, WebIntentParams webParams, Class<?> clazz) {
		// A null or empty URL starts nothing.
		if (!TextUtils.isEmpty(webParams.getUrl())) {
			Intent intent = new Intent(context, clazz);
			// Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			intent.putExtra("com_velviria_web_intent_params", webParams);
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.error("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserSupportActivity\" />", e);
				oms.mmc.util.BrowserUtil.openInBrowser(context, webParams.getUrl());
			}
		}
	}
}
