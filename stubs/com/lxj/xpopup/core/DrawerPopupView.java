// Stand-in for XPopup's DrawerPopupView (com.lxj:xpopup, not served): a drawer along the start edge of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class DrawerPopupView extends BasePopupView {
    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        drawerContentContainer = getContainer();
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        // The drawer always opens on the start edge here; XPopup can open it from either side and
        // lets the user drag it.
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START);
    }
}
