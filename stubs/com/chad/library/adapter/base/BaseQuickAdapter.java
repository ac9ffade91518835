// Stand-in for BaseRecyclerViewAdapterHelper 2's BaseQuickAdapter (com.github.CymChad, not served): a
// RecyclerView adapter that binds each item of its list to a row of its layout (or of the item type's
// layout) through convert, with a header, an empty view, a load-more footer that asks its listener for
// the next page when it comes into view, and an optional fade-in of new rows.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.loadmore.BaseLoadMoreView;
import multitype.ItemTypeDelegate;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int EMPTY_VIEW = 0x555;

    protected List<T> mData;
    private final int layoutResId;
    private ItemTypeDelegate<T> multiTypeDelegate;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;
    private RequestLoadMoreListener loadMoreListener;
    private BaseLoadMoreView loadMoreView;
    private boolean loadingMore;
    private boolean animate;
    private int lastAnimatedPosition = -1;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loadingMore = false;
        if (loadMoreView != null) loadMoreView.setLoadMoreStatus(BaseLoadMoreView.STATUS_DEFAULT);
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void setMultiTypeDelegate(ItemTypeDelegate<T> delegate) {
        multiTypeDelegate = delegate;
    }

    public ItemTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Whether the header stays above the empty view. */
    public void setHeaderAndEmpty(boolean headerAndEmpty) {
        this.headerAndEmpty = headerAndEmpty;
    }

    /**
     * Only stores the listener and ignores the RecyclerView. BRVAH has a default load-more view,
     * but here no footer shows until setLoadMoreView is also called (see hasLoadMore).
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
    }

    public void setLoadMoreView(BaseLoadMoreView view) {
        loadMoreView = view;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(BaseLoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(BaseLoadMoreView.STATUS_END);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(BaseLoadMoreView.STATUS_FAIL);
    }

    public void openLoadAnimation() {
        animate = true;
    }

    private void setLoadMoreStatus(int status) {
        loadingMore = false;
        if (loadMoreView == null) return;
        loadMoreView.setLoadMoreStatus(status);
        if (hasLoadMore()) notifyItemChanged(getItemCount() - 1);
        else notifyDataSetChanged();
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showsEmpty() {
        return emptyLayout != null && mData.isEmpty();
    }

    private boolean hasLoadMore() {
        return loadMoreListener != null && loadMoreView != null && !mData.isEmpty()
                && !(loadMoreView.getLoadMoreStatus() == BaseLoadMoreView.STATUS_END && loadMoreView.isLoadEndMoreGone());
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) return (headerAndEmpty ? headerCount() : 0) + 1;
        return headerCount() + mData.size() + (hasLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerCount();
        if (showsEmpty()) return headerAndEmpty && headers == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        if (position < headers) return HEADER_VIEW;
        int index = position - headers;
        if (index >= mData.size()) return LOADING_VIEW;
        return multiTypeDelegate != null ? multiTypeDelegate.getDefItemViewType(mData.get(index)) : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW) {
            view = detached(headerLayout);
        } else if (viewType == EMPTY_VIEW) {
            view = detached(emptyLayout);
        } else if (viewType == LOADING_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(loadMoreView.getLayoutId(), parent, false);
            view.setOnClickListener(v -> {
                if (loadMoreView.getLoadMoreStatus() == BaseLoadMoreView.STATUS_FAIL) {
                    loadMoreView.setLoadMoreStatus(BaseLoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(getItemCount() - 1);
                }
            });
        } else {
            int layout = multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : layoutResId;
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        // Always builds a plain BaseViewHolder, whereas BRVAH creates the adapter's own holder
        // subclass by reflection. An adapter whose K is a subclass therefore gets a
        // ClassCastException wherever that type is used.
        return (K) new BaseViewHolder(view);
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW) return;
        if (type == LOADING_VIEW) {
            loadMoreView.convert(holder);
            if (loadMoreView.getLoadMoreStatus() == BaseLoadMoreView.STATUS_DEFAULT && !loadingMore) {
                loadingMore = true;
                loadMoreView.setLoadMoreStatus(BaseLoadMoreView.STATUS_LOADING);
                loadMoreView.convert(holder);
                // Asked after this bind, so the listener may already report the end or a failure.
                holder.itemView.post(() -> loadMoreListener.onLoadMoreRequested());
            }
            return;
        }
        convert(holder, mData.get(position - headerCount()));
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        int position = holder.getLayoutPosition();
        if (animate && type != HEADER_VIEW && type != EMPTY_VIEW && type != LOADING_VIEW && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }
}
