/*
 * Declares the card background, discount, name and pay-description views and the bindable
 * VipProduct for the vip_binder_sub_product layout, plus static factories that inflate that layout
 * or bind a view already inflated from it. It takes the same VipProduct as the sale product card
 * but has no price or second name views. Factories without a component argument forward
 * DataBindingUtil.getDefaultComponent(), and all of them resolve through inflateInternal or bind
 * with the layout id, so the library chooses the concrete binding.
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
public abstract class VipBinderSubProductBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View cardBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscount;
    @NonNull
    public final android.widget.Space tvDiscountCenter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPayDesc;
    // variables
    @Bindable
    protected com.velviria.almanac.feature.vip.bean.VipProduct mData;

    /**
     * Only stores the views; the subclass must pass them in this order.
     */
    protected VipBinderSubProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cardBg
        , androidx.appcompat.widget.AppCompatTextView tvDiscount
        , android.widget.Space tvDiscountCenter
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvPayDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBg = cardBg;
        this.tvDiscount = tvDiscount;
        this.tvDiscountCenter = tvDiscountCenter;
        this.tvName = tvName;
        this.tvPayDesc = tvPayDesc;
    }

    /**
     * Declares the setter only; a subclass decides how the change is recorded and when views
     * update.
     */
    public abstract void setData(@Nullable com.velviria.almanac.feature.vip.bean.VipProduct Data);
    @Nullable
    public com.velviria.almanac.feature.vip.bean.VipProduct getData() {
        // Returns the last product stored in mData, or null.
        return mData;
    }
    @NonNull
    public static VipBinderSubProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderSubProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing attachToRoot true adds the inflated view to root right away.
        return ViewDataBinding.<VipBinderSubProductBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_sub_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VipBinderSubProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderSubProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<VipBinderSubProductBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_sub_product, null, false, bindingComponent);
    }
    public static VipBinderSubProductBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipBinderSubProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to come from vip_binder_sub_product; the layout id selects which
        // binding class is built.
        return (VipBinderSubProductBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.vip_binder_sub_product);
    }

}
