/*
 * Abstract data-binding base for the omen child item. It exposes the SVGA image view and a
 * bindable OmenData, and it supplies static inflate and bind entry points for that layout. setData
 * is left to the subclass, which stores the value and schedules the rebind; getData only returns
 * the value stored last, or null before any set. Every factory overload adds the default component
 * where the caller gave none and casts the result of inflateInternal or bind to this type.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlmanacItemCardOmenChildBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass mapped for it; no bind pass
     * writes to it.
     */
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgImage;
    /**
     * Marked bindable, so the notifyPropertyChanged call for data in the subclass reaches
     * observers; only setData writes it.
     */
    @Bindable
    protected com.velviria.almanac.bean.folklore.OmenData mData;

    protected AlmanacItemCardOmenChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.opensource.svgaplayer.SVGAImageView svgImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svgImage = svgImage;
    }

    /**
     * An implementation has to store the value and request a rebind, or the shown text never
     * changes.
     */
    public abstract void setData(@Nullable com.velviria.almanac.bean.folklore.OmenData data);

    @Nullable
    public com.velviria.almanac.bean.folklore.OmenData getData() {
        return mData;
    }

    @NonNull
    public static AlmanacItemCardOmenChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the parent and the attach flag through unchanged and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlmanacItemCardOmenChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlmanacItemCardOmenChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AlmanacItemCardOmenChildBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_card_omen_child, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AlmanacItemCardOmenChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlmanacItemCardOmenChildBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_card_omen_child, root, attachToRoot, bindingComponent);
    }
    public static AlmanacItemCardOmenChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlmanacItemCardOmenChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AlmanacItemCardOmenChildBinding)bind(bindingComponent, view, com.velviria.almanac.almanac.R.layout.almanac_item_card_omen_child);
    }
}
