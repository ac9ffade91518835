/*
 * Holds the current HighLightView and hands it to the HighLightDisplayer given at construction.
 * Setting a new view shows it at once. showHighLight shows the stored one again and does nothing
 * while none has been set.
 */
package highlight;

import oms.mmc.lib_highlight.HighLightView;

/**
 * 高光指导类
 *
 * <p>通过 {@link HighLightDisplayer#show(HighLightView)} 展示 highLightView。</p>
 * <p>注意：每次更改，都要新设置一次{@link #setHighLightView}。</p>
 */

public class HighLightGuide {

    private HighLightView highLightView;
    private HighLightDisplayer callback;

    public HighLightGuide(HighLightDisplayer callback) {
        this.callback = callback;
    }

    public void setHighLightView(HighLightView highLightView) {
        this.highLightView = highLightView;
        showHighLight();
    }

    public void showHighLight() {
        if (highLightView != null) {
            callback.show(highLightView);
        }
    }

}
