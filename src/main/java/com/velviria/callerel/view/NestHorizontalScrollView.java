/*
 * A HorizontalScrollView that refuses every touch: both touch callbacks return false, so events go
 * on to the enclosing layout, while scrolling done by code through scrollTo still moves the
 * content.
 */
package com.velviria.callerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The goods row's scroll view inside ShengPinLayout: the layout drags and flings it by scrollTo, so
 * it takes no touch of its own and leaves every gesture to the layout around it.
 */
public class NestHorizontalScrollView extends HorizontalScrollView {

    public NestHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroll bar is hidden because the user never drags this view directly.
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
