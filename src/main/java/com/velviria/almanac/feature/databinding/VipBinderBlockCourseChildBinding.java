/*
 * Declares the abstract binding for the vip_binder_block_course_child layout, whose one bindable
 * variable is an AdContentModel. Its static inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and the shorter forms pass
 * DataBindingUtil's default component. bind wraps a view that was inflated elsewhere. data is null
 * until setData runs, and getData returns the stored reference.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VipBinderBlockCourseChildBinding extends ViewDataBinding {
    /**
     * Model from the latest setData call. The implementation reads it on each rebind, and it may
     * be null.
     */
    @Bindable
    protected oms.mmc.repository.dto.model.AdContentModel mData;

    protected VipBinderBlockCourseChildBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the model, sets its dirty bit and schedules a rebind instead of
     * updating the views immediately.
     */
    public abstract void setData(@Nullable oms.mmc.repository.dto.model.AdContentModel data);

    @Nullable
    public oms.mmc.repository.dto.model.AdContentModel getData() {
        return mData;
    }

    @NonNull
    public static VipBinderBlockCourseChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBinderBlockCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockCourseChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the root comes back unattached.
        return (VipBinderBlockCourseChildBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_course_child, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static VipBinderBlockCourseChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VipBinderBlockCourseChildBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_block_course_child, root, attachToRoot, bindingComponent);
    }
    public static VipBinderBlockCourseChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipBinderBlockCourseChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view has to come from vip_binder_block_course_child for this cast to hold.
        return (VipBinderBlockCourseChildBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.vip_binder_block_course_child);
    }
}
