/*
 * Declares the abstract binding for the garratix_item_my_save layout. It exposes six text views as
 * public final fields and one bindable MyGarraTix data variable. The protected constructor
 * receives those views from a subclass and stores them unchanged, so callers reach them directly
 * without looking them up. The inflate and bind helpers all resolve to the same layout id through
 * ViewDataBinding, and the short forms use DataBindingUtil's default component. Data is null until
 * setData is called.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GarratixItemMySaveBinding extends ViewDataBinding {
    /**
     * These view fields are assigned once in the constructor and never change afterwards. They
     * point into the inflated layout.
     */
    @NonNull
    public final android.widget.TextView lingjiYunshiLqianJieyi;
    @NonNull
    public final android.widget.TextView niceSignContentTv;
    /**
     * This one is typed as AppCompatTextView rather than TextView, so code that uses it must keep
     * that type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView niceSignDateTv;
    @NonNull
    public final android.widget.TextView niceSignSubtitleTv;
    @NonNull
    public final android.widget.TextView niceSignTitleTv;
    @NonNull
    public final android.widget.TextView niceSignTypeTv;
    /**
     * Last value passed to setData. getData returns it as is, possibly null.
     */
    @Bindable
    protected com.velviria.almanac.feature.garratix.bean.MyGarraTix mData;

    /**
     * The subclass supplies the root, the local field count and each view. The order of the view
     * parameters must match the field assignments below.
     */
    protected GarratixItemMySaveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lingjiYunshiLqianJieyi
        , android.widget.TextView niceSignContentTv
        , androidx.appcompat.widget.AppCompatTextView niceSignDateTv
        , android.widget.TextView niceSignSubtitleTv
        , android.widget.TextView niceSignTitleTv
        , android.widget.TextView niceSignTypeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lingjiYunshiLqianJieyi = lingjiYunshiLqianJieyi;
        this.niceSignContentTv = niceSignContentTv;
        this.niceSignDateTv = niceSignDateTv;
        this.niceSignSubtitleTv = niceSignSubtitleTv;
        this.niceSignTitleTv = niceSignTitleTv;
        this.niceSignTypeTv = niceSignTypeTv;
    }

    /**
     * Abstract here: how the data is stored and pushed into the views is up to the concrete
     * subclass.
     */
    public abstract void setData(@Nullable com.velviria.almanac.feature.garratix.bean.MyGarraTix data);

    @Nullable
    public com.velviria.almanac.feature.garratix.bean.MyGarraTix getData() {
        return mData;
    }

    @NonNull
    public static GarratixItemMySaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GarratixItemMySaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarratixItemMySaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller gets a detached root to add to a
        // container.
        return (GarratixItemMySaveBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_my_save, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static GarratixItemMySaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GarratixItemMySaveBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.garratix_item_my_save, root, attachToRoot, bindingComponent);
    }
    public static GarratixItemMySaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarratixItemMySaveBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from garratix_item_my_save for the cast to hold.
        return (GarratixItemMySaveBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.garratix_item_my_save);
    }
}
