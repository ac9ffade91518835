/*
 * Base binding for the dream_item_hot layout, holding one bindable content string. Callers create
 * it with an inflate or bind overload, all aimed at that layout id, and then call setContent. The
 * subclass records the change and schedules the text update, and getContent reads back the stored
 * value. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DreamItemHotBinding extends ViewDataBinding {

    @Bindable
    protected String mContent;

    protected DreamItemHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            }
    @NonNull
    public static DreamItemHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DreamItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        return inflate(inflater, viewRoot, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DreamItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and not attached, so the caller adds the root wherever it is needed.
        return ViewDataBinding.<DreamItemHotBinding>inflateInternal(inflater, R.layout.dream_item_hot, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DreamItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewRoot, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the root joins viewRoot immediately; viewRoot also supplies
        // layout parameters.
        return ViewDataBinding.<DreamItemHotBinding>inflateInternal(inflater, R.layout.dream_item_hot, viewRoot, attachToRoot, bindingComponent);
    }

    public static DreamItemHotBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DreamItemHotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding the library builds for this view, which is cast to
        // this type.
        return (DreamItemHotBinding)bind(bindingComponent, view, R.layout.dream_item_hot);
    }

    /**
     * The subclass stores the value, flags it dirty and schedules a rebind. Assigning mContent
     * directly would skip that rebind.
     */
    public abstract void setContent(@Nullable String Content);

    @Nullable
    public String getContent() {
        // Returns the last value passed to setContent, or null before any call.
        return mContent;
    }

}
