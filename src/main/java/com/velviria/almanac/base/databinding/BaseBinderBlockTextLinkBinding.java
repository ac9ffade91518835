/*
 * Exposes the title and subtitle TextViews of a text-link block layout. It has no bound variables,
 * so callers set the text directly. The inflate and bind overloads all resolve to
 * base_binder_block_text_link, and those without a binding component use DataBindingUtil's
 * default.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinderBlockTextLinkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount counts observed fields; the concrete binding passes 0.
     */
    protected BaseBinderBlockTextLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvSubTitle
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static BaseBinderBlockTextLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseBinderBlockTextLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and without a parent, so the caller must add the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockTextLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false means this form never attaches the view.
        return (BaseBinderBlockTextLinkBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_text_link, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockTextLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BaseBinderBlockTextLinkBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_text_link, root, attachToRoot, bindingComponent);
    }
    public static BaseBinderBlockTextLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseBinderBlockTextLinkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated text-link layout; the cast assumes the view came from it.
        return (BaseBinderBlockTextLinkBinding)bind(bindingComponent, view, com.velviria.almanac.base.R.layout.base_binder_block_text_link);
    }
}
