/*
 * A ViewPager whose swipe paging can be switched off with setScrollable, and whose one-argument
 * setCurrentItem always jumps without the smooth-scroll animation.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean enableScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While scrolling is off, touches are never intercepted, so child views still receive
        // them.
        if (!this.enableScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    public void setScrollable(boolean isScrollable) {
        enableScroll = isScrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While scrolling is off, no touch is consumed, so a drag cannot move between pages.
        return enableScroll && super.onTouchEvent(event);
    }

    public boolean isScrollable() {
        return enableScroll;
    }

}
