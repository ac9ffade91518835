/*
 * Base binding for the dream_item_search layout, carrying one bindable content string. Every
 * inflate overload ends in inflateInternal with that layout id, and bind wraps a view that already
 * exists. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). After
 * creation the caller sets the string through setContent, which the subclass turns into a
 * scheduled text update, and getContent returns it.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;

public abstract class DreamItemSearchBinding extends ViewDataBinding {

    @Bindable
    protected String mContent;

    protected DreamItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            }
    @NonNull
    public static DreamItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DreamItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        return inflate(inflater, viewRoot, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DreamItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Creates a root with no parent that is not attached; placing it is up to the caller.
        return ViewDataBinding.<DreamItemSearchBinding>inflateInternal(inflater, R.layout.dream_item_search, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DreamItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewRoot, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the root to viewRoot at once; otherwise viewRoot only supplies
        // layout parameters.
        return ViewDataBinding.<DreamItemSearchBinding>inflateInternal(inflater, R.layout.dream_item_search, viewRoot, attachToRoot, bindingComponent);
    }

    public static DreamItemSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DreamItemSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library pick the binding for this view before the cast.
        return (DreamItemSearchBinding)bind(bindingComponent, view, R.layout.dream_item_search);
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind. Writing mContent
     * directly would not refresh the text.
     */
    public abstract void setContent(@Nullable String Content);

    @Nullable
    public String getContent() {
        // Holds the last setContent value; null until the first call.
        return mContent;
    }

}
