/*
 * Wraps each content view in a layout built by an MMCController, which owns the top bar, bottom
 * bar and ad view. The activity forwards its lifecycle callbacks and title changes to that
 * controller. The controller's onCreate runs in onCreate, and setContentView hands the caller's
 * view to it, installs the controller's content view instead, then calls setupView. setupView
 * passes the bars, title text and top buttons to protected hooks for subclasses to override. The
 * request and is methods simply forward flags to and from the controller.
 */
package com.velviria.almanac.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.base.R;

import helper.MMCController;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class AlcBaseActionBarActivity extends oms.mmc.app.BaseActionBarActivity {
    /**
     * Created when the instance is built, so it already exists before onCreate and before any
     * request call a subclass makes ahead of super.onCreate.
     */
    MMCController mBaseMMCController = new MMCController();

    public MMCAdView getAdView() {
        return mBaseMMCController.getAdView();
    }

    public MMCTopBarView getTopBarView() {
        return mBaseMMCController.getTopBarView();
    }

    /**
     * Looked up in the installed content, so the result is null until setContentView has run.
     */
    public ViewGroup getBottomLayout() {
        return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
    }

    public MMCBottomBarView getBottomBarView() {
        return mBaseMMCController.getBottomBarView();
    }

    /**
     * Returns the same controller value as isShowAdsView.
     */
    public boolean isShowingAdsView() {
        return mBaseMMCController.isShowAdsView();
    }

    public boolean isShowTopView() {
        return mBaseMMCController.isShowTopView();
    }

    public boolean isShowBottomView() {
        return mBaseMMCController.isShowBottomView();
    }

    public boolean isShowAdsSizeView() {
        return mBaseMMCController.isShowAdsSizeView();
    }

    public void requestAdsSize(boolean enable) {
        mBaseMMCController.requestAdsSize(enable);
    }

    public void requestAds(boolean enable) {
        mBaseMMCController.requestAds(enable);
    }

    public void requestBottomView(boolean enable) {
        mBaseMMCController.requestBottomView(enable);
    }

    public void requestTopView(boolean enable) {
        mBaseMMCController.requestTopView(enable);
    }

    public void requestFloatTopView(boolean enable) {
        mBaseMMCController.requestFloatTopView(enable);
    }

    public boolean isShowAdsView() {
        return mBaseMMCController.isShowAdsView();
    }

    public boolean isFirstActivity() {
        return mBaseMMCController.isFirstActivity();
    }

    public void setFirstActivity(boolean enable) {
        mBaseMMCController.setFirstActivity(enable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AlmanacApplication) getApplicationContext()).onAppInit();
        mBaseMMCController.onCreate(this, savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the root element's layout params from XML are not kept; the
        // next overload applies MATCH_PARENT in both directions instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The controller takes the caller's view and super receives the controller's wrapper, so
        // findViewById searches both the bars and the caller's layout.
        mBaseMMCController.setContentView(view);
        super.setContentView(mBaseMMCController.getContentView(), params);
        // Runs on every setContentView call, so the hooks below run again each time the content is
        // replaced.
        setupView();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The controller reports false when it did not take the title, and only then does the
        // platform title get set.
        if (!mBaseMMCController.applyTitle(title)) {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (!mBaseMMCController.applyTitle(titleId)) {
            super.setTitle(titleId);
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBaseMMCController.onDestroy();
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

    protected void setupTopBarView(MMCTopBarView topBar) {}

    protected void setupBottomBarView(MMCBottomBarView bottomBar) {}

    protected void setupTopTitle(TextView title) {}

    /**
     * By default the top-left button finishes the activity; an override that skips super loses
     * that behaviour.
     */
    protected void setupTopLeftBottom(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                finish();
            }
        });
    }

    protected void setupTopRightBottom(Button rightButton) {}
}
