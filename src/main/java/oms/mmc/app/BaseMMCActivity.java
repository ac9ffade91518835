/*
 * Same content-wrapping scheme as the action-bar base, built on BaseActivity. An MMCController
 * wraps the subclass's view with top and bottom bars, every setContentView overload ends in the
 * (View, LayoutParams) one, and the bar hooks run afterwards. setTitle tries the controller before
 * the framework, and lifecycle calls reach the controller after the superclass.
 */
package oms.mmc.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import helper.MMCController;

import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BaseMMCActivity extends BaseActivity {
	MMCController controller = new MMCController();

	/**
	 * Must run after setContentView, because the bars belong to the wrapped content.
	 */
	private void setupView() {
		MMCTopBarView topBarView = controller.getTopBarView();
		MMCBottomBarView bottomBarView = controller.getBottomBarView();
		setupTopBarView(topBarView);
		setupBottomBarView(bottomBarView);

		setupTopTitle(topBarView.getTopTextView());
		setupTopLeftBottom(topBarView.getLeftButton());
		setupTopRightBottom(topBarView.getRightButton());
	}

	public void requestTopView(boolean show) {
		controller.requestTopView(show);
	}

	protected void setupBottomBarView(MMCBottomBarView bottomBarView) {}

	protected void setupTopBarView(MMCTopBarView topbar) {}

	/**
	 * By default the left button finishes the activity; subclasses override this hook to replace
	 * that action.
	 */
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		controller.onCreate(this, savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		controller.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		controller.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		controller.onResume();
	}

	@Override
	public void setContentView(int layoutResID) {
		// With no parent, the inflated root keeps no layout params, so the next overload supplies
		// MATCH_PARENT ones.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setTitle(CharSequence title) {
		if (!controller.applyTitle(title)) {
			super.setTitle(title);
		}
	}

	@Override
	public void setContentView(View view) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(view, params);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// The superclass installs the controller's content view, not the subclass view, so the
		// controller has to receive the view before that call.
		controller.setContentView(view);
		super.setContentView(controller.getContentView(), params);
		setupView();
	}

	@Override
	public void setTitle(int titleId) {
		if (!controller.applyTitle(titleId)) {
			super.setTitle(titleId);
		}
	}
}
