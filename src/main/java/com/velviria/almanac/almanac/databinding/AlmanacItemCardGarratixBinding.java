/*
 * Declares the data-binding contract for the almanac_item_card_garratix layout: one view reachable
 * by field, btnMore, and two bindable variables, an adapter and an item. The setters are abstract;
 * AlmanacItemCardGarratixBindingImpl stores each value, marks it dirty and schedules a rebind,
 * while the getters here only return the last value stored. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using the
 * default binding component unless one is passed.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlmanacItemCardGarratixBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnMore;
    /**
     * Written only through setAdapter or setVariable and null until then. executeBindings reads it
     * together with mItem.
     */
    @Bindable
    protected com.velviria.almanac.almanac.card.holder.GarraTixBinder.GridAdapter mAdapter;
    @Bindable
    protected com.velviria.almanac.almanac.card.holder.GarraTixBinder.GarraTixItem mItem;

    protected AlmanacItemCardGarratixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
    }

    public abstract void setAdapter(@Nullable com.velviria.almanac.almanac.card.holder.GarraTixBinder.GridAdapter adapter);

    @Nullable
    public com.velviria.almanac.almanac.card.holder.GarraTixBinder.GridAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItem(@Nullable com.velviria.almanac.almanac.card.holder.GarraTixBinder.GarraTixItem item);

    @Nullable
    public com.velviria.almanac.almanac.card.holder.GarraTixBinder.GarraTixItem getItem() {
        return mItem;
    }

    @NonNull
    public static AlmanacItemCardGarratixBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed straight to inflateInternal, and the binding for the inflated
        // layout is returned whether or not it was attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlmanacItemCardGarratixBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the result is detached and the root's layout_ attributes are
        // not turned into layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlmanacItemCardGarratixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AlmanacItemCardGarratixBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_card_garratix, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AlmanacItemCardGarratixBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlmanacItemCardGarratixBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_card_garratix, root, attachToRoot, bindingComponent);
    }
    public static AlmanacItemCardGarratixBinding bind(@NonNull View view) {
        // The default component is used, so this is the same as the two-argument bind with
        // DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlmanacItemCardGarratixBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AlmanacItemCardGarratixBinding)bind(bindingComponent, view, com.velviria.almanac.almanac.R.layout.almanac_item_card_garratix);
    }
}
