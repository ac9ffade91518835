/*
 * Declares the abstract binding for the garratix_item_main_new_body layout. It holds one bindable
 * GarraTixDetailX item that the concrete subclass pushes into its views. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the short forms only
 * supply DataBindingUtil's default component. The bind overloads wrap a view that already exists
 * instead of inflating a new one. Callers get an instance, then call setItem; until then getItem
 * returns null.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GarratixItemMainNewBodyBinding extends ViewDataBinding {
    /**
     * Last item passed to setItem. getItem returns it unchanged, and the implementation reads it
     * when it rebinds, so it may be null.
     */
    @Bindable
    protected com.velviria.almanac.feature.garratix.bean.GarraTixDetailX mItem;

    protected GarratixItemMainNewBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the item, marks it dirty and schedules a rebind rather than
     * writing the views at once. A null item is accepted.
     */
    public abstract void setItem(@Nullable com.velviria.almanac.feature.garratix.bean.GarraTixDetailX item);

    @Nullable
    public com.velviria.almanac.feature.garratix.bean.GarraTixDetailX getItem() {
        return mItem;
    }

    @NonNull
    public static GarratixItemMainNewBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GarratixItemMainNewBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarratixItemMainNewBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root that the caller must add
        // to a container itself.
        return (GarratixItemMainNewBodyBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_main_new_body, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static GarratixItemMainNewBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GarratixItemMainNewBodyBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_main_new_body, root, attachToRoot, bindingComponent);
    }
    public static GarratixItemMainNewBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarratixItemMainNewBodyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from garratix_item_main_new_body for this cast to hold.
        return (GarratixItemMainNewBodyBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.garratix_item_main_new_body);
    }
}
