/*
 * Provides a bottom popup that fills the screen: a root view catches outside taps and a
 * subclass-supplied content view is laid over it. The constructor builds everything once, in
 * order: root view, content view, the root's tap handler, show/hide animations, then the
 * PopupWindow that wraps the root. Each show calls initView on the content view before displaying
 * it, so subclasses bind their views at show time rather than in the constructor. Subclass fields
 * set after super() are therefore already assigned when initView runs.
 */
package com.velviria.almanac.base.view.dailog;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.velviria.almanac.base.R;

import oms.mmc.util.LogUtil;

public abstract class BasePopWindow2 {
	private Animation mShowAnim;
	private Animation mDismissAnim;

	private PopupWindow mPopupWindow;
	private ViewGroup mRootView;
	private View mContentView;
	private Context mContext;
	private LayoutInflater mInflater;

	/**
	 * The root view must not be null, or the constructor throws; a null content view is only
	 * logged and is not attached.
	 */
	public BasePopWindow2(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRootView = (ViewGroup) createRootView(context, mInflater);
		if (mRootView == null) {
			throw new RuntimeException("You must define a RootView.");
		}

		mContentView = createContentView(context, mRootView, mInflater);
		// Tapping the root dismisses with the out animation first, then calls the onOutsideClick
		// hook.
		mRootView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				onOutsideClick();
			}
		});

		if (mContentView != null) {
			addContentView(mRootView, mContentView);
		} else {
			LogUtil.log("no conentview found");
		}
		mShowAnim = AnimationUtils.loadAnimation(context,
				R.anim.oms_mmc_popup_in);
		mDismissAnim = AnimationUtils.loadAnimation(context,
				R.anim.oms_mmc_popup_out);

		// The window covers the whole screen, and the final true makes it focusable. It gets a
		// transparent ColorDrawable as its background, and the soft keyboard resizes it instead of
		// covering it.
		mPopupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	public void dismiss() {
		dismissWithAnim(true);
	}

	/**
	 * The window is dismissed before the out animation starts on the content view.
	 */
	public void dismissWithAnim(boolean isAnim) {
		mPopupWindow.dismiss();
		if (isAnim) {
			mContentView.startAnimation(mDismissAnim);
		}
	}

	/**
	 * Picks the platform dimension for the current orientation and returns 0 when the platform
	 * does not define it.
	 */
	protected int getNavigationBarHeight() {
		int result = 0;
		Resources resources = mContext.getResources();
		int orientation = resources.getConfiguration().orientation;
		int resourceId =0;
		resourceId = orientation == Configuration.ORIENTATION_PORTRAIT ? resources
				.getIdentifier("navigation_bar_height", "dimen", "android") : resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android");
		if (resourceId > 0) {
			result = resources.getDimensionPixelSize(resourceId);
		}
		return result;
	}

	protected Context getContext() {
		return mContext;
	}

	protected void addContentView(ViewGroup rootView, View contentView) {
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		rootView.addView(contentView, p);
	}

	protected View createRootView(Context context, LayoutInflater inflater) {
		return inflater.inflate(R.layout.alc_base_popwindow, null);
	}

	protected abstract View createContentView(Context context, View rootView,
			LayoutInflater inflater);

	protected abstract void initView(Context context, View contentView);

	protected void onOutsideClick() {
	}

	public void showAtBottom(View parent, int yoff) {
		showAtBottomWithAnim(parent, yoff, true);
	}

	/**
	 * The popup is pinned to the parent's window bottom with offsets 0, 0; initView is rerun on
	 * every call.
	 */
	public void showAtBottomWithAnim(View parent, int yoff, boolean isAnim) {
		initView(mContext, mContentView);
		mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		if (isAnim) {
			mContentView.startAnimation(mShowAnim);
		}
	}

	public void showAtBottomAnimated(View parent, boolean isAnim) {
		showAtBottomWithAnim(parent, 0, isAnim);
	}

}
