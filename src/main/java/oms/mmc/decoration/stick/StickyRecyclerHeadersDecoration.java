/*
 * Draws group headers over a list from a StickyHeaderAdapter and reserves room above each item
 * that starts a group. hasNewHeader decides where a group starts, and getHeader builds and caches
 * one laid-out header view per header id. onDrawOver paints those headers, plus one pinned at the
 * top for the first visible item's group.
 */
package oms.mmc.decoration.stick;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.holder.MMCBaseHolder;
import stickyheader.StickyHeaderAdapter;

/**
 * 悬停头部：同一 header id 的相邻项共用一个头部，列表顶部的头部停留到下一组把它推走；id 小于 0 的项没有头部
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter mAdapter;
    private final LongSparseArray<MMCBaseHolder> mHeaders = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    /** 数据整体变化后丢弃缓存的头部 */
    public void invalidateHeaders() {
        mHeaders.clear();
    }

    /** position 处的项是否开始新的一组（其上方画头部） */
    public boolean hasNewHeader(int position) {
        // With header ids 3, 3, 5, positions 0 and 2 start groups and position 1 does not.
        long id = mAdapter.getHeaderId(position);
        if (id < 0) {
            return false;
        }
        return position == 0 || id != mAdapter.getHeaderId(position - 1);
    }

    private View getHeader(RecyclerView parent, int position) {
        long id = mAdapter.getHeaderId(position);
        MMCBaseHolder holder = mHeaders.get(id);
        // A header is created and bound only once per id, using the first position seen with that
        // id, so changed header content shows only after invalidateHeaders.
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // The header is measured to the list's inner width with free height, then laid out at
            // the origin so it can be drawn straight onto the canvas. max keeps the width from
            // going negative before the list has a size.
            header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaders.put(id, holder);
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasNewHeader(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || mAdapter.getHeaderId(position) < 0) {
                continue;
            }
            // The first visible child always gets a header, which is the pinned one, even in
            // mid-group; other children get one only when they start a group.
            if (i != 0 && !hasNewHeader(position)) {
                continue;
            }
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                // 顶部悬停的头部，被下一组的头部推上去
                top = Math.max(0, top);
                for (int j = 1; j < count; j++) {
                    int next = parent.getChildAdapterPosition(parent.getChildAt(j));
                    if (next != RecyclerView.NO_POSITION && hasNewHeader(next)) {
                        int nextTop = parent.getChildAt(j).getTop() - getHeader(parent, next).getHeight();
                        // With a header height of 50, a next-group header top of 30 puts the
                        // pinned header at -20, so it slides up as the next one arrives; at 50 or
                        // more it stays at 0.
                        top = Math.min(top, nextTop - header.getHeight());
                        break;
                    }
                }
            }
            c.save();
            // The header was laid out at x 0, so it is shifted by the list's left padding.
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
