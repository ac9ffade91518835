/*
 * Recycler-list fragment with automatic load-more paging, optional pull-to-refresh and an in-list
 * no-data or error row. onViewCreated runs initView, initRecyclerView and initAdapter in that
 * order, because the later two use views found by the first. Subclasses register row types in
 * register and fetch pages in reqData, where false means refresh from page 1 and true means load
 * more. They end each request with loadFinish or loadFail. The paging state in mCurrentPage,
 * mTotalPage and isLoading is shared by the refresh, load-more and guard methods.
 */
package com.velviria.almanac.base.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.SubscribeRecyclerView;
import com.velviria.almanac.base.view.recyclerview.LoadMoreRecyclerViewContainer;
import com.velviria.almanac.base.view.recyclerview.LoadMoreWrapper;
import com.talvavan.pay.refresh.RefreshLayout;
import com.velviria.almanac.util.res.ResourceUtils;

import app.listener.refresh.LoadMoreEvent;
import app.listener.refresh.OnLoadMoreListener2;
import app.nodata.NoDataAdapter;
import app.scroll.RefreshCallback;
import app.scroll.ViewScrollChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.adapter.MultiTypeAdapter;
import oms.mmc.decoration.MMCRecycleViewDivider;

public abstract class BaseRecyclerFragment extends AlcBaseFragment implements RefreshCallback, OnLoadMoreListener2, SwipeRefreshLayout.OnRefreshListener {


    protected SubscribeRecyclerView mRecyclerView;
    protected LoadMoreWrapper mMoreAdapter;
    protected LoadMoreRecyclerViewContainer mContainer;
    /**
     * The page counters are volatile so that writes made on another thread are visible; both start
     * at 1.
     */
    protected volatile int mCurrentPage = 1;
    protected volatile int mTotalPage = mCurrentPage;
    protected boolean isLoading;
    protected List<Object> mDatas;

    protected NoDataAdapter.NoDataBean noDataOrError;

    protected RefreshLayout mRefreshLayout;
    protected ProgressDialog dialog;
    protected RecyclerView.ItemDecoration mDivider;

    protected boolean enableRefreshLayout() {
        return false;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_common_recycler_layout, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initRecyclerView();
        initAdapter();
    }

    protected boolean needRecyclerTouchStop() {
        return false;
    }

