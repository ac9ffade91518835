package highlight;

import oms.mmc.lib_highlight.HighLightView;

/**
 * 展示蒙层的对象。例如对话框
 *
 */
public interface HighLightDisplayer {

    /**
     * 展示蒙层
     */
    void show(HighLightView highLight);

}
