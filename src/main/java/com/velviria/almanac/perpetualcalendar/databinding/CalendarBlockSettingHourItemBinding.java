/*
 * Abstract binding for one row of the hour list, holding a single bindable ShiChen and no view
 * fields. The static methods inflate or bind the calendar_block_setting_hour_item layout through
 * ViewDataBinding, using the default component unless one is given. The subclass implements
 * setData and writes the row's texts.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBlockSettingHourItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setData, which also fires notifyPropertyChanged(BR.data).
     */
    @Bindable
    protected com.velviria.almanac.base.bean.ShiChen mData;

    protected CalendarBlockSettingHourItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable com.velviria.almanac.base.bean.ShiChen data);

    @Nullable
    public com.velviria.almanac.base.bean.ShiChen getData() {
        return mData;
    }

    @NonNull
    public static CalendarBlockSettingHourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // For a list row, pass the parent RecyclerView with attachToRoot false. The row then gets
        // layout params that fit the parent, and the adapter adds the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarBlockSettingHourItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingHourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout attributes in the xml are not turned into layout
        // params.
        return (CalendarBlockSettingHourItemBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_hour_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingHourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CalendarBlockSettingHourItemBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_hour_item, root, attachToRoot, bindingComponent);
    }
    public static CalendarBlockSettingHourItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarBlockSettingHourItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses an already inflated row view. The layout id picks which binding class is built.
        return (CalendarBlockSettingHourItemBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_hour_item);
    }
}