    private void initRecyclerView() {
        // When enabled, the listener returns isLoading, so touches are consumed and scrolling
        // stops while a request is in flight.
        if (needRecyclerTouchStop()) {
            mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return isLoading;
                }
            });
        }
    }

    private void initView() {
        mRecyclerView = (SubscribeRecyclerView) findViewById(R.ViewIds.alc_common_recycler_view);
        mContainer = (LoadMoreRecyclerViewContainer) findViewById(R.ViewIds.alc_common_load_more);

        mRefreshLayout = (RefreshLayout) findViewById(R.ViewIds.alc_common_load_more_refresh);
        // Pull-to-refresh stays off unless a subclass overrides enableRefreshLayout.
        mRefreshLayout.setEnabled(enableRefreshLayout());
        mContainer.setAutoLoadMore(true);
        mContainer.setLoadMoreHandler(this);

    }

    private void initAdapter() {
        mDatas = new ArrayList<>();
        // initData runs after mDatas exists but before the adapter is built, so rows it adds
        // appear in the first layout.
        initData();
        final MultiTypeAdapter<Object> objectMultiTypeAdapter = new MultiTypeAdapter<>(mDatas);
        register(objectMultiTypeAdapter);
        // NoDataBean is registered after the subclass types, so setNoDataOrError can always render
        // its row.
        objectMultiTypeAdapter.register(NoDataAdapter.NoDataBean.class, new NoDataAdapter(this));
         mMoreAdapter = new LoadMoreWrapper<>(objectMultiTypeAdapter);
        // The same wrapper goes to the container, which drives the load-more footer, and to the
        // RecyclerView.
        mContainer.setRecyclerViewAdapter(mMoreAdapter);
        mContainer.initLoadMoreView();
        mRecyclerView.setAdapter(mMoreAdapter);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mDivider = getDecoration();
        mRecyclerView.addItemDecoration(mDivider);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        noDataOrError = new NoDataAdapter.NoDataBean();
    }

    protected abstract void reqData(boolean refreshOrLoad);

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    protected RecyclerView.ItemDecoration getDecoration() {
        // Builds the vertical gray-line divider once and caches it in mDivider; later calls return
        // the same instance.
        if (mDivider == null) {
            mDivider = new MMCRecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                    ResourceUtils.getDrawable2(R.drawable.alc_home_hl_item_shape_gray_line));
            ((MMCRecycleViewDivider) mDivider).setNeedBottomLine(false);
        }
        return mDivider;
    }

    @NonNull
    protected abstract void register(MultiTypeAdapter<Object> adapter);


    @Override
    public void onRefresh() {
        // A refresh that arrives during a running request only stops the spinner and leaves the
        // request alone.
        if (isLoading) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        mCurrentPage = 1;
        reqData(false);
    }

    protected void initData() {
    }

    @Override
    public void onLoadMore(LoadMoreEvent event) {
        // The isLoading guard applies only when pull-to-refresh is enabled; otherwise every
        // load-more event calls reqData(true).
        if (enableRefreshLayout() && isLoading)
            return;
        reqData(true);
    }

    /**
     * Ends a request: stops the refresh spinner if refresh is enabled, closes the progress dialog
     * and clears isLoading.
     */
    protected void loadFinish() {
        if (enableRefreshLayout())
            mRefreshLayout.setRefreshing(false);

        dismissDialog();
        isLoading = false;
    }


    @Override
    public void onRefreshData() {
        // Unlike onRefresh, this always shows the spinner and requests page 1 without checking
        // isLoading.
        mCurrentPage = 1;
        mRefreshLayout.setRefreshing(true);
        reqData(false);
    }

    protected void loadFail() {
        mContainer.onLoadMoreError();
    }

    protected boolean disAllowedLoad() {
        // True while loading or when past the last page, e.g. mCurrentPage 3 with mTotalPage 2.
        return isLoading || mCurrentPage > mTotalPage;
    }

    protected void initRefreshLayoutAndReq() {
        mRefreshLayout.setColorSchemeResources(R.color.alc_hl_color_red_first, R.color.alc_base_acb_background,
                R.color.alc_wdt_config_save, R.color.alc_hl_color_pink_first);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshHandler(new ViewScrollChecker(), mRecyclerView);
        // Waits 200 ms through the layout's queue, then shows the spinner and requests page 1.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                reqData(false);
            }
        }, 200);
    }

    protected void showDialog() {
        // The dialog is created once and reused; ProgressDialog.show already displays it, so the
        // isShowing check then returns early.
        if (dialog == null) {
            dialog = ProgressDialog.show(getActivity(), null, ResourceUtils.getStringById(R.string.alc_rv_loading));
            dialog.setCancelable(true);
        }
        if (dialog.isShowing())
            return;
        dialog.show();
    }

    protected void dismissDialog() {
        if (dialog == null)
            return;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * @param type     no data or loading error type
     * @param textRes  the tip str res
     * @param otherDta after no data or loading error
     */
    protected void setNoDataOrError(int type, int textRes, Object... otherDta) {
        // A textRes of 0 passes a null tip instead of looking up a string.
        setNoDataOrError(type, textRes == 0 ? null : ResourceUtils.getStringById(textRes), otherDta);
    }

    protected void setNoDataOrError(int type, String tip, Object... otherDta) {
        noDataOrError.setText(tip);
        noDataOrError.setType(type);

        // Replaces the whole list: e.g. 5 old rows are reported removed, then with one extra item
        // in otherDta, 2 rows are inserted at 0 with the no-data row last.
        int count = mDatas.size();
        mDatas.clear();
        if (count > 0)
            mMoreAdapter.notifyItemRangeRemoved(0, count);

        if (otherDta != null)
            Collections.addAll(mDatas, otherDta);

        mDatas.add(noDataOrError);
        mMoreAdapter.notifyItemRangeInserted(0, mDatas.size());
    }
}
