/*
 * Declares the binding type for the ri-lu setting block, which holds one SettingRiLuData. Every
 * static inflate and bind path resolves to the calendar_block_setting_ri_lu layout through
 * ViewDataBinding. Callers then hand the data to setData, which the subclass implements.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBlockSettingRiLuBinding extends ViewDataBinding {
    @Bindable
    protected com.velviria.almanac.base.bean.SettingRiLuData mData;

    protected CalendarBlockSettingRiLuBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract: the subclass stores the value and schedules the text update.
     */
    public abstract void setData(@Nullable com.velviria.almanac.base.bean.SettingRiLuData data);

    @Nullable
    public com.velviria.almanac.base.bean.SettingRiLuData getData() {
        return mData;
    }

    @NonNull
    public static CalendarBlockSettingRiLuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarBlockSettingRiLuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back detached for the caller to add.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingRiLuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CalendarBlockSettingRiLuBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_ri_lu, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingRiLuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the ri-lu layout, attaching it to root only when asked.
        return (CalendarBlockSettingRiLuBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_ri_lu, root, attachToRoot, bindingComponent);
    }
    public static CalendarBlockSettingRiLuBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarBlockSettingRiLuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CalendarBlockSettingRiLuBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_ri_lu);
    }
}
