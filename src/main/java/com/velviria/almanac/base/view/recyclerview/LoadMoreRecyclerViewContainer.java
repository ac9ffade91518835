/*
 * Load-more container that finds its RecyclerView child after inflation and attaches a scroll
 * listener that reports reaching the bottom to the base class. Footer add and remove requests are
 * passed on to a LoadMoreWrapper. setRecyclerViewAdapter must supply that wrapper before any
 * footer can appear; until then both footer calls do nothing.
 */
package com.velviria.almanac.base.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.callback.OnLoadMoreListener;

public class LoadMoreRecyclerViewContainer extends LoadMoreContainerBase {
    private RecyclerView recyclerView;
    private LoadMoreWrapper loadMoreWrapper;
    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupLoadMore() {
        Object contentView = retrieveContentView();
        // With no RecyclerView child, no listener is added, so scrolling never triggers load-more.
        if(contentView != null && contentView instanceof RecyclerView){
            recyclerView = ((RecyclerView)retrieveContentView());
            recyclerView.addOnScrollListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    onReachBottom();
                }
            });
        }
    }

    @Override
    protected void addFooterView(View loadMoreView) {
        if(loadMoreWrapper != null){
            loadMoreWrapper.setLoadMoreView(loadMoreView);
        }
    }

    @Override
    protected void removeFooterView(View loadMoreView) {
        if(loadMoreWrapper != null){
            loadMoreWrapper.setLoadMoreView(null);
        }
    }

    @Override
    protected Object retrieveContentView() {
        View listView = null;
        // Stops at the first RecyclerView child. If there is none, the loop ends on the last
        // child, which the check below rejects; an empty container also returns null.
        for (int i = 0; i < getChildCount(); i++) {
            listView = getChildAt(i);
            if (listView instanceof RecyclerView) {
                break;
            }
        }
        if (listView instanceof RecyclerView) {
            recyclerView = ((RecyclerView) listView);
            return recyclerView;
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupLoadMore();
    }

    public void setRecyclerViewAdapter(LoadMoreWrapper loadMoreWrapper) {
        this.loadMoreWrapper = loadMoreWrapper;
    }
}
