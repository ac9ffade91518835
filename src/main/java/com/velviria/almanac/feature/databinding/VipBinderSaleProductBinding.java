/*
 * Declares the view fields and the bindable VipProduct for the vip_binder_sale_product layout,
 * plus static factories that inflate that layout or bind an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the layout id, and the library picks the
 * concrete subclass, so callers only hold this abstract type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). setData is abstract so a subclass can
 * record its own dirty state and schedule a rebind; getData returns the stored value.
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
public abstract class VipBinderSaleProductBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View cardBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscount;
    /**
     * A Space; the binding exposes it but writes nothing to it.
     */
    @NonNull
    public final android.widget.Space tvDiscountCenter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOriginPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPayDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSalePrice;
    // variables
    @Bindable
    protected com.velviria.almanac.feature.vip.bean.VipProduct mData;

    /**
     * Stores the views found by the subclass. The parameter order decides which mapped slot lands
     * in which field, so it must match the casts in the subclass constructor.
     */
    protected VipBinderSaleProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cardBg
        , androidx.appcompat.widget.AppCompatTextView tvDiscount
        , android.widget.Space tvDiscountCenter
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvName2
        , androidx.appcompat.widget.AppCompatTextView tvOriginPrice
        , androidx.appcompat.widget.AppCompatTextView tvPayDesc
        , androidx.appcompat.widget.AppCompatTextView tvSalePrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBg = cardBg;
        this.tvDiscount = tvDiscount;
        this.tvDiscountCenter = tvDiscountCenter;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPayDesc = tvPayDesc;
        this.tvSalePrice = tvSalePrice;
    }

    /**
     * The implementation in this package stores the value in mData, marks it dirty and requests a
     * rebind; null is accepted.
     */
    public abstract void setData(@Nullable com.velviria.almanac.feature.vip.bean.VipProduct Data);
    @Nullable
    public com.velviria.almanac.feature.vip.bean.VipProduct getData() {
        return mData;
    }
    @NonNull
    public static VipBinderSaleProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless the app sets one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderSaleProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates vip_binder_sale_product against root. When attachToRoot is false, root only
        // supplies layout params and the returned root view is not yet added.
        return ViewDataBinding.<VipBinderSaleProductBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_sale_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VipBinderSaleProductBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is not attached and no parent layout params are produced
        // for it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipBinderSaleProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<VipBinderSaleProductBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.vip_binder_sale_product, null, false, bindingComponent);
    }
    public static VipBinderSaleProductBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipBinderSaleProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated vip_binder_sale_product layout, and the cast
        // assumes the library returns this layout's binding.
        return (VipBinderSaleProductBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.vip_binder_sale_product);
    }

}
