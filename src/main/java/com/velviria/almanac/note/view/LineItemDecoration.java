/*
 * Draws divider lines between a RecyclerView's children for either a linear or a grid arrangement,
 * using one drawable that both constructors load. The constructor maps its orientation argument to
 * one of four mode values, with 0 and 1 swapped, and onDraw reads that stored mode on each draw to
 * choose the linear or the grid routine. Each line is centred on a child's bottom or right edge,
 * its thickness comes from the drawable's intrinsic height, and horizontal lines are inset 20px at
 * both ends.
 */
package com.velviria.almanac.note.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.note.R;

/**
 * @desc 画分割线
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * These are values of the stored mode, not of the constructor argument: a constructor turns
     * argument 0 into 1 (or 3) and argument 1 into 0 (or 2).
     */
    public static final int LINEAR_LAYOUT_ORIENTATION_HORIZONTAL = 1;// 横向
    public static final int LINEAR_LAYOUT_ORIENTATION_VERTICAL = 0;// 纵向
    public static final int GRID_LAYOUT_ORIENTATION_HORIZONTAL = 3;
    public static final int GRID_LAYOUT_ORIENTATION_VERTICAL = 2;


    /**
     * Stays -1 when the constructor argument is neither 0 nor 1; onDraw then matches no branch and
     * draws nothing.
     */
    private int orientation = -1;

    /**
     * Holds the number of items per row or column in grid mode. The grid routine divides by it, so
     * it must be nonzero there. The linear constructor leaves it at 0, and the linear routine
     * never reads it.
     */
    private int rawOrColumnSum = 0;//gridLayout时，列数或行数

    private Drawable myDivider = null;

    /**
     * Argument 0 stores the horizontal linear mode, which draws vertical lines; argument 1 stores
     * the vertical linear mode, which draws horizontal lines.
     */
    public LineItemDecoration(Context context, int orientation) {
        myDivider = context.getResources().getDrawable(R.drawable.alc_home_note_rv_line);
        if (orientation == LINEAR_LAYOUT_ORIENTATION_VERTICAL) {
            this.orientation = LINEAR_LAYOUT_ORIENTATION_HORIZONTAL;
        } else if (orientation == LINEAR_LAYOUT_ORIENTATION_HORIZONTAL) {
            this.orientation = LINEAR_LAYOUT_ORIENTATION_VERTICAL;
        }
    }

    /**
     * Uses the same swap for grids: argument 0 gives mode 3 (GRID_LAYOUT_ORIENTATION_HORIZONTAL)
     * and argument 1 gives mode 2 (GRID_LAYOUT_ORIENTATION_VERTICAL).
     */
    public LineItemDecoration(Context context, int gridOrientaion, int rawOrColumnSum) {
        myDivider = context.getResources().getDrawable(R.drawable.alc_home_note_rv_line);
        if (gridOrientaion == LINEAR_LAYOUT_ORIENTATION_VERTICAL) {
            this.orientation = GRID_LAYOUT_ORIENTATION_HORIZONTAL;
        } else if (gridOrientaion == LINEAR_LAYOUT_ORIENTATION_HORIZONTAL) {
            this.orientation = GRID_LAYOUT_ORIENTATION_VERTICAL;
        }
        this.rawOrColumnSum = rawOrColumnSum;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // 没有子项时无分割线可画
        if (parent.getChildCount() == 0) {
            return;
        }
        if (orientation == LINEAR_LAYOUT_ORIENTATION_HORIZONTAL || orientation == LINEAR_LAYOUT_ORIENTATION_VERTICAL) {
            linearLayoutDrawItemDecoration(canvas, parent);//线性布局,水平时，画垂直分割线。
        } else if (orientation == GRID_LAYOUT_ORIENTATION_HORIZONTAL || orientation == GRID_LAYOUT_ORIENTATION_VERTICAL) {
            gridLayoutItemDecoration(canvas, parent);
        }

    }

    /**
     * 线性布局，画笔记本分割线。
     *
     * @param canvas
     * @param parent
     */
    private void linearLayoutDrawItemDecoration(Canvas canvas, RecyclerView parent) {

        int childCount = parent.getChildCount();
        View mLastView = parent.getChildAt(0);
        int viewLeft = 0;
        int viewTop = 0;
        int viewRight = 0;
        int viewBottom = 0;
        int margen = 0;//分割线左右边距。
        // The intrinsic height sets the thickness of both horizontal and vertical lines. Half of
        // it goes on each side of the edge with integer division, so a height of 3 yields a band 2
        // pixels thick.
        int dividerWidth = myDivider.getIntrinsicHeight();
        if (orientation == LINEAR_LAYOUT_ORIENTATION_VERTICAL) {//竖直滑动时
            //要画的是横线/
            viewLeft = parent.getLeft();
            viewRight = parent.getRight();
            margen = 20;
            // Starting at 1 draws childCount - 1 lines, one under each child except the last.
            // mLastView lags one step behind i, so with 4 children the lines sit under children 0,
            // 1 and 2.
            for (int i = 1; i < childCount; i++) {
                viewBottom = mLastView.getBottom() + dividerWidth / 2;
                viewTop = mLastView.getBottom() - dividerWidth / 2;
                myDivider.setBounds(viewLeft + margen, viewTop, viewRight - margen, viewBottom);
                myDivider.draw(canvas);
                mLastView = parent.getChildAt(i);
            }
        } else if (orientation == LINEAR_LAYOUT_ORIENTATION_HORIZONTAL) {//水平滑动时
            //要画的是竖线/
            viewTop = mLastView.getTop();
            viewBottom = mLastView.getBottom();
            margen = 0;
            for (int i = 1; i < childCount; i++) {
                viewRight = mLastView.getRight() + dividerWidth / 2;
                viewLeft = mLastView.getRight() - dividerWidth / 2;
                myDivider.setBounds(viewLeft, viewTop + margen, viewRight, viewBottom - margen);
                myDivider.draw(canvas);
                mLastView = parent.getChildAt(i);
            }
        }
    }

    private void gridLayoutItemDecoration(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int allLineNum = this.rawOrColumnSum;
        // Equals ceil(childCount / allLineNum) - 1. With 7 children and 3 per row, 7/3 = 2, minus
        // 1, plus 1 for the remainder, gives 2; with 6 children it gives 1.
        int horizontalLineNum = childCount / allLineNum - 1 + (childCount % allLineNum == 0 ? 0 : 1);//水平线条数据

        View mLastView = parent.getChildAt(0);

        int viewLeft = 0;
        int viewTop = 0;
        int viewRight = 0;
        int viewBottom = 0;

        int margen = 0;//分割线头尾边距。
        int dividerWidth = myDivider.getIntrinsicHeight();

        if (orientation == GRID_LAYOUT_ORIENTATION_VERTICAL) {//纵向滑动时。
            viewLeft = parent.getLeft();
            viewRight = parent.getRight();
            margen = 20;
            for (int i = 0; i < horizontalLineNum; i++) {
                // Child i * allLineNum starts each row, and its bottom marks that row's lower
                // edge; the last row gets no line. With 7 children in rows of 3, children 0 and 3
                // are used.
                mLastView = parent.getChildAt(i * allLineNum);
                viewBottom = mLastView.getBottom() + dividerWidth / 2;
                viewTop = mLastView.getBottom() - dividerWidth / 2;
                myDivider.setBounds(viewLeft + margen, viewTop, viewRight - margen, viewBottom);
                myDivider.draw(canvas);

            }
            // Column lines span the parent from top to bottom with no inset.
            viewTop = parent.getTop();
            viewBottom = parent.getBottom();
            margen = 0;
            // At most allLineNum - 1 separators between columns, so nothing is drawn after the last
            // column.
            for (int i = 0; i < allLineNum - 1 && i < childCount; i++) {
                // Only first-row children are read, so each column's line falls on the right edge
                // of that column's first child.
                mLastView = parent.getChildAt(i);
                viewRight = mLastView.getRight() + dividerWidth / 2;
                viewLeft = mLastView.getRight() - dividerWidth / 2;
                myDivider.setBounds(viewLeft, viewTop + margen, viewRight, viewBottom - margen);
                myDivider.draw(canvas);
            }
        } else if (orientation == GRID_LAYOUT_ORIENTATION_HORIZONTAL) {//横向滑动时
            viewTop = parent.getTop();
            viewBottom = parent.getBottom();
            margen = 0;
            // The inclusive bound draws ceil(childCount / allLineNum) lines, one after every group
            // including the last. i * allLineNum stays below childCount: 7 children in groups of 3
            // read children 0, 3 and 6.
            for (int i = 0; i <= horizontalLineNum; i++) {
                mLastView = parent.getChildAt(i * allLineNum);
                viewRight = mLastView.getRight() + dividerWidth / 2;
                viewLeft = mLastView.getRight() - dividerWidth / 2;
                myDivider.setBounds(viewLeft, viewTop + margen, viewRight, viewBottom - margen);
                myDivider.draw(canvas);
            }
            viewLeft = parent.getLeft();
            viewRight = parent.getRight();
            margen = 20;
            // Horizontal lines use the bottom edges of up to the first allLineNum children and keep the
            // 20px end margin.
            for (int i = 0; i < allLineNum && i < childCount; i++) {
                mLastView = parent.getChildAt(i);
                viewBottom = mLastView.getBottom() + dividerWidth / 2;
                viewTop = mLastView.getBottom() - dividerWidth / 2;
                myDivider.setBounds(viewLeft + margen, viewTop, viewRight - margen, viewBottom);
                myDivider.draw(canvas);
            }
        }
    }
}
