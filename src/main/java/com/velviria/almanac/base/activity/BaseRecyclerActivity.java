/*
 * Base screen for a paged list. onCreate inflates a shared layout, finds the list, the load-more
 * container and the refresh layout, then wires a multi-type adapter inside a load-more wrapper.
 * Subclasses add item types through register and fetch pages in reqData. reqData runs on
 * pull-to-refresh, after resetting to page 1 and showing a progress dialog, and on each load-more
 * event. mDatas is the list the adapter renders, so any change to it must be followed by a notify
 * on mMoreAdapter. disAllowedLoad combines isLoading with mCurrentPage and mTotalPage to tell
 * whether another request should start.
 */
package com.velviria.almanac.base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.SubscribeRecyclerView;
import com.velviria.almanac.base.view.recyclerview.LoadMoreRecyclerViewContainer;
import com.velviria.almanac.base.view.recyclerview.LoadMoreWrapper;
import com.talvavan.pay.refresh.RefreshLayout;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.nodata.NoDataAdapter;
import oms.mmc.adapter.MultiTypeAdapter;
import oms.mmc.decoration.MMCRecycleViewDivider;
import app.listener.refresh.LoadMoreEvent;
import app.listener.refresh.OnLoadMoreListener2;
import app.scroll.RefreshCallback;

public abstract class BaseRecyclerActivity extends AlcBaseActivity implements RefreshCallback, OnLoadMoreListener2 {

    protected SubscribeRecyclerView mRecyclerView;
    protected LoadMoreRecyclerViewContainer mContainer;
    protected RefreshLayout mRefreshLayout;
    /**
     * Read by the touch listener and disAllowedLoad; this class never assigns it, so it stays
     * false unless a subclass sets it.
     */
    protected boolean isLoading;
    /**
     * Created lazily by the first showDialog call and reused afterwards; null until then.
     */
    protected ProgressDialog dialog;

    protected volatile int mCurrentPage = 1;
    /**
     * Field initializers run in order, so this starts at 1, the value mCurrentPage already holds.
     */
    protected volatile int mTotalPage = mCurrentPage;

    protected LoadMoreWrapper mMoreAdapter;

    /**
     * Backing list of the MultiTypeAdapter; initAdapter creates it as an ArrayList, and the cast
     * there relies on that.
     */
    protected List<Object> mDatas;

    /**
     * One bean reused by every setNoDataOrError call, so its text and type reflect the latest
     * call.
     */
    protected NoDataAdapter.NoDataBean noDataOrError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before initView's findViewById calls, and initView must run
        // before initRecyclerView and initAdapter, which use the views it stores.
        setContentView(R.layout.alc_common_recycler_layout);
        initView();
        initRecyclerView();
        initAdapter();
    }

    private void initAdapter() {
        mDatas = new ArrayList < > ();
        MultiTypeAdapter < Object > adapter = new MultiTypeAdapter < > ((ArrayList < Object >) mDatas);
        // Gives the shared placeholder bean a view type; the subclass types are added by register
        // below.
        adapter.register(NoDataAdapter.NoDataBean.class,
                new NoDataAdapter(this));
        mMoreAdapter = new LoadMoreWrapper < > (adapter);
        register(adapter);
        mContainer.setRecyclerViewAdapter(mMoreAdapter);
        mContainer.initLoadMoreView();
        mRecyclerView.setAdapter(mMoreAdapter);

        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.addItemDecoration(getDecoration());
        // Relies on the list's item animator being a SimpleItemAnimator; a null or other animator
        // would throw on this cast. Turning off change animations stops changed rows from
        // cross-fading when they are notified.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        noDataOrError = new NoDataAdapter.NoDataBean();
    }

    /**
     * True while a request runs or once the page counter has passed the total. For example,
     * mCurrentPage 3 with mTotalPage 2 gives true, while the initial 1 and 1 gives false.
     */
    protected boolean disAllowedLoad() {
        return isLoading || mCurrentPage > mTotalPage;
    }

    /**
     * A resource id of 0 means no text, so the bean gets null instead of a lookup.
     */
    protected void setNoDataOrError(int type, int stringResId, Object... others) {
        setNoDataOrError(type, stringResId == 0 ? null : ResourceUtils.getStringById(stringResId), others);
    }

    /**
     * Replaces the whole list: any items in others come first, in order, and the placeholder bean
     * goes last. A null array adds no extra items. Notifying the wrapper refreshes the load-more
     * footer too.
     */
    protected void setNoDataOrError(int type, String text, Object... others) {
        noDataOrError.setText(text);
        noDataOrError.setType(type);
        mDatas.clear();
        if (others != null) {
            Collections.addAll(mDatas, others);
        }
        mDatas.add(noDataOrError);
        mMoreAdapter.notifyDataSetChanged();
    }

    @NonNull
    protected abstract void register(MultiTypeAdapter < Object > adapter);

    protected abstract void reqData();

    /**
     * Read once in initView, so the value must be fixed by the time onCreate runs.
     */
    protected boolean enableRefreshLayout() {
        return false;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected RecyclerView.ItemDecoration getDecoration() {
        MMCRecycleViewDivider decoration = new MMCRecycleViewDivider(this, 1,
                ResourceUtils.getDrawable2(R.drawable.alc_home_hl_item_shape_gray_line));
        decoration.setNeedBottomLine(false);
        return decoration;
    }

    private void initRecyclerView() {
        // Returning true from onTouch consumes the event before the list handles it, so scrolling
        // and taps stay blocked until isLoading is false again.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallow touches while a request is in progress
                return isLoading;
            }
        });
    }

    private void initView() {
        mRecyclerView = (SubscribeRecyclerView) findViewById(R.id.alc_common_recycler_view);
        mContainer = (LoadMoreRecyclerViewContainer) findViewById(R.id.alc_common_load_more);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.alc_common_load_more_refresh);
        mRefreshLayout.setEnabled(enableRefreshLayout());
        // The container loads more on its own and reports to this activity, whose onLoadMore calls
        // reqData.
        mContainer.setAutoLoadMore(true);
        mContainer.setLoadMoreHandler(this);
    }

    @Override
    public void onRefreshData() {
        // Resets to the first page before reqData so the subclass reloads from the start. The
        // dialog is shown only on refresh, not on load-more.
        mCurrentPage = 1;
        showDialog();
        reqData();
    }

    @Override
    public void onLoadMore(LoadMoreEvent event) {
        // Calls reqData with mCurrentPage as it stands; this class never advances the page.
        reqData();
    }

    protected void loadFail() {
        mContainer.onLoadMoreError();
    }

    protected void dismissDialog() {
        // No-op when the dialog was never created or is already hidden.
        if (dialog == null) return;

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void showDialog(boolean... isCanBack) {
        // ProgressDialog.show creates and displays the dialog at once, so on the first call the
        // isShowing check below returns early. The dialog starts out cancelable.
        if (dialog == null) {
            dialog = ProgressDialog.show(
                    this,
                    null,
                    ResourceUtils.getStringById(R.string.alc_rv_loading));
            dialog.setCancelable(true);
        }
        // The optional first argument overrides cancelability, and the setting sticks because the
        // dialog is reused. For example, showDialog(false) followed by showDialog() leaves it
        // non-cancelable.
        if (isCanBack != null && isCanBack.length > 0) {
            dialog.setCancelable(isCanBack[0]);
        }
        if (dialog.isShowing()) return;
        dialog.show();
    }
}
