/*
 * Finds the behavior attached to an app bar inside a CoordinatorLayout and, when it is the custom
 * fling behavior, asks it to stop the fling.
 */
package appbar;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.velviria.almanac.config.behavior.NewsFlingBehavior;

/**
 * Helpers for the pages' collapsing app bars.
 */
public class AppBarUtils {

    /**
     * Stops a fling that the app bar's NewsFlingBehavior still runs, so a paused page does not
     * keep scrolling.
     */
    public static void pause(AppBarLayout appBarLayout) {
        // A null bar is ignored, so callers may pass a view that is not there yet.
        if (appBarLayout == null) {
            return;
        }
        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        // Any other parent or behavior leaves the bar untouched; only NewsFlingBehavior has a
        // fling to stop.
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof NewsFlingBehavior) {
            ((NewsFlingBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior()).stopAppbarLayoutFling(appBarLayout);
        }
    }
}
