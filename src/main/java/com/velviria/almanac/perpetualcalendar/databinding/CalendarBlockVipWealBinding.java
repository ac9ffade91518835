/*
 * Declares the binding type for the VIP weal block, which holds a BaseMultiTypeAdapter and an
 * AdBlockModel. The static inflate and bind methods all resolve to the calendar_block_vip_weal
 * layout through ViewDataBinding. Callers then pass the adapter and the model to setAdapter and
 * setData in any order, because the subclass only records each change and applies both together on
 * the next rebind.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBlockVipWealBinding extends ViewDataBinding {
    @Bindable
    protected com.velviria.almanac.base.adapter.BaseMultiTypeAdapter mAdapter;
    @Bindable
    protected oms.mmc.repository.dto.model.AdBlockModel mData;

    protected CalendarBlockVipWealBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter);

    @Nullable
    public com.velviria.almanac.base.adapter.BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Abstract; the subclass stores the model and schedules a rebind.
     */
    public abstract void setData(@Nullable oms.mmc.repository.dto.model.AdBlockModel data);

    @Nullable
    public oms.mmc.repository.dto.model.AdBlockModel getData() {
        return mData;
    }

    @NonNull
    public static CalendarBlockVipWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarBlockVipWealBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CalendarBlockVipWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CalendarBlockVipWealBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_vip_weal, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CalendarBlockVipWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches to root only when attachToRoot is true.
        return (CalendarBlockVipWealBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_vip_weal, root, attachToRoot, bindingComponent);
    }
    public static CalendarBlockVipWealBinding bind(@NonNull View view) {
        // Wraps a view already built from the VIP weal layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarBlockVipWealBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CalendarBlockVipWealBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.calendar_block_vip_weal);
    }
}
