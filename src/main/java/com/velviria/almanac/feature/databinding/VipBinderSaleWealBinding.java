/*
 * Declares the icon and title views and the bindable VipWeal for the vip_binder_sale_weal layout,
 * with static factories that inflate it or bind an existing view. Each factory ends in
 * inflateInternal or bind with that layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setData is abstract so the subclass can record the change
 * and schedule a rebind; getData returns the stored value, which is null until one is set.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds all bindable public APIs.
 *
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * {@link #inflate(LayoutInflater)}, or {@link #bind(View)} to create a new
 * instance of this class.
 */
public abstract class VipBinderSaleWealBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    // variables
    @Bindable
    protected com.velviria.almanac.feature.vip.bean.VipWeal mData;

    /**
     * The field order here must match the casts in the subclass: ivIcon first, then tvTitle.
     */
    protected VipBinderSaleWealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation in this package accepts null, which clears the title and passes a null
     * icon value.
     */
    public abstract void setData(@Nullable com.velviria.almanac.feature.vip.bean.VipWeal Data);
    @Nullable
    public com.velviria.almanac.feature.vip.bean.VipWeal getData() {
        return mData;
    }
    @NonNull
    public static VipBinderSaleWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderSaleWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only shapes
        // its layout params.
        return ViewDataBinding.<VipBinderSaleWealBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_sale_weal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VipBinderSaleWealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderSaleWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must add the returned root view itself.
        return ViewDataBinding.<VipBinderSaleWealBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_sale_weal, null, false, bindingComponent);
    }
    public static VipBinderSaleWealBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipBinderSaleWealBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds a binding for an already inflated view of this layout; the layout id selects the
        // binding class.
        return (VipBinderSaleWealBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.vip_binder_sale_weal);
    }

}
