/*
 * Callbacks for a HighLightView guide mask: only onDismiss must be implemented, while onShow and
 * onSkip default to doing nothing.
 */
package highlight;

import oms.mmc.lib_highlight.HighLightView;

/**
 * Told when a guide mask is shown and when it goes away.
 */
public interface HighLightListener {

    default void onShow(HighLightView highLightView) {
    }

    /** Told when the mask is tapped away instead of the tip. */
    default void onSkip(HighLightView highLightView) {
    }

    void onDismiss(HighLightView highLightView);
}
