/*
 * Declares the view references and the data slot for a binding of the
 * calendar_block_setting_xing_yao layout, along with the static methods that create it. Each
 * inflate and bind overload without a component fills in DataBindingUtil's default component. All
 * of them end in ViewDataBinding.inflateInternal or bind with that layout ID and cast the result
 * to this type. A subclass passes the six views in through the constructor and implements setData,
 * and getData returns whatever is stored in mData.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBlockSettingXingYaoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView jianChu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView liuYao;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLiuYao;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvZhiShen;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView zhiShen;
    @Bindable
    protected com.velviria.almanac.base.bean.SettingXingYaoData mData;

    protected CalendarBlockSettingXingYaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.appcompat.widget.AppCompatTextView jianChu
        , androidx.appcompat.widget.AppCompatTextView liuYao
        , androidx.appcompat.widget.AppCompatTextView tvLiuYao
        , androidx.appcompat.widget.AppCompatTextView tvZhiShen
        , androidx.appcompat.widget.AppCompatTextView zhiShen
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.jianChu = jianChu;
        this.liuYao = liuYao;
        this.tvLiuYao = tvLiuYao;
        this.tvZhiShen = tvZhiShen;
        this.zhiShen = zhiShen;
    }

    public abstract void setData(@Nullable com.velviria.almanac.base.bean.SettingXingYaoData data);

    @Nullable
    public com.velviria.almanac.base.bean.SettingXingYaoData getData() {
        // Reads mData directly, with no lock and no pending rebind forced.
        return mData;
    }

    @NonNull
    public static CalendarBlockSettingXingYaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarBlockSettingXingYaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingXingYaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (CalendarBlockSettingXingYaoBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_xing_yao, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CalendarBlockSettingXingYaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds the binding in one step; attachToRoot
        // true adds the new root to root.
        return (CalendarBlockSettingXingYaoBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_xing_yao, root, attachToRoot, bindingComponent);
    }
    public static CalendarBlockSettingXingYaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarBlockSettingXingYaoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from the calendar_block_setting_xing_yao layout.
        return (CalendarBlockSettingXingYaoBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_setting_xing_yao);
    }
}
