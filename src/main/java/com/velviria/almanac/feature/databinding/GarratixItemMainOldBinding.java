/*
 * Declares the abstract binding for the garratix_item_main_old layout, carrying a single bindable
 * GarraTixDetailX item. All inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id, and the shorter ones just add DataBindingUtil's default component. bind attaches to a
 * view inflated elsewhere. The item is null until setItem is called, and getItem returns the
 * stored reference as is.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GarratixItemMainOldBinding extends ViewDataBinding {
    /**
     * Holds the item from the latest setItem. It is read back by getItem and by the
     * implementation's rebind, and may be null.
     */
    @Bindable
    protected com.velviria.almanac.feature.garratix.bean.GarraTixDetailX mItem;

    protected GarratixItemMainOldBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete subclass stores the item, sets its dirty bit and requests a rebind; null is
     * allowed.
     */
    public abstract void setItem(@Nullable com.velviria.almanac.feature.garratix.bean.GarraTixDetailX item);

    @Nullable
    public com.velviria.almanac.feature.garratix.bean.GarraTixDetailX getItem() {
        return mItem;
    }

    @NonNull
    public static GarratixItemMainOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GarratixItemMainOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarratixItemMainOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent and false for attachToRoot gives back an unattached root.
        return (GarratixItemMainOldBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_main_old, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static GarratixItemMainOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GarratixItemMainOldBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_main_old, root, attachToRoot, bindingComponent);
    }
    public static GarratixItemMainOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarratixItemMainOldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binding only works on a view inflated from garratix_item_main_old, or this cast does not
        // hold.
        return (GarratixItemMainOldBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.garratix_item_main_old);
    }
}
