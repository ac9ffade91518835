/*
 * Abstract binding for the jin-fu-jing setting layout, with one bindable SettingJinFuJingData and
 * no view fields. Its static inflate and bind methods route through ViewDataBinding with the
 * calendar_block_setting_jin_fu_jing layout, using the default component unless one is given, and
 * cast the result to this type. The concrete subclass supplies setData.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBlockSettingJinFuJingBinding extends ViewDataBinding {
    @Bindable
    protected com.velviria.almanac.base.bean.SettingJinFuJingData mData;

    protected CalendarBlockSettingJinFuJingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount is the number of observable fields this binding watches, passed on to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable com.velviria.almanac.base.bean.SettingJinFuJingData data);

    @Nullable
    public com.velviria.almanac.base.bean.SettingJinFuJingData getData() {
        return mData;
    }

    @NonNull
    public static CalendarBlockSettingJinFuJingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarBlockSettingJinFuJingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingJinFuJingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and no attach, so the caller must place the returned root view and
        // supply its layout params.
        return (CalendarBlockSettingJinFuJingBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_jin_fu_jing, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingJinFuJingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root at once. With false, root
        // only supplies layout params.
        return (CalendarBlockSettingJinFuJingBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_jin_fu_jing, root, attachToRoot, bindingComponent);
    }
    public static CalendarBlockSettingJinFuJingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarBlockSettingJinFuJingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view inflated from this layout instead of creating a new tree.
        return (CalendarBlockSettingJinFuJingBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_jin_fu_jing);
    }
}
