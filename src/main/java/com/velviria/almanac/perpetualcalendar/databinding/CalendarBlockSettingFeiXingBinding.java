/*
 * Abstract binding for the fei-xing setting layout. It exposes four JiuGongView fields for day,
 * hour, month and year, plus one bindable SettingFeiXingData. Every static inflate and bind method
 * falls through to ViewDataBinding.inflateInternal or bind, using the
 * calendar_block_setting_fei_xing layout and, unless one is given, the default binding component.
 * The result is cast to this type, and the concrete subclass supplies setData.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBlockSettingFeiXingBinding extends ViewDataBinding {
    /**
     * These final view fields are assigned once in the constructor, from the array slots the
     * subclass mapped.
     */
    @NonNull
    public final com.velviria.almanac.widget.JiuGongView gongDay;
    @NonNull
    public final com.velviria.almanac.widget.JiuGongView gongHour;
    @NonNull
    public final com.velviria.almanac.widget.JiuGongView gongMonth;
    @NonNull
    public final com.velviria.almanac.widget.JiuGongView gongYear;
    @Bindable
    protected com.velviria.almanac.base.bean.SettingFeiXingData mData;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The subclass passes
     * 0.
     */
    protected CalendarBlockSettingFeiXingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velviria.almanac.widget.JiuGongView gongDay
        , com.velviria.almanac.widget.JiuGongView gongHour
        , com.velviria.almanac.widget.JiuGongView gongMonth
        , com.velviria.almanac.widget.JiuGongView gongYear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gongDay = gongDay;
        this.gongHour = gongHour;
        this.gongMonth = gongMonth;
        this.gongYear = gongYear;
    }

    public abstract void setData(@Nullable com.velviria.almanac.base.bean.SettingFeiXingData data);

    @Nullable
    public com.velviria.almanac.base.bean.SettingFeiXingData getData() {
        return mData;
    }

    @NonNull
    public static CalendarBlockSettingFeiXingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarBlockSettingFeiXingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingFeiXingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout params on the xml root are not applied until the caller adds
        // the returned view to a group.
        return (CalendarBlockSettingFeiXingBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_fei_xing, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingFeiXingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CalendarBlockSettingFeiXingBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_fei_xing, root, attachToRoot, bindingComponent);
    }
    public static CalendarBlockSettingFeiXingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarBlockSettingFeiXingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This wraps a view tree already inflated from this layout rather than inflating a new
        // one. The layout id tells the binding system which class to build.
        return (CalendarBlockSettingFeiXingBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_fei_xing);
    }
}
