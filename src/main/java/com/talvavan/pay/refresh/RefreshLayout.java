/*
 * A SwipeRefreshLayout subclass that keeps the parent's check for whether the child can scroll up.
 * setRefreshHandler records a target view.
 */
package com.talvavan.pay.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.scroll.ScrollChecker;

/** Swipe Refresh Layout 刷新 **/
public class RefreshLayout extends SwipeRefreshLayout {

    private View mTarget;
    private ScrollChecker mRefreshHandler;

    public RefreshLayout(Context context) {
        // Used when the view is built in code; it delegates to the attribute constructor with null
        // attributes.
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        return super.canChildScrollUp();
    }

    public void setRefreshHandler(ScrollChecker handler, View target) {
        mTarget = target;
    }
}
