/*
 * Abstract base for the binding of layout vip_binder_new_user. It holds one RecyclerView and four
 * AppCompatTextView fields, plus three bindable variables: an adapter, an AdBlockModel and a
 * VipNewUserBinder.ExtraData. Their setters are abstract and their getters read the protected
 * fields. The static inflate and bind methods fill in the default DataBindingComponent and resolve
 * to that layout id through inflateInternal or bind.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.vip.binder.VipNewUserBinder;

import oms.mmc.repository.dto.model.AdBlockModel;

public abstract class VipBinderNewUserBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvBlock;
    @NonNull
    public final AppCompatTextView tvSubTitle;
    @NonNull
    public final AppCompatTextView tvTick;
    @NonNull
    public final AppCompatTextView tvTimeTips;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * These fields are written only by the subclass setters; each getter returns the last stored
     * value, which is null until set.
     */
    @Bindable
    protected BaseMultiTypeAdapter mAdapter;
    @Bindable
    protected AdBlockModel mData;
    @Bindable
    protected VipNewUserBinder.ExtraData mExtraData;

    protected VipBinderNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvBlock
        , AppCompatTextView tvSubTitle
        , AppCompatTextView tvTick
        , AppCompatTextView tvTimeTips
        , AppCompatTextView tvTitle
        ) {
        // The superclass is built first, and only then are the views that it passes in stored as
        // public final fields for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBlock = rvBlock;
        this.tvSubTitle = tvSubTitle;
        this.tvTick = tvTick;
        this.tvTimeTips = tvTimeTips;
        this.tvTitle = tvTitle;
    }
    /**
     * getAdapter reads mAdapter, so an implementation that does not store the value there leaves
     * the getter returning the old value; setData and setExtraData pair with their fields the same
     * way.
     */
    public abstract void setAdapter(@Nullable BaseMultiTypeAdapter Adapter);
    @Nullable
    public BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setData(@Nullable AdBlockModel Data);
    @Nullable
    public AdBlockModel getData() {
        return mData;
    }
    public abstract void setExtraData(@Nullable VipNewUserBinder.ExtraData ExtraData);
    @Nullable
    public VipNewUserBinder.ExtraData getExtraData() {
        return mExtraData;
    }

    @NonNull
    public static VipBinderNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBinderNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching, as the overload below passes null
        // and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VipBinderNewUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VipBinderNewUserBinding>inflateInternal(inflater, R.layout.vip_binder_new_user, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VipBinderNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VipBinderNewUserBinding>inflateInternal(inflater, R.layout.vip_binder_new_user, null, false, component);
    }
    @Deprecated
    public static VipBinderNewUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of vip_binder_new_user.
        return (VipBinderNewUserBinding)bind(component, view, R.layout.vip_binder_new_user);
    }
}
