/*
 * Adds a tap-to-refresh view or a large progress spinner centred in a container, and removes them
 * again; callers keep the returned view and pass it back to a remove method.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.util.BrowserUtil;

public class LoadingHelper {

	public static View addRefreshView(Context context, ViewGroup parent, int topPx, View.OnClickListener kListener){
		// Inflated without a root, so the layout's own root params are dropped and the FrameLayout
		// params below decide its size: wrap width, 150dp height.
		View refreshView = LayoutInflater.from(context).inflate(R.layout.bazi_jiehuo_refresh_layout, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, BrowserUtil.dipToPx(context, 150.0F));
		params.gravity = Gravity.CENTER;
		parent.addView(refreshView, params);
		refreshView.setOnClickListener(kListener);
		return refreshView;
	}
	
	public static View addProgressBar(Context context, ViewGroup parent){
		ProgressBar mProgressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
		FrameLayout.LayoutParams b_params = new FrameLayout.LayoutParams(BrowserUtil.dipToPx(context, 50.0F), BrowserUtil.dipToPx(context, 50.0F));
		b_params.gravity = Gravity.CENTER;
		parent.addView(mProgressbar, b_params);
		return mProgressbar;
	}
	
	/**
	 * Stops any running animation first, then removes the view at once.
	 */
	public static void removeViewWithAnimation(ViewGroup parent, View view){
		view.clearAnimation();
		parent.removeView(view);
	}

	public static void removeView(ViewGroup parent, View view) {
		parent.removeView(view);
	}
}
