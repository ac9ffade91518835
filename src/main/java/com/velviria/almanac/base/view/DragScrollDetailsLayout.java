/*
 * Declares only the two page states and the callback that receives them; the class itself holds no
 * layout or drag logic.
 */
package com.velviria.almanac.base.view;

/**
 * A page whose lower details part is dragged open over the upper part; listeners hear whether it is
 * open or closed.
 */
public class DragScrollDetailsLayout {

    public enum PageSate {
        CLOSED, OPEN
    }

    public interface OnPageStateChangeListener {
        void onStatueChanged(PageSate pageSate);
    }
}
