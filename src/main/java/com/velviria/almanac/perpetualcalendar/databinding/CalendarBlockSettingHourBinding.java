/*
 * Abstract binding for the hour setting layout, with two bindable variables, an RAdapter and a
 * SettingHourData, and no view fields, because the constructor receives none. Its static inflate
 * and bind methods route to ViewDataBinding with the calendar_block_setting_hour layout and,
 * unless one is given, the default component. The concrete subclass implements both setters and
 * combines the two values when it rebinds.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBlockSettingHourBinding extends ViewDataBinding {
    /**
     * Both fields are written only by the subclass's setters, which also send the change notices.
     */
    @Bindable
    protected oms.mmc.fast.multitype.RAdapter mAdapter;
    @Bindable
    protected com.velviria.almanac.base.bean.SettingHourData mData;

    protected CalendarBlockSettingHourBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The adapter and the data can be set in either order. Each setter marks only its own dirty
     * bit, and the next rebind reads both values.
     */
    public abstract void setAdapter(@Nullable oms.mmc.fast.multitype.RAdapter adapter);

    @Nullable
    public oms.mmc.fast.multitype.RAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setData(@Nullable com.velviria.almanac.base.bean.SettingHourData data);

    @Nullable
    public com.velviria.almanac.base.bean.SettingHourData getData() {
        return mData;
    }

    @NonNull
    public static CalendarBlockSettingHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarBlockSettingHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This one-argument path inflates with no parent and attachToRoot false, so the caller
        // must add the returned root to a view group itself.
        return (CalendarBlockSettingHourBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_hour, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CalendarBlockSettingHourBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_hour, root, attachToRoot, bindingComponent);
    }
    public static CalendarBlockSettingHourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarBlockSettingHourBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (CalendarBlockSettingHourBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_hour);
    }
}
