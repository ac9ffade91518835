package com.velviria.almanac.fateYunshi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 按总数、行数和比例计算高度的GridView，用于嵌套在ScrollView中
 */
public class GridViewInScrollView extends GridView {
    private int verticalCount = 3;
    private int scale = 2;
    private int columnCount;
    private int count = 9;

    public GridViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();//去掉GirdView横向内边距后的宽度
        // The divisor is computed in floating point. With the defaults, 9 / 3 / 2 = 1.5, so
        // columnWidth is two thirds of the width.
        float columnWidth = width / ((float) count / verticalCount / scale);//获取理想的宽度
        // Adding 0.5 and casting rounds columnWidth to the nearest whole number.
        columnCount = (int) (columnWidth + 0.5f);//这里加0.5是为了四舍五入，并非去尾法
        // The height is capped with AT_MOST at one row size times verticalCount. For example, a
        // width of 300 gives a limit of 600.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(columnCount * verticalCount, MeasureSpec.AT_MOST));
    }

    /**
     * Set count together with scale and verticalCount so the divisor in onMeasure stays at least
     * 1.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setVerticalCount(int verticalCount) {
        this.verticalCount = verticalCount;
    }
}
