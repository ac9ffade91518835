/*
 * Activity base that routes every setContentView through an MMCController, so the layout shown is
 * the controller's content view built from the caller's view, with top bar, bottom bar and ad
 * areas. The layout-id form inflates the view and the view form adds MATCH_PARENT params. Both end
 * in the two-argument overload, which hands the view to the controller, installs the controller's
 * view and then runs the bar setup hooks. Lifecycle calls go to the controller after the
 * superclass, and titles are offered to the controller first.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import helper.MMCController;

import oms.mmc.R;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BaseMMCFragmentActivity extends BaseFragmentActivity {


	MMCController mBaseMMCController = new MMCController();

	public MMCAdView getAdView() {
		return mBaseMMCController.getAdView();
	}

	public MMCBottomBarView getBottomBarView() {
        return mBaseMMCController.getBottomBarView();
    }

	public ViewGroup getBottomLayout() {
		// Looked up by id in the activity's view tree rather than through the controller, so it is
		// null until setContentView has installed the layout.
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

	/**
	 * Targets the base layout container, with the open transition and an unnamed back-stack entry.
	 */
	public void replaceFragment(Fragment fragment) {
		replaceFragment(fragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, null);
	}

	public void replaceFragment(Fragment fragment, int transition, String stackName) {
		replaceFragment(R.id.oms_mmc_base_layout, fragment, transition, stackName);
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
		// Inflated with no parent, so any layout params on the root are dropped and replaced with
		// MATCH_PARENT by setContentView(View).
		View view = getLayoutInflater().inflate(layoutResID, null);
		setContentView(view);
	}

	public void setFirstActivity(boolean bool) {
		mBaseMMCController.setFirstActivity(bool);
	}

	protected void setupBottomBarView(MMCBottomBarView bar) {
	}

	private void setupView() {
		MMCTopBarView topBarView = mBaseMMCController.getTopBarView();
		MMCBottomBarView bottomBarView = mBaseMMCController.getBottomBarView();

		setupTopBarView(topBarView);
		setupBottomBarView(bottomBarView);

		setupTopTitle(topBarView.getTopTextView());
		setupTopLeftBottom(topBarView.getLeftButton());
		setupTopRightBottom(topBarView.getRightButton());
	}

	protected void setupTopBarView(MMCTopBarView bar) {
	}

	/**
	 * Pops the support back stack, or falls back to the normal back press when nothing is left to
	 * pop.
	 */
	protected void setupTopLeftBottom(Button leftBottom) {
		leftBottom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentManager supportFragmentManager = getSupportFragmentManager();
				if (!supportFragmentManager.popBackStackImmediate()) {
					onBackPressed();
				}
			}
		});
	}

	protected void setupTopRightBottom(Button rightBottom) {
	}

	protected void setupTopTitle(TextView title) {
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// The controller must get the view before getContentView is read, and setupView runs last,
		// after the controller's view is installed, so the hooks can reach the bars.
		mBaseMMCController.setContentView(view);
		super.setContentView(mBaseMMCController.getContentView(), params);
		setupView();
	}
	
	@Override
	public void setTitle(int titleId) {
		// The window title changes only when applyTitle returns false, meaning the controller did
		// not take the title.
		if(!mBaseMMCController.applyTitle(titleId)){
			super.setTitle(titleId);
		}
	}
	
	@Override
	public void setTitle(CharSequence title) {
		if(!mBaseMMCController.applyTitle(title)){
			super.setTitle(title);
		}
	}

}
