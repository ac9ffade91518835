/*
 * A RelativeLayout holding two flags that its setters switch independently. The constructors add
 * no setup, so both flags are on after inflation.
 */
package com.velviria.almanac.base.view.recyclerview.recyclerview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 包住可拉动列表的布局，下拉刷新与上拉加载可分别关闭
 */
public class PullToRefreshLayout extends RelativeLayout {

    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }
}
