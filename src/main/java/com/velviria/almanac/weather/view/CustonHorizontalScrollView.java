/*
 * Horizontal scroll container that halves the speed of every fling and, after the framework
 * handles each scroll change, passes the new and old offsets to at most one registered listener.
 */
package com.velviria.almanac.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class CustonHorizontalScrollView extends HorizontalScrollView {

    private ScrollListener listener;

    public CustonHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustonHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void fling(int velocityX) {
        // Halving the velocity shortens each fling, so 3000 px/s starts a fling at 1500 px/s.
        super.fling(velocityX / 2);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional, and a later call to setOnScrollerChange replaces the one held,
        // so only one receives the offsets.
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollerChange(ScrollListener listener) {
        this.listener = listener;
    }

    public interface ScrollListener {
        void onScrollChanged(View v, int l, int t, int oldl, int oldt);
    }
}
