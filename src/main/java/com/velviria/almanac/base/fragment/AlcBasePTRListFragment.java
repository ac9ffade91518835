/*
 * Swipe-to-refresh list fragment that adds paged load-more through a footer row, plus empty and
 * error overlays. onViewCreated finds the refresh layout and overlay views, and onCreateFooterView
 * creates the footer. onActivityCreated then hides the footer and wires the scroll and refresh
 * listeners, so it must run after both. When scrolling stops with the footer as the last visible
 * row, onLoading is called for the current page. The subclass reports the result through
 * onRefreshCompleted, which stores the page counts, toggles the footer and clears the loading and
 * refreshing state.
 */
package com.velviria.almanac.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velviria.almanac.base.R;

import app.tracking2.Logger;

public abstract class AlcBasePTRListFragment<T> extends AlcBaseListFragment<T> implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, View.OnClickListener {

    private static final boolean DEBUG = true;
    private static final String TAG = "ptr";

    private View mFooterMoreView;

    public SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Page counters start at 1 and are replaced only in onRefreshCompleted; onLoading receives
     * mCurrentPage as is, so the subclass decides which page to fetch next.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 1;

    /**
     * isLoading blocks a second load-more until setLoading(false) or onRefreshCompleted clears it;
     * isEnableLoadingMore follows the footer visibility set by setMoreStatus.
     */
    private boolean isLoading = false;
    private boolean isEnableLoadingMore = true;

    private View mEmptyView;
    private View mErrorView;


    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_base_listview_ptr, null);
    }

    protected boolean isRefresh() {
        return mSwipeRefreshLayout.isRefreshing();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with load-more off and the footer invisible; this needs mFooterMoreView, which is
        // assigned only in onCreateFooterView.
        setMoreStatus(true);
        getListView().setOnScrollListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onReleaseView(View convertView, T item) {

    }

    @Override
    protected View onCreateFooterView(ListView listview, LayoutInflater mInflater) {
        mFooterMoreView = mInflater.inflate(R.layout.alc_base_listview_footer_more, null);
        return mFooterMoreView;
    }

    @Override
    public abstract void onUpdateView(View convertView, int type, T item);

    @Override
    public abstract View onCreateView(LayoutInflater mInflater, int type, T data);


    /**
     * 刷新完毕
     */
    protected void onRefreshCompleted(int page, int totalPage) {
        new StringBuilder().append("onRefreshCompleted").append(mSwipeRefreshLayout.isRefreshing());
        this.mCurrentPage = page;
        this.mTotalPage = totalPage;
        // On the last page, e.g. page 3 of 3, the footer is hidden and load-more is turned off;
        // page 2 of 3 shows the footer again.
        setMoreStatus(page == totalPage);
        setLoading(false);
        setRefreshing(false, 200);
        new StringBuilder().append("onRefreshCompleted end").append(mSwipeRefreshLayout.isRefreshing());

    }

    /**
     * 状态改变
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            if (!isLoading && isEnableLoadingMore) {
                try {
                    // Fires only when the last visible position equals the footer's position, that
                    // is, when the footer row has scrolled into view.
                    if (view.getLastVisiblePosition() == view.getPositionForView(mFooterMoreView)) {
                        if (DEBUG) Logger.debug("ptr", "footer view visible, now load more mDatas");
                        // Set before onLoading so that later idle events do nothing until the load
                        // is reported finished.
                        isLoading = true;
                        onLoading(view, mCurrentPage);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    protected abstract void onLoading(AbsListView view, int page);

    /**
     * 设置加载状态（开始或者结束）
     *
     * @param loading 正在加载
     */
    protected void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * 设置加载是否更多。
     * <p>
     * 需要您主动调用，决定是否显示foot view
     *
     * @param isMore 是否，true，none
     */
    protected void setMoreStatus(boolean isMore) {
        // true hides the footer with INVISIBLE, which keeps its space, and turns load-more off;
        // false shows the footer and turns load-more on.
        mFooterMoreView.setVisibility(isMore ? View.INVISIBLE : View.VISIBLE);
        isEnableLoadingMore = !isMore;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshLayout = view.findViewById(R.ViewIds.alc_base_swipelayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.oms_mmc_red));

        mEmptyView = view.findViewById(R.ViewIds.alc_base_emptyview);
        mErrorView = view.findViewById(R.ViewIds.alc_base_errorview);
        mErrorView.setOnClickListener(this);
    }

    protected void setRefreshing(boolean isRefreshing) {
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }


    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Only the error view is routed here, and tapping it reloads through onRefresh.
        if (vid == R.ViewIds.alc_base_errorview) {
            onRefresh();
        }
    }

    /******************************EMPTY ERROR VIEW CHANGE VISIBLE******************************************/


    protected void showEmptyView(boolean emptyShow) {
        int visibility = emptyShow ? View.VISIBLE : View.GONE;
        // Returns early when the view is already in the requested state, so the list's visibility
        // changes only on a real transition; the empty view uses GONE while the error view uses
        // INVISIBLE.
        if (mEmptyView.getVisibility() == visibility) {
            return;
        }
        mEmptyView.setVisibility(visibility);
        getListView().setVisibility(emptyShow ? View.GONE : View.VISIBLE);

    }

    protected void showErrorView(boolean errorShow) {
        int visibility = errorShow ? View.VISIBLE : View.INVISIBLE;
        if (mErrorView.getVisibility() == visibility) {
            return;
        }
        mErrorView.setVisibility(visibility);
        getListView().setVisibility(errorShow ? View.INVISIBLE : View.VISIBLE);

    }


    protected void setRefreshing(final boolean refresh, long delayed) {
        // Posts to the refresh layout's queue, so the change runs on the UI thread after the given
        // number of milliseconds, e.g. 200 from onRefreshCompleted.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(refresh);
                new StringBuilder().append("setRefreshing--").append(mSwipeRefreshLayout.isRefreshing());
            }
        }, delayed);
    }

}
