/*
 * Declares the data-binding contract for the almanac_item_card_garratix_label layout, which
 * exposes no views by field and one bindable String variable, text. setText is abstract and is
 * implemented in AlmanacItemCardGarratixLabelBindingImpl; getText returns the last value stored
 * there, or null before any set. Every inflate and bind overload ends in ViewDataBinding with this
 * layout id, using the default binding component when none is given.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlmanacItemCardGarratixLabelBinding extends ViewDataBinding {
    /**
     * Written only by the implementation's setter, and it stays null until setText, or setVariable
     * with BR.text, is called.
     */
    @Bindable
    protected java.lang.String mText;

    protected AlmanacItemCardGarratixLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    @NonNull
    public static AlmanacItemCardGarratixLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot goes straight to inflateInternal, and the binding is returned whether or
        // not the view was attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlmanacItemCardGarratixLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the result is detached and the root's layout_ attributes are
        // not turned into layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlmanacItemCardGarratixLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AlmanacItemCardGarratixLabelBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_card_garratix_label, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AlmanacItemCardGarratixLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlmanacItemCardGarratixLabelBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_card_garratix_label, root, attachToRoot, bindingComponent);
    }
    public static AlmanacItemCardGarratixLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlmanacItemCardGarratixLabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AlmanacItemCardGarratixLabelBinding)bind(bindingComponent, view, com.velviria.almanac.almanac.R.layout.almanac_item_card_garratix_label);
    }
}
