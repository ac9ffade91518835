/*
 * Declares the typed binding for the garratix_item_god layout, which has two variables: a
 * selection flag and a nullable GarraTixDetailX item. Its static factories inflate the layout or
 * wrap an inflated view, always by this layout's id, and cast the result. The subclass implements
 * both setters, and each one schedules its own rebind.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GarratixItemGodBinding extends ViewDataBinding {
    /**
     * A primitive, so it reads false until setIsSelect is called and can never be null.
     */
    @Bindable
    protected boolean mIsSelect;
    @Bindable
    protected com.velviria.almanac.feature.garratix.bean.GarraTixDetailX mItem;

    protected GarratixItemGodBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Each setter marks only its own dirty bit. Changing the selection therefore does not reload
     * the item's image or title.
     */
    public abstract void setIsSelect(boolean isSelect);

    public boolean getIsSelect() {
        return mIsSelect;
    }

    /**
     * A null item is allowed, and the bind pass then clears the image and title.
     */
    public abstract void setItem(@Nullable com.velviria.almanac.feature.garratix.bean.GarraTixDetailX item);

    @Nullable
    public com.velviria.almanac.feature.garratix.bean.GarraTixDetailX getItem() {
        return mItem;
    }

    @NonNull
    public static GarratixItemGodBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static GarratixItemGodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarratixItemGodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (GarratixItemGodBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_god, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static GarratixItemGodBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GarratixItemGodBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_god, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static GarratixItemGodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarratixItemGodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GarratixItemGodBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.garratix_item_god);
    }
}
