/*
 * Builds and owns a page frame: a root FrameLayout holding a vertical column of top bar, content
 * area, ad view and bottom area. The top bar can move out of the column onto the root. onCreate
 * must run first to supply the activity. setContentView builds the frame once, and each later
 * request call re-applies visibility straight away. Requests made before the frame exists only set
 * flags, which take effect when setContentView builds it.
 */
package helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import oms.mmc.R;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * The page frame of the MMC base activities and fragments: it wraps the page's content with a top
 * bar, a banner ad area and a bottom bar, each shown as the page requests.
 */
public class MMCController {

    private Activity activity;
    /**
     * Only the top bar is shown by default; the bottom bar, the ads and floating all stay off
     * until a page asks for them.
     */
    private boolean showTop = true;
    private boolean floatTop;
    private boolean showBottom;
    private boolean showAds;
    private boolean showAdsSize;
    private boolean firstActivity;

    private ViewGroup rootView;
    private FrameLayout baseLayout;
    private MMCTopBarView topBarView;
    private MMCAdView adView;
    private FrameLayout bottomLayout;
    private MMCBottomBarView bottomBarView;

    /**
     * Must run before setContentView, because buildFrame creates every view with this activity.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    /**
     * Puts the page's view into the frame, building the frame on first use; getContentView then
     * returns the frame.
     */
    public void setContentView(View view) {
        if (rootView == null) {
            buildFrame();
        }
        // Clearing first means a second setContentView swaps the page rather than stacking two
        // pages.
        baseLayout.removeAllViews();
        baseLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Re-applying here makes flags set before the frame existed take effect now.
        applyVisibility();
    }

    private void buildFrame() {
        FrameLayout root = new FrameLayout(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        topBarView = new MMCTopBarView(activity);
        baseLayout = new FrameLayout(activity);
        // The fixed ids let findViewById and other code reach the content area and the bottom area
        // inside the frame.
        baseLayout.setId(R.id.oms_mmc_base_layout);
        adView = new MMCAdView(activity);
        bottomLayout = new FrameLayout(activity);
        bottomLayout.setId(R.id.oms_mmc_bottom_layout);
        bottomBarView = new MMCBottomBarView(activity);
        bottomLayout.addView(bottomBarView);

        column.addView(topBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the content all the height the bars leave free.
        column.addView(baseLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(bottomLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView = root;
    }

    /**
     * A floating top bar is laid over the content instead of above it.
     */
    private void applyVisibility() {
        // Requests made before setContentView end here and only keep their flag; setContentView
        // applies them later.
        if (rootView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) topBarView.getParent();
        // baseLayout's parent is the column, so the target is either the root or the column;
        // turning floating on while the bar sits in the column makes parent differ from the root,
        // which moves the bar.
        ViewGroup wanted = floatTop ? rootView : (ViewGroup) baseLayout.getParent();
        if (parent != wanted) {
            parent.removeView(topBarView);
            if (floatTop) {
                // Added last to the root FrameLayout, so it draws on top of the column's content.
                wanted.addView(topBarView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // Index 0 puts the bar back above the content, at the head of the column.
                wanted.addView(topBarView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // GONE rather than INVISIBLE, so a hidden bar gives its space back to the content.
        topBarView.setVisibility(showTop ? View.VISIBLE : View.GONE);
        adView.setVisibility(showAds ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(showBottom ? View.VISIBLE : View.GONE);
    }

    public ViewGroup getContentView() {
        return rootView;
    }

    public View findViewById(int id) {
        // Null until the frame is built.
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * Shows the title in the top bar; false when the page has no top bar, so the caller sets the
     * window title instead.
     */
    public boolean applyTitle(CharSequence title) {
        // topBarView is null until the frame is built, so a title applied before then also gives
        // false.
        if (topBarView == null || !showTop) {
            return false;
        }
        topBarView.getTopTextView().setText(title);
        return true;
    }

    public boolean applyTitle(int titleId) {
        // Gives false after onDestroy, since the activity reference is cleared there.
        return activity != null && applyTitle(activity.getText(titleId));
    }

    public MMCTopBarView getTopBarView() {
        return topBarView;
    }

    public MMCBottomBarView getBottomBarView() {
        return bottomBarView;
    }

    public ViewGroup getBottomLayout() {
        return bottomLayout;
    }

    public MMCAdView getAdView() {
        return adView;
    }

    public void requestTopView(boolean show) {
        showTop = show;
        applyVisibility();
    }

    public void requestFloatTopView(boolean enable) {
        floatTop = enable;
        applyVisibility();
    }

    public void requestBottomView(boolean show) {
        showBottom = show;
        applyVisibility();
    }

    public void requestAds(boolean show) {
        showAds = show;
        applyVisibility();
    }

    public void requestAdsSize(boolean show) {
        // Only stored and reported; nothing in this class applies it to a view.
        showAdsSize = show;
    }

    public boolean isShowTopView() {
        return showTop;
    }

    public boolean isShowBottomView() {
        return showBottom;
    }

    public boolean isShowAdsView() {
        return showAds;
    }

    public boolean isShowAdsSizeView() {
        return showAdsSize;
    }

    public boolean isFirstActivity() {
        return firstActivity;
    }

    public void setFirstActivity(boolean first) {
        // Only stored and returned; the frame does not read it.
        firstActivity = first;
    }

    public void onResume() {
        // adView is null until the frame is built, so lifecycle calls made before then do nothing.
        if (adView != null) {
            adView.onResume();
        }
    }

    public void onPause() {
        if (adView != null) {
            adView.onPause();
        }
    }

    public void onDestroy() {
        if (adView != null) {
            adView.onDestroy();
        }
        // Drops the activity reference; after this, applyTitle(int) returns false.
        activity = null;
    }
}
