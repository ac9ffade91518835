/*
 * Defines the public binding for a block layout with a title, a RecyclerView list and a btnMore
 * text view. It takes two variables: a BaseMultiTypeAdapter and an AdBlockModel. The subclass
 * turns changes to either variable into dirty bits and refreshes the title and the list on the
 * next binding pass. All static factories resolve to the base_binder_block_grid_image layout and
 * use the default binding component when none is given.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinderBlockGridImageBinding extends ViewDataBinding {
    /**
     * No binding step writes to btnMore, so any text or click behaviour on it must be set by the
     * caller.
     */
    @NonNull
    public final android.widget.TextView btnMore;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBlock;
    @Bindable
    protected com.velviria.almanac.base.adapter.BaseMultiTypeAdapter mAdapter;
    @Bindable
    protected oms.mmc.repository.dto.model.AdBlockModel mData;

    /**
     * _localFieldCount counts the observable fields the subclass watches; the concrete binding
     * passes 0.
     */
    protected BaseBinderBlockGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnMore
        , androidx.recyclerview.widget.RecyclerView rvBlock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.rvBlock = rvBlock;
    }

    /**
     * Setting only the adapter refreshes the list but leaves the title as it is.
     */
    public abstract void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter);

    @Nullable
    public com.velviria.almanac.base.adapter.BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * A null model clears the title and hands a null list to the RecyclerView.
     */
    public abstract void setData(@Nullable oms.mmc.repository.dto.model.AdBlockModel data);

    @Nullable
    public oms.mmc.repository.dto.model.AdBlockModel getData() {
        return mData;
    }

    @NonNull
    public static BaseBinderBlockGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseBinderBlockGridImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, so the caller must add the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BaseBinderBlockGridImageBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_grid_image, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BaseBinderBlockGridImageBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_grid_image, root, attachToRoot, bindingComponent);
    }
    public static BaseBinderBlockGridImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseBinderBlockGridImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout; the cast assumes the view came from that
        // layout.
        return (BaseBinderBlockGridImageBinding)bind(bindingComponent, view, com.velviria.almanac.base.R.layout.base_binder_block_grid_image);
    }
}
