/*
 * Abstract base for the almanac_binder_details_text layout: it holds the bindable AnalyzeData and
 * text color and offers static factories that inflate or attach the layout. Setters are left
 * abstract for the concrete subclass, which marks what changed and schedules the rebind. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout's resource id, falling
 * back to DataBindingUtil's default component when none is given.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlmanacBinderDetailsTextBinding extends ViewDataBinding {
    @Bindable
    protected almanac.model.AnalyzeData mData;
    @Bindable
    protected int mTextColor;

    protected AlmanacBinderDetailsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable almanac.model.AnalyzeData data);

    @Nullable
    public almanac.model.AnalyzeData getData() {
        return mData;
    }

    public abstract void setTextColor(int textColor);

    public int getTextColor() {
        return mTextColor;
    }

    @NonNull
    public static AlmanacBinderDetailsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers that do not supply one get the app-wide
        // default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlmanacBinderDetailsTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root has no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlmanacBinderDetailsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AlmanacBinderDetailsTextBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.almanac_binder_details_text, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AlmanacBinderDetailsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects which binding class inflateInternal builds; the cast only holds
        // while that id maps to a subclass of this type.
        return (AlmanacBinderDetailsTextBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.almanac_binder_details_text, root, attachToRoot, bindingComponent);
    }
    public static AlmanacBinderDetailsTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlmanacBinderDetailsTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to an already-inflated view; the view must come from this layout or
        // the cast fails.
        return (AlmanacBinderDetailsTextBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.almanac_binder_details_text);
    }
}
