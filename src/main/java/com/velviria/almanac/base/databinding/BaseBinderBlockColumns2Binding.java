/*
 * Abstract base for the base_binder_block_columns2 layout. It holds the two RecyclerViews, rvBlock
 * and rvList, plus the bindable adapter and AdBlockModel that the implementation's setters write.
 * The static inflate and bind overloads resolve the layout id and binding component and return the
 * concrete binding cast to this type. The non-deprecated overloads use DataBindingUtil's default
 * component.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinderBlockColumns2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBlock;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * Protected so the implementation's setters can write it. The getters return the last value
     * set, and null before any setter call.
     */
    @Bindable
    protected com.velviria.almanac.base.adapter.BaseMultiTypeAdapter mAdapter;
    @Bindable
    protected oms.mmc.repository.dto.model.AdBlockModel mData;

    protected BaseBinderBlockColumns2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvBlock
        , androidx.recyclerview.widget.RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBlock = rvBlock;
        this.rvList = rvList;
    }

    /**
     * The implementation stores the adapter, marks bit 0x1 and requests a rebind, so the value
     * reaches rvBlock only on the next binding pass.
     */
    public abstract void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter);

    @Nullable
    public com.velviria.almanac.base.adapter.BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Like setAdapter, but marks bit 0x2; the model's ad list is read only when bindings execute.
     */
    public abstract void setData(@Nullable oms.mmc.repository.dto.model.AdBlockModel data);

    @Nullable
    public oms.mmc.repository.dto.model.AdBlockModel getData() {
        return mData;
    }

    @NonNull
    public static BaseBinderBlockColumns2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so the root gets no layout params from a container.
     */
    @NonNull
    public static BaseBinderBlockColumns2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockColumns2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BaseBinderBlockColumns2Binding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_columns2, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockColumns2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BaseBinderBlockColumns2Binding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_columns2, root, attachToRoot, bindingComponent);
    }
    public static BaseBinderBlockColumns2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseBinderBlockColumns2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout id, and the cast assumes the view was
        // inflated from this layout.
        return (BaseBinderBlockColumns2Binding)bind(bindingComponent, view, com.velviria.almanac.base.R.layout.base_binder_block_columns2);
    }
}
