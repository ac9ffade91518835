/*
 * Lets a grid sit inside a scrolling parent and show every row at its full height.
 */
package com.velviria.almanac.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在列表中展开全部行的GridView：高度按内容量出，不自己滚动
 */
public class AlcGridView extends GridView {

    public AlcGridView(Context context) {
        super(context);
    }

    public AlcGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its size in 30 bits, so MAX_VALUE >> 2 is the largest size it can
        // hold. AT_MOST with that size lets GridView measure all of its rows instead of clipping
        // them.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
