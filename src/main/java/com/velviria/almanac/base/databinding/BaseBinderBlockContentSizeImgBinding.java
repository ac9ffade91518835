/*
 * Declares the public binding for a layout that has one ImageView and an AdContentModel variable,
 * and leaves change tracking to a subclass. Every static inflate and bind overload ends at the
 * same layout resource. They differ only in whether a parent and a binding component are given,
 * and the overloads without a component use DataBindingUtil's default.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinderBlockContentSizeImgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;
    @Bindable
    protected oms.mmc.repository.dto.model.AdContentModel mData;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the concrete
     * binding passes 0.
     */
    protected BaseBinderBlockContentSizeImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind, so the image changes
     * on the next binding pass rather than at once.
     */
    public abstract void setData(@Nullable oms.mmc.repository.dto.model.AdContentModel data);

    @Nullable
    public oms.mmc.repository.dto.model.AdContentModel getData() {
        return mData;
    }

    @NonNull
    public static BaseBinderBlockContentSizeImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes on the default binding component. With attachToRoot true, the new view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseBinderBlockContentSizeImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockContentSizeImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This form never attaches, because it passes a null parent and false.
        return (BaseBinderBlockContentSizeImgBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_content_size_img, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseBinderBlockContentSizeImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BaseBinderBlockContentSizeImgBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.base.R.layout.base_binder_block_content_size_img, root, attachToRoot, bindingComponent);
    }
    public static BaseBinderBlockContentSizeImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseBinderBlockContentSizeImgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one; the cast
        // assumes the view really came from this layout.
        return (BaseBinderBlockContentSizeImgBinding)bind(bindingComponent, view, com.velviria.almanac.base.R.layout.base_binder_block_content_size_img);
    }
}
