/*
 * Implementations decide per target view; true means the view can still scroll up.
 */
package app.scroll;

import android.view.View;

/**
 * Tells a refresh layout whether its target view can still scroll up.
 */
public interface ScrollChecker {

    boolean canScrollUp(View targetView);
}
