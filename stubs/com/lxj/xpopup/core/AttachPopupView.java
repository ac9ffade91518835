// Stand-in for XPopup's AttachPopupView (com.lxj:xpopup, not served): a popup near the top of the screen, where an attached popup opens.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = getContainer();
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        // The popup always sits at the top centre of the screen here, whereas XPopup places an
        // attached popup next to the view or touch point it is attached to.
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }
}
