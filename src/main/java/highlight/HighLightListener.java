package highlight;

import oms.mmc.lib_highlight.HighLightView;

/**
 * Told when a guide mask is shown and when it goes away.
 */
public interface HighLightListener {

    void onShow(HighLightView highLightView);

    void onDismiss(HighLightView highLightView);
}
