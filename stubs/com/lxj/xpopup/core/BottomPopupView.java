// Stand-in for XPopup's BottomPopupView (com.lxj:xpopup, not served): a popup along the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = getContainer();
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        // The content is only pinned to the bottom here, with none of XPopup's slide-in or drag to
        // dismiss.
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
