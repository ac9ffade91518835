/*
 * Abstract base for the binding of layout vip_binder_block_weal. It holds the title view and
 * stores two bindable variables, an AdBlockModel and a BaseMultiTypeAdapter, but leaves their
 * setters to a subclass. The static inflate and bind methods fill in the default
 * DataBindingComponent and all end in ViewDataBinding.inflateInternal or bind with that layout id.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VipBinderBlockWealBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * This is written only through the subclass's setData; getData returns whatever was last
     * stored, which is null until something is set.
     */
    @Bindable
    protected oms.mmc.repository.dto.model.AdBlockModel mData;
    @Bindable
    protected com.velviria.almanac.base.adapter.BaseMultiTypeAdapter mAdapter;

    protected VipBinderBlockWealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
    /**
     * getData reads mData directly, so an implementation must store the value there for the getter
     * to see it; the same holds for setAdapter and mAdapter.
     */
    public abstract void setData(@Nullable oms.mmc.repository.dto.model.AdBlockModel Data);
    @Nullable
    public oms.mmc.repository.dto.model.AdBlockModel getData() {
        return mData;
    }
    public abstract void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter);
    @Nullable
    public com.velviria.almanac.base.adapter.BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static VipBinderBlockWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The app-wide default component from DataBindingUtil stands in for the explicit one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBinderBlockWealBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching, since the overload below passes null
        // and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VipBinderBlockWealBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VipBinderBlockWealBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_weal, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VipBinderBlockWealBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_weal, null, false, component);
    }
    @Deprecated
    public static VipBinderBlockWealBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of vip_binder_block_weal.
        return (VipBinderBlockWealBinding)bind(component, view, com.velviria.almanac.feature.R.layout.vip_binder_block_weal);
    }
}
