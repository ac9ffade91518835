/*
 * Grid of calendar cells that are seven columns wide. onMeasure derives the cell width from the
 * available width and caps the height at verticalCount cells. After the children are drawn,
 * dispatchDraw paints iconDrawable over the child at selectedPosition, enlarged on each side by a
 * spacing margin. selectedPosition is a child index among the views currently laid out, not an
 * adapter position.
 */
package com.velviria.almanac.perpetualcalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import oms.mmc.util.StringUtils;
import oms.mmc.util.BrowserUtil;

public class YueLiGridView extends GridView {
    /**
     * -1 means no highlight; any value at or past the child count is also skipped.
     */
    int selectedPosition = -1;
    Drawable iconDrawable;
    private int cellWidth = -1;
    private int verticalCount = 4;

    public YueLiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (iconDrawable == null) {
            return;
        }
        // The highlight is drawn only when a drawable is set, a position is chosen, and that child
        // exists, so an unset state draws nothing.
        if (selectedPosition == -1) {
            return;
        }
        if (selectedPosition >= getChildCount()) {
            return;
        }
        View ac_action_today = getChildAt(selectedPosition);

        int spaceY = 0;
        int spaceX = 0;
        // When the feature flag is on, the grid's own spacings are used; otherwise a fixed 5dp
        // margin is applied both ways.
        if (StringUtils.isFeatureEnabled()) {
            spaceY = getVerticalSpacing();
            spaceX = getHorizontalSpacing();
        } else {
            spaceY = BrowserUtil.dp2px(getContext(), 5);
            spaceX = spaceY;
        }

        // Drawn after super.dispatchDraw, so the icon lies on top of the cell it surrounds.
        iconDrawable.setBounds(ac_action_today.getLeft() - spaceX, ac_action_today.getTop() - spaceY, ac_action_today.getRight() + spaceX, ac_action_today.getBottom() + spaceY);
        iconDrawable.draw(canvas);
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public int getVerticalCount() {
        return verticalCount;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Rounded to the nearest pixel: 720px wide with 20px padding on each side gives
        // (int)(680/7 + 0.5) = 97, and 4 rows cap the height at 388.
        int itemWidth = (int) (((width - getPaddingLeft() - getPaddingRight()) / 7f) + 0.5f);
        cellWidth = itemWidth;
        int itemHeight = verticalCount * itemWidth;

        // AT_MOST lets the grid be shorter than verticalCount rows but never taller.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.AT_MOST));
    }

    /**
     * onMeasure recomputes cellWidth, so a value set here lasts only until the next measure pass.
     */
    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    public void setIconResource(int resId) {
        iconDrawable = getResources().getDrawable(resId);
    }

    /**
     * Read by the next onMeasure to cap the height at count times the cell width.
     */
    public void setVerticalCount(int count) {
        this.verticalCount = count;
    }
}
