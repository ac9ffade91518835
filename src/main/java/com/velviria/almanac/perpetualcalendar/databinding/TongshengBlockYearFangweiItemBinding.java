/*
 * Declares the holder for the tongsheng_block_year_fangwei_item layout, which exposes no child
 * views, only the root inherited from the base class. The static inflate and bind overloads differ
 * only in whether a parent and a binding component are given. All of them reach the data binding
 * library with this layout's id and cast the result back to this type.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TongshengBlockYearFangweiItemBinding extends ViewDataBinding {

    /**
     * Only the count of tracked observable fields is passed on, since there are no view fields to
     * store.
     */
    protected TongshengBlockYearFangweiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TongshengBlockYearFangweiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TongshengBlockYearFangweiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied on this path, so the root is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TongshengBlockYearFangweiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TongshengBlockYearFangweiItemBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_year_fangwei_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static TongshengBlockYearFangweiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TongshengBlockYearFangweiItemBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_year_fangwei_item, root, attachToRoot, bindingComponent);
    }
    public static TongshengBlockYearFangweiItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TongshengBlockYearFangweiItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a tongsheng_block_year_fangwei_item layout; a view from another
        // layout binds to a different class and fails the cast.
        return (TongshengBlockYearFangweiItemBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_year_fangwei_item);
    }
}
