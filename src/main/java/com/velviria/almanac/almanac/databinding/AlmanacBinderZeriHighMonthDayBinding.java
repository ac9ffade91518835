/*
 * Declares the binding type for the day-cell layout and exposes its single text view as tvDay.
 * Each inflate and bind overload ends in the library's ViewDataBinding.inflateInternal or bind
 * with this layout's id, and the library supplies the concrete subclass that fills in tvDay. The
 * overloads without a component argument just pass DataBindingUtil.getDefaultComponent().
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;

public abstract class AlmanacBinderZeriHighMonthDayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvDay;

    /**
     * The subclass supplies the tvDay view it has already located, along with its count of
     * observed fields, which is zero for this layout.
     */
    protected AlmanacBinderZeriHighMonthDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvDay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDay = tvDay;
    }

    @NonNull
    public static AlmanacBinderZeriHighMonthDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlmanacBinderZeriHighMonthDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout under root and attaches it only when attachToRoot
        // is true.
        return ViewDataBinding.<AlmanacBinderZeriHighMonthDayBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_high_month_day, root, attachToRoot, component);
    }

    @NonNull
    public static AlmanacBinderZeriHighMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlmanacBinderZeriHighMonthDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root
        // wherever it belongs.
        return ViewDataBinding.<AlmanacBinderZeriHighMonthDayBinding>inflateInternal(inflater, R.layout.almanac_binder_zeri_high_month_day, null, false, component);
    }

    public static AlmanacBinderZeriHighMonthDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlmanacBinderZeriHighMonthDayBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from this layout; the cast assumes the view belongs to
        // it.
        return (AlmanacBinderZeriHighMonthDayBinding)bind(component, view, R.layout.almanac_binder_zeri_high_month_day);
    }
}
