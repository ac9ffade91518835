/*
 * Adds top gaps above the items of a RecyclerView whose adapter is a RecommendAdapter, and paints
 * group headers into them. getItemOffsets reserves 48dp above rows that start a group and 12dp
 * above the rest. onDraw fills those gaps under the items and writes each visible group name.
 * onDrawOver then paints a white sticky header at the top padding for the first visible item's
 * group, which is pushed upward when the next row starts a new group. The paints and textRect are
 * shared by all three methods, so colors set on headPaint carry over between draws.
 */
package com.velviria.almanac.almanac.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import display.DensityUtil;

public class RecommendDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted to pixels once, when the decoration is built; used for the reserved gap and the
     * header drawing.
     */
    private final int groupHeaderHeight = DensityUtil.dpToPx(48);
    private final Paint headPaint;
    private final Paint dividerPaint;
    private final Paint textPaint;
    private final Rect textRect;

    {
        headPaint = new Paint();
        headPaint.setColor(Color.WHITE);

        dividerPaint = new Paint();
        // A transparent paint, so the 12dp gap rectangles drawn in onDraw leave whatever is behind
        // them visible.
        dividerPaint.setColor(Color.TRANSPARENT);

        textPaint = new Paint();
        textPaint.setTextSize(DensityUtil.dpToPx(21));
        textPaint.setColor(Color.parseColor("#B0230F"));

        textRect = new Rect();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() instanceof RecommendAdapter) {
            // The layout position, not the adapter position, decides whether this row gets the
            // tall header gap.
            if (((RecommendAdapter) parent.getAdapter()).isGroupHeader(parent.getChildLayoutPosition(view))) {
                outRect.set(0, groupHeaderHeight, 0, 0);
            } else {
                outRect.set(0, DensityUtil.dpToPx(12), 0, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getAdapter() instanceof RecommendAdapter) {
            RecommendAdapter adapter = (RecommendAdapter) parent.getAdapter();
            int childCount = parent.getChildCount();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(view);
                // A header is drawn here only when its whole gap lies below the top padding. For
                // example, with a child top of 100px and a 144px header, 100-144 is below zero, so
                // nothing is drawn and the sticky header from onDrawOver shows instead.
                if (adapter.isGroupHeader(position) && view.getTop() - groupHeaderHeight - parent.getPaddingTop() >= 0) {
                    // Transparent here, so only the group name is painted over the background.
                    // onDrawOver sets it back to white.
                    headPaint.setColor(Color.TRANSPARENT);
                    c.drawRect(left, view.getTop() - groupHeaderHeight, right, view.getTop(), headPaint);
                    String name = adapter.getGroupName(position);
                    textPaint.getTextBounds(name, 0, name.length(), textRect);
                    // The baseline is the middle of the gap plus half the text height. With top
                    // 300, header 144 and text height 40, that gives 300-72+20=248.
                    c.drawText(name, left + DensityUtil.dpToPx(12), view.getTop() - groupHeaderHeight / 2f + textRect.height() / 2f, textPaint);
                } else if (view.getTop() - groupHeaderHeight - parent.getPaddingTop() >= 0) {
                    c.drawRect(left, view.getTop() - DensityUtil.dpToPx(12), right, view.getTop(), dividerPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() instanceof RecommendAdapter) {
            RecommendAdapter adapter = (RecommendAdapter) parent.getAdapter();
            // Requires a LinearLayoutManager; any other layout manager fails this cast.
            int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(first);

            // The holder is null when the first visible position has no laid-out view, and then no
            // sticky header is drawn.
            if (holder != null) {
                View view = holder.itemView;

                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int top = parent.getPaddingTop();

                // When the next row starts a group, the header height shrinks to the first item's
                // bottom. With padding 0, header 144 and bottom 100, the header covers 0..100 and
                // the text rides up with it.
                if (adapter.isGroupHeader(first + 1)) {
                    headPaint.setColor(Color.WHITE);
                    top += Math.min(groupHeaderHeight, view.getBottom() - parent.getPaddingTop());
                    c.drawRect(left, parent.getPaddingTop(), right, top, headPaint);
                    String name = adapter.getGroupName(first);
                    textPaint.getTextBounds(name, 0, name.length(), textRect);
                    c.drawText(name, left + DensityUtil.dpToPx(12), top - groupHeaderHeight / 2f + textRect.height() / 2f, textPaint);
                } else {
                    // Otherwise a full-height header is drawn at the top padding, with the text
                    // centred in it.
                    headPaint.setColor(Color.WHITE);
                    c.drawRect(left, top, right, top + groupHeaderHeight, headPaint);
                    String name = adapter.getGroupName(first);
                    textPaint.getTextBounds(name, 0, name.length(), textRect);
                    c.drawText(name, left + DensityUtil.dpToPx(12), top + groupHeaderHeight / 2f + textRect.height() / 2f, textPaint);
                }
            }
            c.save();
        }
    }
}
