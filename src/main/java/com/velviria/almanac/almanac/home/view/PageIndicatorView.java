/*
 * Row of small dot views, one per page, centred horizontally and vertically; setPageCount rebuilds
 * the dots and setSelectedPage highlights one. With fewer than two pages no dot gets a background,
 * so a single page shows no indicator.
 */
package com.velviria.almanac.almanac.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.velviria.almanac.almanac.R;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    private Context context = null;
    //默认指示器的尺寸
    private int itemSize = 8;
    //默认指示器之间的间距
    private int itemMargin = 5;
    //指示器集合
    private List<View> indicators = null;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // itemSize and itemMargin start as dp values (8 and 5) and are replaced by their pixel
        // sizes here, once per view.
        this.itemSize = display.DensityUtil.dp2px(context, itemSize);
        this.itemMargin = display.DensityUtil.dp2px(context, itemMargin);
    }

    /**
     * 设置指示器的个数
     * @param pageCount 页数
     */
    public void setPageCount(int pageCount) {
        // Each call drops the old dots and child views, so repeated calls never pile up views.
        if (indicators == null) {
            indicators = new ArrayList<View>();
        } else {
            indicators.clear();
            removeAllViews();
        }
        LayoutParams  params = new LayoutParams(itemSize, itemSize);
        params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
        for (int i = 0; i < pageCount; i++) {
            View view = new View(context);
            // A single page gets a dot with no background, which draws nothing.
            if(pageCount>=2){
                view.setBackgroundResource(R.drawable.alc_indicator_normal_bg);
            }
            this.addView(view, params);
            indicators.add(view);
        }
        if(indicators.size()>=2){
            indicators.get(0).setBackgroundResource(R.drawable.alc_indicator_selected_bg);
        }
    }

    /**
     * 选中哪个页数
     * @param index 页的下标
     */
    public void setSelectedPage(int index) {
        // Must follow setPageCount, which creates the list. An index outside 0 to size - 1 leaves
        // every dot in the normal state.
        if(indicators.size()>=2){
            for (int i = 0; i < indicators.size(); i++) {
                if (i == index) {
                    indicators.get(i).setBackgroundResource(R.drawable.alc_indicator_selected_bg);
                } else {
                    indicators.get(i).setBackgroundResource(R.drawable.alc_indicator_normal_bg);
                }
            }
        }
    }
}
