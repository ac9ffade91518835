/*
 * Extends ListView so that it starts a load-more when the user scrolls to the end of the list or
 * taps a footer. The constructor installs the list's own scroll listener. That listener forwards
 * every callback to the one given through setScrollListener and then checks for the end of the
 * list itself. Reaching the end by touch scroll or fling, or clicking the footer, both go through
 * startLoadMore. startLoadMore acts only while no load is running and more data is flagged, and it
 * then switches the footer's state.
 */
package com.talvavan.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 上拉加载
 * */
public class LoadMoreListView extends ListView {

    //表示已放开到加载更多的状态
    private boolean loadingMore = false;
    /**
     * When true, reaching the end by scrolling does nothing, but a footer click can still start a
     * load.
     */
    private boolean autoLoadDisabled = false;
    private AbsListView.OnScrollListener scrollListener;
    private FooterView footerView;
    private boolean hasMore = false;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // super is called directly because setScrollListener is how callers add their own listener
        // to this list.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at -1 so that onScroll calls made before any scroll state change, such as
            // during layout, never trigger a load.
            int lastScrollState = -1;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                // lastItem is one past the last visible position. With 16 items, first 5 and 10
                // visible, it is 15, and 15 >= 16 - 1 holds, so the load starts while the final
                // item is still one row off screen.
                final int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem >= totalItemCount - 1) {
                    // Only a user-driven scroll or a fling counts; once the state returns to idle,
                    // further onScroll calls do not start a load.
                    if (lastScrollState == SCROLL_STATE_TOUCH_SCROLL
                                || lastScrollState == SCROLL_STATE_FLING) {
                        onScrolledToEnd();
                    }
                }
            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
                lastScrollState = scrollState;
            }
        });
    }

    private void startLoadMore() {
        // The loadingMore guard keeps repeated end-of-list callbacks during one scroll from
        // starting the load twice.
        if (!loadingMore && hasMore) {
            loadingMore = true;
            if (footerView != null) {
                footerView.setLoadState(1);
            }
        }
    }

    private void onScrolledToEnd() {
        if (autoLoadDisabled) {
            return;
        }
        startLoadMore();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {

    }

    public void setLoadMoreView(FooterView footerView) {
        this.footerView = footerView;
        // A footer click goes straight to startLoadMore, so it ignores autoLoadDisabled but is
        // still bound by loadingMore and hasMore.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    public void setScrollListener(AbsListView.OnScrollListener l) {
        this.scrollListener = l;
    }

    public interface LoadMoreListener {
    }
}
