/*
 * A ScrollView whose scrolling can be switched off: while the flag is false, both touch hooks
 * return false without calling the superclass, so the view neither intercepts nor consumes
 * touches.
 */
package com.velviria.almanac.weather.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 日历会动的ScrollView，可设置是否可以滚动
 * 
 */
public class CalLockScrollView extends ScrollView {

    /**
     * Starts true, so the view scrolls normally until setEnableScore(false) is called.
     */
    private boolean enableScore = true;

    public CalLockScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	return enableScore?super.onInterceptTouchEvent(ev):enableScore;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	return enableScore?super.onTouchEvent(ev):enableScore;
    }

    public void setEnableScore(boolean enableScore) {
		this.enableScore = enableScore;
	}
}
