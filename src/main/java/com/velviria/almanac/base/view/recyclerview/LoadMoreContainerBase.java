/*
 * The base class of list containers that load more items at the bottom. A subclass supplies the
 * footer placement and calls onReachBottom; loadMore then calls the handler. The handler must
 * answer with setHasMore or onLoadMoreError, which end the load and set the footer's state. The
 * four flags are shared by every path. While loading is true, or hasMore is false, no further
 * request is made.
 */
package com.velviria.almanac.base.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.listener.refresh.LoadMoreEvent;
import app.listener.refresh.OnLoadMoreListener2;

/**
 * Holds a list and its load-more footer: reaching the bottom asks the handler for the next page
 * while one is still expected, and the footer shows loading, failed or end; a tap on the footer
 * loads again.
 */
public abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreEvent {
    private LoadMoreDefaultFooterView footerView;
    private OnLoadMoreListener2 loadMoreHandler;
    /**
     * When off, reaching the bottom loads nothing and only a tap on the footer does.
     */
    private boolean autoLoadMore = true;
    private boolean hasMore = true;
    /**
     * Set until the handler answers, so that repeated bottom events do not send duplicate
     * requests.
     */
    private boolean loading;
    private boolean loadError;

    public LoadMoreContainerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void addFooterView(View loadMoreView);

    protected abstract void removeFooterView(View loadMoreView);

    protected abstract Object retrieveContentView();

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setLoadMoreHandler(OnLoadMoreListener2 handler) {
        loadMoreHandler = handler;
    }

    public void initLoadMoreView() {
        // Removes any earlier footer first, so calling this again does not leave two footers.
        if (footerView != null) {
            removeFooterView(footerView);
        }
        footerView = new LoadMoreDefaultFooterView(getContext());
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        addFooterView(footerView);
    }

    /**
     * A failed load waits for a tap on the footer instead of retrying on every scroll.
     */
    protected void onReachBottom() {
        if (autoLoadMore && !loadError) {
            loadMore();
        }
    }

    private void loadMore() {
        if (loading || !hasMore || loadMoreHandler == null) {
            return;
        }
        loading = true;
        // Clearing the error here lets a tap on the footer after a failure try again.
        loadError = false;
        if (footerView != null) {
            footerView.onRefreshStart(this);
        }
        // If the handler never answers, loading stays true and no further page is ever requested.
        loadMoreHandler.onLoadMore(this);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Any answer ends the load; setHasMore(false) also stops all later loads until it is
        // called with true.
        loading = false;
        loadError = false;
        if (footerView != null) {
            footerView.onRefreshFinish(this, hasMore);
        }
    }

    @Override
    public void onLoadMoreError() {
        // Leaves hasMore as it was, so a tap can retry the same page.
        loading = false;
        loadError = true;
        if (footerView != null) {
            footerView.onRefreshError(this);
        }
    }
}
