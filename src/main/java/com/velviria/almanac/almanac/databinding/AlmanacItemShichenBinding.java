/*
 * Declares the data-binding holder for the almanac_item_shichen layout: one TextView, tvLabel, and
 * a bindable String content. setContent is abstract; its implementation stores the value and
 * schedules tvLabel to be refreshed, while getContent returns the last value set. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind, called with this layout id
 * and a binding component. The short forms pass DataBindingUtil's default component.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlmanacItemShichenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvLabel;
    /**
     * Holds the value last passed to setContent, which getContent and the binding pass both read;
     * it is null until something is set.
     */
    @Bindable
    protected java.lang.String mContent;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and tvLabel arrives
     * already located under the root.
     */
    protected AlmanacItemShichenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
    }

    public abstract void setContent(@Nullable java.lang.String content);

    @Nullable
    public java.lang.String getContent() {
        return mContent;
    }

    @NonNull
    public static AlmanacItemShichenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlmanacItemShichenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlmanacItemShichenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the root gets no layout params from a
        // container.
        return (AlmanacItemShichenBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_shichen, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AlmanacItemShichenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlmanacItemShichenBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.almanac.R.layout.almanac_item_shichen, root, attachToRoot, bindingComponent);
    }
    public static AlmanacItemShichenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlmanacItemShichenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id together with the view, and the result is cast to this type. The
        // cast holds for a view inflated from almanac_item_shichen.
        return (AlmanacItemShichenBinding)bind(bindingComponent, view, com.velviria.almanac.almanac.R.layout.almanac_item_shichen);
    }
}
