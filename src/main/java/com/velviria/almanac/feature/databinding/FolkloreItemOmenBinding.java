/*
 * Declares the typed handle for the folklore_item_omen layout: it holds the three TextViews and a
 * bindable OmenData item. A concrete subclass implements setItem and applies the item to the
 * views. Each static inflate or bind overload without a component passes DataBindingUtil's default
 * component on to the deprecated overload that takes one, and that overload inflates or binds
 * against R.layout.folklore_item_omen.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.bean.folklore.OmenData;
import com.velviria.almanac.feature.R;

public abstract class FolkloreItemOmenBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSolve;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written only through the subclass's setItem; getItem returns the value last set, which may
     * be null.
     */
    @Bindable
    protected OmenData mItem;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
     * looked up by the subclass.
     */
    protected FolkloreItemOmenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView tvSolve, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSolve = tvSolve;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable OmenData item);

    @Nullable
    public OmenData getItem() {
        return mItem;
    }

    @NonNull
    public static FolkloreItemOmenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FolkloreItemOmenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the inflated view is not added to any
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FolkloreItemOmenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FolkloreItemOmenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding. < FolkloreItemOmenBinding > inflateInternal(inflater, R.layout.folklore_item_omen, null, false, component);
    }

    @Deprecated
    public static FolkloreItemOmenBinding bind(@NonNull View view, @Nullable Object component) {
        return ( FolkloreItemOmenBinding) bind(component, view, R.layout.folklore_item_omen);
    }

    @Deprecated
    @NonNull
    public static FolkloreItemOmenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same as the two-argument form, but inflates against root and attaches to it when
        // attachToRoot is true.
        return ViewDataBinding. < FolkloreItemOmenBinding > inflateInternal(inflater, R.layout.folklore_item_omen, root, attachToRoot, component);
    }
}
