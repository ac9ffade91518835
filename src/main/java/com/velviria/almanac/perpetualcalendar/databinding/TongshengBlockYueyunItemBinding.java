/*
 * Declares the typed holder for the tongsheng_block_yueyun_item layout: two lock ImageViews and
 * four TextViews for the title, the content, tvGuiRenContent and a tip. Callers get an instance
 * through inflate, which creates the views, or through bind, which wraps an existing tree. Both
 * defer to the data binding library and cast its result to this type, by which point the subclass
 * constructor has set all six fields.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TongshengBlockYueyunItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLock1;
    @NonNull
    public final android.widget.ImageView ivLock2;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvGuiRenContent;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views arrive in the same order as the fields and are stored once. The fields are final,
     * so the holder keeps pointing at the views it found at construction.
     */
    protected TongshengBlockYueyunItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLock1
        , android.widget.ImageView ivLock2
        , android.widget.TextView tvContent
        , android.widget.TextView tvGuiRenContent
        , android.widget.TextView tvTip
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLock1 = ivLock1;
        this.ivLock2 = ivLock2;
        this.tvContent = tvContent;
        this.tvGuiRenContent = tvGuiRenContent;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TongshengBlockYueyunItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root, when given, supplies layout params, and attaching happens only if attachToRoot is
        // also true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TongshengBlockYueyunItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TongshengBlockYueyunItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is detached and has no layout params from
        // a parent.
        return (TongshengBlockYueyunItemBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_yueyun_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static TongshengBlockYueyunItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TongshengBlockYueyunItemBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_yueyun_item, root, attachToRoot, bindingComponent);
    }
    public static TongshengBlockYueyunItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TongshengBlockYueyunItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the layout id to build the binding for view; the cast assumes that view came from
        // tongsheng_block_yueyun_item.
        return (TongshengBlockYueyunItemBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_yueyun_item);
    }
}
