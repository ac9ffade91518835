/*
 * Fragment base that hands the subclass's view to an MMCController and returns the controller's
 * content view, from which the top bar, bottom bar and ad views are fetched. In onCreateView the
 * subclass supplies its content through getFragmentView, the controller takes it, and the setup
 * hooks configure the bars. onInitView runs after that. Lifecycle calls go to the controller after
 * the superclass, and the request methods toggle the controller's top, bottom and ad areas.
 * Subclasses customise the bars by overriding the empty hooks.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import helper.MMCController;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public abstract class BaseMMCFragment extends BaseFragment {

    /**
     * Receives the activity in onCreate, which the fragment lifecycle always runs before
     * onCreateView.
     */
    MMCController mBaseMMCController = new MMCController();

    @Override
    public <T extends View> T findViewById(int id) {
        // Delegates to the controller instead of getView(), which is still null while onCreateView
        // runs setupView and onInitView.
        return (T) mBaseMMCController.findViewById(id);
    }

    public MMCAdView getAdView() {
        return mBaseMMCController.getAdView();
    }

    public MMCBottomBarView getBottomBarView() {
        return mBaseMMCController.getBottomBarView();
    }

    public ViewGroup getBottomLayout() {
        return mBaseMMCController.getBottomLayout();
    }

    public abstract View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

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

    /**
     * Gives the same result as isShowAdsView.
     */
    public boolean isShowingAdsView() {
        return mBaseMMCController.isShowAdsView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseMMCController.onCreate(getActivity(), savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the controller needs the content view before setupView reads its bars,
        // and onInitView sees the bars already set up.
        View view = getFragmentView(inflater, container, savedInstanceState);
        mBaseMMCController.setContentView(view);
        setupView();
        onInitView();
        return mBaseMMCController.getContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBaseMMCController.onDestroy();
    }

    protected void onInitView() {
    }

    @Override
    public void onPause() {
        super.onPause();
        mBaseMMCController.onPause();
    }

    @Override
    public void onResume() {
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

        // getTopBarView must not return null here, because its child views are read without a
        // check.
        setupTopTitle(topBarView.getTopTextView());
        setupTopLeftBottom(topBarView.getLeftButton());
        setupTopRightBottom(topBarView.getRightButton());
    }

    protected void setupTopBarView(MMCTopBarView bar) {
    }

    protected void setupTopLeftBottom(Button leftBottom) {
        // Default Back behaviour for the top-left button.
        leftBottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentManager supportFragmentManager = getFragmentManager();
                // popBackStackImmediate runs the pop at once and returns false when there is
                // nothing to pop; only then does the activity handle Back itself.
                if (!supportFragmentManager.popBackStackImmediate()) {
                    getActivity().onBackPressed();
                }
            }
        });
    }


    protected void setupTopRightBottom(Button rightBottom) {
    }

    protected void setupTopTitle(TextView title) {
    }

}
