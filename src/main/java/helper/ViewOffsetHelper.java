/*
 * Copies the slide fraction unchanged into the view's alpha; nothing clamps it, so the caller
 * keeps it within 0 to 1.
 */
package helper;

import android.view.View;

/**
 * Follows a sliding layout's open fraction on one of its views.
 */
public final class ViewOffsetHelper {

    /**
     * offset 0 is shut, 1 fully open: the view fades with it.
     */
    public static void setOffset(View view, float offset) {
        view.setAlpha(offset);
    }
}
