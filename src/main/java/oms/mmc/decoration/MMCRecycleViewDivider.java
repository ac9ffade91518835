/*
 * Adds space after each item of a linear list and draws the divider in it: below items in a
 * vertical list, and to their right otherwise. hasLine decides both the offset and the drawing,
 * and the two padding setters shorten the line at either end.
 */
package oms.mmc.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表项之间画 divider（纵向列表画在项下方，横向画在右侧）
 */
public class MMCRecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;
    /**
     * True by default, so the last item also gets a line until setNeedBottomLine(false) is called.
     */
    private boolean needBottomLine = true;
    private int padding;
    private int tlPadding;

    /**
     * @param orientation LinearLayoutManager.VERTICAL 或 HORIZONTAL
     */
    public MMCRecycleViewDivider(Context context, int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    /** 最后一项后面是否也画线 */
    public void setNeedBottomLine(boolean needBottomLine) {
        this.needBottomLine = needBottomLine;
    }

    /** 线右端（横向为下端）留出的距离，px */
    public void setRbPadding(int padding) {
        this.padding = padding;
    }

    /** 线左端（横向为上端）留出的距离，px */
    public void setTlPadding(int padding) {
        this.tlPadding = padding;
    }

    private boolean hasLine(View child, RecyclerView parent) {
        // With five items and needBottomLine false, items 0 to 3 get a line and item 4 does not.
        return needBottomLine || parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // Any orientation other than VERTICAL is treated as horizontal.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line begins past the child's bottom margin, which is where the offset space
                // starts.
                int top = child.getBottom() + params.bottomMargin;
                // Insets shorten the line: with width 1080, no parent padding, tlPadding 40 and
                // padding 20, it runs from 40 to 1060.
                divider.setBounds(parent.getPaddingLeft() + tlPadding, top,
                        parent.getWidth() - parent.getPaddingRight() - padding, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + tlPadding,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - padding);
            }
            divider.draw(c);
        }
    }
}
