/*
 * Reserves room under each item for the theme's list divider and draws it there. It consults the
 * sticky header decoration so that no line sits just above a new group's header. getItemOffsets
 * and onDraw share hasLine, which keeps the reserved space and the drawn line in step.
 */
package oms.mmc.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.decoration.stick.StickyRecyclerHeadersDecoration;

/**
 * 带悬停头部的列表的分割线：每项下方画线，下一项开始新一组（有头部）时不画，最后一项按 drawLastLine 决定
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final boolean mDrawLastLine;
    private final StickyRecyclerHeadersDecoration mHeadersDecoration;

    public DividerDecoration(Context context, boolean drawLastLine, StickyRecyclerHeadersDecoration headersDecoration) {
        // The divider comes from the theme's listDivider; if the theme gives none, hasLine is
        // always false and nothing is drawn or reserved.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mDrawLastLine = drawLastLine;
        mHeadersDecoration = headersDecoration;
    }

    private boolean hasLine(RecyclerView parent, int position) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position == RecyclerView.NO_POSITION || mDivider == null) {
            return false;
        }
        if (position == count - 1) {
            return mDrawLastLine;
        }
        // With header ids 1, 1, 2: item 0 gets a line, item 1 does not because item 2 opens a new
        // group, and item 2, the last, follows drawLastLine.
        return !mHeadersDecoration.hasNewHeader(position + 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasLine(parent, parent.getChildAdapterPosition(view))) {
            outRect.bottom = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(parent, parent.getChildAdapterPosition(child))) {
                // The line starts at the child's bottom edge, inside the space that getItemOffsets
                // reserved.
                int top = child.getBottom();
                mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
        }
    }
}
