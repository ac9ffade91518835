/*
 * Abstract data-binding base for the like card layout; it declares no views or variables and only
 * offers static ways to inflate or bind that layout. Each shorter overload adds the default
 * binding component, and every path ends in inflateInternal or bind with the same layout id, with
 * the result cast to this type.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlmanacItemCardLikeBinding extends ViewDataBinding {

    /**
     * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
     * tracks no observable fields.
     */
    protected AlmanacItemCardLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AlmanacItemCardLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlmanacItemCardLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlmanacItemCardLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AlmanacItemCardLikeBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_card_like, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AlmanacItemCardLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlmanacItemCardLikeBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_card_like, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component and casts whatever bind returns for this layout id to this type.
     */
    public static AlmanacItemCardLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlmanacItemCardLikeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AlmanacItemCardLikeBinding)bind(bindingComponent, view, com.velviria.almanac.almanac.R.layout.almanac_item_card_like);
    }
}
