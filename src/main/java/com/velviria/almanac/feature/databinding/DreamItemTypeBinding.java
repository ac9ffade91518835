/*
 * Base binding for the dream_item_type layout with one bindable content string. The inflate
 * overloads all reach inflateInternal with that layout id, and the bind overloads wrap an existing
 * view. Those without a component argument use DataBindingUtil.getDefaultComponent(). The string
 * is written through the abstract setContent, so each subclass decides how a new value reaches the
 * views, and getContent returns what was last stored.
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

public abstract class DreamItemTypeBinding extends ViewDataBinding {

    @Bindable
    protected String mContent;

    protected DreamItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            }
    @NonNull
    public static DreamItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DreamItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        return inflate(inflater, viewRoot, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DreamItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root comes back without a parent and unattached.
        return ViewDataBinding.<DreamItemTypeBinding>inflateInternal(inflater, R.layout.dream_item_type, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DreamItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewRoot, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the root is added to viewRoot right away; otherwise viewRoot
        // only shapes the layout parameters.
        return ViewDataBinding.<DreamItemTypeBinding>inflateInternal(inflater, R.layout.dream_item_type, viewRoot, attachToRoot, bindingComponent);
    }

    public static DreamItemTypeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DreamItemTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets the library choose the binding for this view before the cast.
        return (DreamItemTypeBinding)bind(bindingComponent, view, R.layout.dream_item_type);
    }

    /**
     * Abstract here; a subclass decides how a new value is stored and pushed to the views.
     */
    public abstract void setContent(@Nullable String Content);

    @Nullable
    public String getContent() {
        // Returns null until a subclass stores a value.
        return mContent;
    }

}
