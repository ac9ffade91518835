/*
 * Wraps another RecyclerView adapter and adds one footer row after the inner items, only while a
 * load-more view is set. Positions below the inner count pass to the inner adapter unchanged; the
 * position after them is the footer. The footer uses its own view type and one shared view that is
 * never bound. In a grid, the span lookup makes the footer take the whole width.
 */
package com.velviria.almanac.base.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows an adapter's items followed by one load-more footer row, while a footer view is set.
 * Changes are notified on this wrapper, so the footer row stays counted.
 */
@SuppressWarnings("unchecked")
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The inner adapter must not return this type; any position it marks skips the inner adapter.
     */
    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter innerAdapter;
    private View loadMoreView;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    /**
     * Notifies because the count changes by one as the footer appears or goes away.
     */
    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    public int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    private boolean isLoadMorePosition(int position) {
        // With 10 inner items and a footer, positions 0 to 9 are inner items and position 10 is
        // the footer, for a count of 11.
        return loadMoreView != null && position >= getRealItemCount();
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + (loadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            return TYPE_LOAD_MORE;
        }
        return innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            // A view can have only one parent, so the shared footer view is taken from any earlier
            // parent before a new holder wraps it.
            if (loadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
            }
            // Gives the footer the full width of the list and lets its content decide its height.
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no data to bind.
        if (!isLoadMorePosition(position)) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!isLoadMorePosition(position)) {
            innerAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * In a grid the footer row takes the whole width.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The callback gives the footer every span and keeps each other position's span size from
        // the lookup that was set before, or 1 when there was none.
        GridSpanHelper.bindGridSpan(innerAdapter, recyclerView, new GridSpanHelper.SpanSizeCallback() {
            @Override
            public int resolveSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                if (isLoadMorePosition(position)) {
                    return layoutManager.getSpanCount();
                }
                return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            // Footer holders go to GridSpanHelper.setFullSpan2 and never reach the inner adapter.
            GridSpanHelper.setFullSpan2(holder);
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }
}
