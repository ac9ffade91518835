/*
 * Drives the footer view of a paged list. Subclasses supply a layout and the ids of its loading,
 * failure and end views, and convert() sets those views through setGone from the current status.
 * Callers change the status with setLoadMoreStatus and rebind the holder so that convert runs
 * again. A subclass may return 0 as the end view id to have no end view at all.
 */
package app.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseLoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    /**
     * Loading more
     */
    public static final int STATUS_LOADING = 2;
    /**
     * Load fail
     */
    public static final int STATUS_FAIL = 3;
    /**
     * Load ending
     */
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadEndMoreGone = false;

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();

    public void convert(BaseViewHolder holder) {
        // Each status passes true to setGone for the one view that matches it and false for the
        // other two. STATUS_DEFAULT passes false to all three, and any other value leaves the
        // views as they are.
        switch (loadMoreStatus) {
            case STATUS_DEFAULT:
                setLoadingViewGone(holder,false);
                setLoadFailViewGone(holder,false);
                setLoadEndViewGone(holder,false);
                break;
            case STATUS_LOADING:
                setLoadingViewGone(holder,true);
                setLoadFailViewGone(holder,false);
                setLoadEndViewGone(holder,false);
                break;
            case STATUS_FAIL:
                setLoadingViewGone(holder,false);
                setLoadFailViewGone(holder,true);
                setLoadEndViewGone(holder,false);
                break;
            case STATUS_END:
                setLoadingViewGone(holder,false);
                setLoadFailViewGone(holder,false);
                setLoadEndViewGone(holder,true);
                break;
            default:
                break;
        }
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * No range check is made; values outside the four constants make convert leave the views
     * untouched.
     */
    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public final boolean isLoadEndMoreGone() {
        // An end view id of 0 means there is no end view, so this reads as true whatever
        // setLoadEndMoreGone stored.
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return loadEndMoreGone;
    }

    /**
     * @param loadEndMoreGone If true gone the load more
     */
    public final void setLoadEndMoreGone(boolean loadEndMoreGone) {
        this.loadEndMoreGone = loadEndMoreGone;
    }

    private void setLoadingViewGone(BaseViewHolder holder, boolean isGone) {
        holder.setGone(getLoadingViewId(), isGone);
    }

    private void setLoadFailViewGone(BaseViewHolder holder, boolean isGone) {
        holder.setGone(getLoadFailViewId(), isGone);
    }

    private void setLoadEndViewGone(BaseViewHolder holder, boolean isGone) {
        // Skipped when the end view id is 0, so a subclass without an end view needs no such id in
        // its layout.
        if (getLoadEndViewId() != 0) {
            holder.setGone(getLoadEndViewId(), isGone);
        }
    }
}
