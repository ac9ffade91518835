/*
 * A LinearLayout, horizontal unless its XML says otherwise, with no children of its own; the
 * one-argument constructor passes null attributes to the two-argument one.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 页面底栏，页面在 setupBottomBarView 里放入自己的按钮。
 */
public class MMCBottomBarView extends LinearLayout {

    public MMCBottomBarView(Context context) {
        this(context, null);
    }

    public MMCBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
