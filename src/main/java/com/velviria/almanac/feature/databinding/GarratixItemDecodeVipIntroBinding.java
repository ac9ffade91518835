/*
 * Declares the typed binding for the garratix_item_decode_vip_intro layout, which holds a single
 * nullable String. Its static factories either inflate the layout or attach to a view already
 * inflated from it. Each factory passes this layout's id to ViewDataBinding and casts the result
 * to this type; the subclass implements setData.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GarratixItemDecodeVipIntroBinding extends ViewDataBinding {
    /**
     * The text last passed to setData. It is null until something is set, and getData returns it
     * as stored.
     */
    @Bindable
    protected java.lang.String mData;

    protected GarratixItemDecodeVipIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding stores the text and schedules a rebind. It does not write to the view
     * immediately.
     */
    public abstract void setData(@Nullable java.lang.String data);

    @Nullable
    public java.lang.String getData() {
        return mData;
    }

    @NonNull
    public static GarratixItemDecodeVipIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given and nothing is attached, so the returned root must be added to a
     * container by the caller.
     */
    @NonNull
    public static GarratixItemDecodeVipIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarratixItemDecodeVipIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (GarratixItemDecodeVipIntroBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_decode_vip_intro, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static GarratixItemDecodeVipIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GarratixItemDecodeVipIntroBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_decode_vip_intro, root, attachToRoot, bindingComponent);
    }
    /**
     * Use for a view that was inflated from this layout by other means. It uses the same default
     * component as the inflate overloads.
     */
    public static GarratixItemDecodeVipIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarratixItemDecodeVipIntroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GarratixItemDecodeVipIntroBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.garratix_item_decode_vip_intro);
    }
}
