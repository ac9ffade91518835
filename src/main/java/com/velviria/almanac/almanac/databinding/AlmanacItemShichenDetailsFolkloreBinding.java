/*
 * Declares the data-binding holder for the almanac_item_shichen_details_folklore layout, whose
 * single bindable value is a Folklore object. setData is abstract; its implementation stores the
 * object and schedules the layout's text views to be refreshed from it. getData returns the last
 * object set. All inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * this layout id, and the short forms use DataBindingUtil's default component.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlmanacItemShichenDetailsFolkloreBinding extends ViewDataBinding {
    /**
     * Holds the Folklore last passed to setData, read by getData and by the binding pass; it is
     * null until set.
     */
    @Bindable
    protected com.velviria.almanac.base.bean.folklore.Folklore mData;

    /**
     * Takes no view fields: the layout's text views stay private to the implementation, so callers
     * reach them only through setData.
     */
    protected AlmanacItemShichenDetailsFolkloreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable com.velviria.almanac.base.bean.folklore.Folklore data);

    @Nullable
    public com.velviria.almanac.base.bean.folklore.Folklore getData() {
        return mData;
    }

    @NonNull
    public static AlmanacItemShichenDetailsFolkloreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlmanacItemShichenDetailsFolkloreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlmanacItemShichenDetailsFolkloreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the root gets no layout params from a
        // container.
        return (AlmanacItemShichenDetailsFolkloreBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_shichen_details_folklore, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AlmanacItemShichenDetailsFolkloreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlmanacItemShichenDetailsFolkloreBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_shichen_details_folklore, root, attachToRoot, bindingComponent);
    }
    public static AlmanacItemShichenDetailsFolkloreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlmanacItemShichenDetailsFolkloreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout id with the view, and the result is cast to this type. The cast holds
        // for a view inflated from almanac_item_shichen_details_folklore.
        return (AlmanacItemShichenDetailsFolkloreBinding)bind(bindingComponent, view, com.velviria.almanac.almanac.R.layout.almanac_item_shichen_details_folklore);
    }
}
