/*
 * Activity base that wraps any content a subclass sets inside a container built by an
 * MMCController, which supplies the top bar, bottom bar and ad view. All three setContentView
 * overloads end in the (View, LayoutParams) one. That overload gives the view to the controller,
 * installs the controller's content view as the real content, and then runs the bar setup hooks.
 * Lifecycle calls reach the superclass first and the controller second. setTitle lets the
 * controller take the title before falling back to the framework.
 */
package oms.mmc.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import helper.MMCController;

import oms.mmc.R;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BaseMMCActionBarActivity extends BaseActionBarActivity {
	MMCController mBaseMMCController = new MMCController();

	/**
	 * Bar configuration hooks run first; the title view and both buttons are fetched only after
	 * setupTopBarView returns, so a layout swapped there is the one that gets wired.
	 */
	private void setupView() {
		MMCTopBarView topBarView = mBaseMMCController.getTopBarView();
		MMCBottomBarView bottomBarView = mBaseMMCController.getBottomBarView();
		setupTopBarView(topBarView);
		setupBottomBarView(bottomBarView);

		setupTopTitle(topBarView.getTopTextView());
		setupTopLeftBottom(topBarView.getLeftButton());
		setupTopRightBottom(topBarView.getRightButton());
	}

	public MMCAdView getAdView() {
		return mBaseMMCController.getAdView();
	}

	public MMCBottomBarView getBottomBarView() {
		return mBaseMMCController.getBottomBarView();
	}

	/**
	 * Looks the id up in the current content, so it returns null until setContentView has
	 * installed a layout that holds it.
	 */
	public ViewGroup getBottomLayout() {
		return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
	}

	public MMCTopBarView getTopBarView() {
		return mBaseMMCController.getTopBarView();
	}

	public boolean isFirstActivity() {
		return mBaseMMCController.isFirstActivity();
	}

	public boolean isShowAdsSizeView() {
		return mBaseMMCController.isShowAdsSizeView();
	}

	public boolean isShowAdsView() {
		return mBaseMMCController.isShowAdsView();
	}

	public boolean isShowBottomView() {
		return mBaseMMCController.isShowBottomView();
	}

	public boolean isShowTopView() {
		return mBaseMMCController.isShowTopView();
	}

	public boolean isShowingAdsView() {
		return mBaseMMCController.isShowAdsView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A subclass normally calls setContentView after super.onCreate, so the controller has
		// already had its onCreate by the time it wraps the content.
		mBaseMMCController.onCreate(this, savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mBaseMMCController.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mBaseMMCController.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mBaseMMCController.onResume();
	}

	public void requestAds(boolean show) {
		mBaseMMCController.requestAds(show);
	}

	public void requestAdsSize(boolean show) {
		mBaseMMCController.requestAdsSize(show);
	}

	public void requestBottomView(boolean show) {
		mBaseMMCController.requestBottomView(show);
	}

	public void requestFloatTopView(boolean show) {
		mBaseMMCController.requestFloatTopView(show);
	}

	public void requestTopView(boolean show) {
		mBaseMMCController.requestTopView(show);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the root's XML layout params; the View overload then
		// applies MATCH_PARENT in both directions.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	public void setFirstActivity(boolean isFirst) {
		mBaseMMCController.setFirstActivity(isFirst);
	}

	@Override
	public void setTitle(CharSequence title) {
		// applyTitle returns false when the controller does not take the title, and only then does
		// the framework title change.
		if (!mBaseMMCController.applyTitle(title)) {
			super.setTitle(title);
		}
	}

	protected void setupBottomBarView(MMCBottomBarView bottomBarView) {}

	protected void setupTopBarView(MMCTopBarView topbar) {}

	protected void setupTopLeftBottom(Button leftBtn) {
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void setupTopRightBottom(Button rightBtn) {}

	protected void setupTopTitle(TextView textview) {}

	@Override
	public void setContentView(View view) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(view, params);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		mBaseMMCController.setContentView(view);
		super.setContentView(mBaseMMCController.getContentView(), params);
		setupView();
	}

	@Override
	public void setTitle(int titleId) {
		if (!mBaseMMCController.applyTitle(titleId)) {
			super.setTitle(titleId);
		}
	}
}
