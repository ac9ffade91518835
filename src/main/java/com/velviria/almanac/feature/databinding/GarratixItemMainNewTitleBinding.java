/*
 * Declares the abstract binding for the garratix_item_main_new_title layout, whose only variable
 * is a nullable String name. Every inflate overload resolves to ViewDataBinding.inflateInternal
 * with that layout id, and the short forms fill in DataBindingUtil's default component. bind wraps
 * an already inflated view instead. The name stays null until setName runs, and getName echoes the
 * stored value.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GarratixItemMainNewTitleBinding extends ViewDataBinding {
    /**
     * Value last given to setName. The implementation reads it when it rebinds the title text.
     */
    @Bindable
    protected java.lang.String mName;

    protected GarratixItemMainNewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the name, flags it dirty and schedules a rebind; the view is not
     * written during this call.
     */
    public abstract void setName(@Nullable java.lang.String name);

    @Nullable
    public java.lang.String getName() {
        return mName;
    }

    @NonNull
    public static GarratixItemMainNewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GarratixItemMainNewTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarratixItemMainNewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the caller receives a detached root to place
        // itself.
        return (GarratixItemMainNewTitleBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_main_new_title, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static GarratixItemMainNewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GarratixItemMainNewTitleBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_main_new_title, root, attachToRoot, bindingComponent);
    }
    public static GarratixItemMainNewTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarratixItemMainNewTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from garratix_item_main_new_title for this cast to hold.
        return (GarratixItemMainNewTitleBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.garratix_item_main_new_title);
    }
}
