/*
 * Tells a pull-to-refresh container whether a pull may begin, from whether the list can still
 * scroll in each direction.
 */
package com.velviria.almanac.base.view.recyclerview.recyclerview.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.Pullable;

/**
 * 可下拉刷新、上拉加载的列表：在顶部时可下拉，在底部时可上拉
 */
public class PullableRecyclerView extends RecyclerView implements Pullable {

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        // Counts as at the top when nothing is above; a list that is empty or shorter than the
        // view allows pulls both ways.
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        // Counts as at the bottom when the list cannot scroll further down.
        return !canScrollVertically(1);
    }
}
