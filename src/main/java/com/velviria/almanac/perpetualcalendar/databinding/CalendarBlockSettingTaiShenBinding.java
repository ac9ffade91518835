/*
 * Declares the binding type for the tai-shen setting block: it exposes the tvTaiShen text view
 * directly and holds one SettingTaiShenData. The static inflate and bind methods all resolve to
 * the calendar_block_setting_tai_shen layout through ViewDataBinding. A subclass passes the found
 * view into the constructor and implements setData.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBlockSettingTaiShenBinding extends ViewDataBinding {
    /**
     * Public and final, so callers can read or change this view directly without going through
     * setData.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTaiShen;
    @Bindable
    protected com.velviria.almanac.base.bean.SettingTaiShenData mData;

    protected CalendarBlockSettingTaiShenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvTaiShen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTaiShen = tvTaiShen;
    }

    public abstract void setData(@Nullable com.velviria.almanac.base.bean.SettingTaiShenData data);

    @Nullable
    public com.velviria.almanac.base.bean.SettingTaiShenData getData() {
        return mData;
    }

    @NonNull
    public static CalendarBlockSettingTaiShenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default component first, then the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarBlockSettingTaiShenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is returned detached and must be added by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingTaiShenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CalendarBlockSettingTaiShenBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_tai_shen, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingTaiShenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Adds the view to root only when attachToRoot is true.
        return (CalendarBlockSettingTaiShenBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_tai_shen, root, attachToRoot, bindingComponent);
    }
    public static CalendarBlockSettingTaiShenBinding bind(@NonNull View view) {
        // Binds a view already built from the tai-shen layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarBlockSettingTaiShenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CalendarBlockSettingTaiShenBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_tai_shen);
    }
}
