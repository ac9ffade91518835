/*
 * A ViewGroup whose onLayout is empty, so any child added to it is never positioned by this
 * layout; the constructors only pass through to ViewGroup.
 */
package com.velviria.almanac.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TextMoveLayout extends ViewGroup {


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public TextMoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextMoveLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
