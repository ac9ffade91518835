/*
 * Gives typed access to the four views of the teacher block layout: an avatar image, a button
 * text, a message and a name. It has no bound variables, so callers fill these views themselves.
 * Every static inflate and bind overload maps to base_binder_block_teacher and uses
 * DataBindingUtil's default binding component when none is passed.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinderBlockTeacherBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvBtn;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * _localFieldCount counts observed fields; the concrete binding passes 0 because there are
     * none.
     */
    protected BaseBinderBlockTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.TextView tvBtn
        , android.widget.TextView tvMessage
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvBtn = tvBtn;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
    }

    @NonNull
    public static BaseBinderBlockTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseBinderBlockTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false means this form never attaches the view.
        return (BaseBinderBlockTeacherBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_teacher, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every overload ends here or in the form above, so only these two name the layout
        // resource for inflation.
        return (BaseBinderBlockTeacherBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_teacher, root, attachToRoot, bindingComponent);
    }
    public static BaseBinderBlockTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseBinderBlockTeacherBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated teacher layout; the cast fails if the view belongs to a
        // different layout.
        return (BaseBinderBlockTeacherBinding)bind(bindingComponent, view, com.velviria.almanac.base.R.layout.base_binder_block_teacher);
    }
}
