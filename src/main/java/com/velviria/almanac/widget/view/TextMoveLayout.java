package com.velviria.almanac.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * onLayout is empty, so any child added here is never positioned and keeps zero bounds.
 */
public class TextMoveLayout extends ViewGroup {


    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

    }

    public TextMoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextMoveLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
