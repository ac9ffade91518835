/*
 * Provides the typed binding for the vip_binder_block_tools_child layout, with one AdContentModel
 * as its bindable variable. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id. DataBindingUtil's default component
 * is used when none is given. The abstract setData is implemented by
 * VipBinderBlockToolsChildBindingImpl, which refreshes the icon and title. getData returns the
 * last value set, or null before any.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VipBinderBlockToolsChildBinding extends ViewDataBinding {
    /**
     * Null until setData; the implementation reads it in its bind pass.
     */
    @Bindable
    protected oms.mmc.repository.dto.model.AdContentModel mData;

    protected VipBinderBlockToolsChildBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable oms.mmc.repository.dto.model.AdContentModel data);

    @Nullable
    public oms.mmc.repository.dto.model.AdContentModel getData() {
        return mData;
    }

    @NonNull
    public static VipBinderBlockToolsChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes on the default binding component, null unless the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBinderBlockToolsChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockToolsChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach.
        return (VipBinderBlockToolsChildBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_tools_child, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockToolsChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VipBinderBlockToolsChildBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_tools_child, root, attachToRoot, bindingComponent);
    }
    public static VipBinderBlockToolsChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipBinderBlockToolsChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from vip_binder_block_tools_child.
        return (VipBinderBlockToolsChildBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.vip_binder_block_tools_child);
    }
}
