/*
 * Declares the typed holder for the tongsheng_block_year_content_item layout, which has a title
 * TextView and a content TextView, along with the static ways to obtain one. Every inflate and
 * bind overload ends in a call that takes a binding component, using the process default when none
 * is given. The subclass instance that comes back is cast to this type, and its constructor has
 * already filled the two view fields.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TongshengBlockYearContentItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * TongshengBlockYearContentItemBindingImpl passes 0.
     */
    protected TongshengBlockYearContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TongshengBlockYearContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TongshengBlockYearContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TongshengBlockYearContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root gets no layout params from one and is not attached.
        return (TongshengBlockYearContentItemBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_year_content_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static TongshengBlockYearContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TongshengBlockYearContentItemBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_year_content_item, root, attachToRoot, bindingComponent);
    }
    public static TongshengBlockYearContentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TongshengBlockYearContentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves to ViewDataBinding's static bind with this layout id. The cast requires that
        // view came from tongsheng_block_year_content_item, because a view from any other layout
        // binds to a different class.
        return (TongshengBlockYearContentItemBinding)bind(bindingComponent, view, com.velviria.almanac.perpetualcalendar.R.layout.tongsheng_block_year_content_item);
    }
}
