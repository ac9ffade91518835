/*
 * Abstract base for the binding of layout vip_binder_block_weal_child. It exposes no view fields
 * and has one bindable variable, an AdContentModel, whose setter is left to a subclass. The static
 * inflate and bind overloads supply the default DataBindingComponent when none is given and all
 * resolve to that layout id through inflateInternal or bind.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VipBinderBlockWealChildBinding extends ViewDataBinding {
    @Bindable
    protected oms.mmc.repository.dto.model.AdContentModel mData;

    /**
     * The local field count is forwarded unchanged to ViewDataBinding.
     */
    protected VipBinderBlockWealChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setData(@Nullable oms.mmc.repository.dto.model.AdContentModel Data);
    @Nullable
    public oms.mmc.repository.dto.model.AdContentModel getData() {
        // This returns the last value a subclass's setData stored in mData, which is null until
        // one is set.
        return mData;
    }

    @NonNull
    public static VipBinderBlockWealChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBinderBlockWealChildBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VipBinderBlockWealChildBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockWealChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VipBinderBlockWealChildBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_weal_child, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockWealChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VipBinderBlockWealChildBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_weal_child, null, false, component);
    }
    @Deprecated
    public static VipBinderBlockWealChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of vip_binder_block_weal_child.
        return (VipBinderBlockWealChildBinding)bind(component, view, com.velviria.almanac.feature.R.layout.vip_binder_block_weal_child);
    }
}
