// Stand-in for XPopup's PositionPopupView (com.lxj:xpopup, not served): a popup at the top start corner of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = getContainer();
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        // The popup stays fixed at the top start corner; XPopup moves it by the x and y offsets
        // set in its popup info.
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }
}
