// Stand-in for percent-support-extends' PercentRelativeLayout (com.zhy:percent-support-extends, not
// served): the code only inflates and binds it, so it lays out as a RelativeLayout.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Percent attributes set on children are ignored here, where the library sizes and places children
 * by them.
 */
public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
