/*
 * Declares the binding for the folklore decode dialog layout. It holds ten view references handed
 * in by a subclass, one bindable view model with an abstract setter, and static factories that
 * inflate or bind folklore_dialog_decode. Callers reach the dialog's buttons, lock and overlay
 * images, scroll area and text views through the public final fields. The view model reaches those
 * views only through whatever a subclass's setVm does.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.folklore.vm.SolveDialogVm;
import com.velviria.almanac.widget.DrawableCenterTextView;

public abstract class FolkloreDialogDecodeBinding extends ViewDataBinding {
    @NonNull
    public final DrawableCenterTextView btnAdvert;
    @NonNull
    public final ImageView btnCancel;
    @NonNull
    public final AppCompatTextView btnVip;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivMengCeng;
    @NonNull
    public final NestedScrollView svSolveContent;
    @NonNull
    public final TextView tvSolveContent;
    @NonNull
    public final TextView tvSolveTitle;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Protected so that subclass binding logic can read it; getVm returns whatever the last setVm
     * stored, or null before any call.
     */
    @Bindable
    protected SolveDialogVm mVm;
    /**
     * The view arguments must come in exactly this order, because each one is stored in the field
     * at the matching position. A shifted order would still compile wherever the types coincide,
     * as with the four TextViews or the three ImageViews, and the views would land in the wrong
     * fields.
     */
    protected FolkloreDialogDecodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawableCenterTextView btnAdvert
        , ImageView btnCancel
        , AppCompatTextView btnVip
        , ImageView ivLock
        , ImageView ivMengCeng
        , NestedScrollView svSolveContent
        , TextView tvSolveContent
        , TextView tvSolveTitle
        , TextView tvSubTitle
        , TextView tvTitle
        ) {
        // _localFieldCount tells the base class how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdvert = btnAdvert;
        this.btnCancel = btnCancel;
        this.btnVip = btnVip;
        this.ivLock = ivLock;
        this.ivMengCeng = ivMengCeng;
        this.svSolveContent = svSolveContent;
        this.tvSolveContent = tvSolveContent;
        this.tvSolveTitle = tvSolveTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
    /**
     * Implemented by the concrete binding; this base class only declares it.
     */
    public abstract void setVm(@Nullable SolveDialogVm Vm);
    @Nullable
    public SolveDialogVm getVm() {
        return mVm;
    }
    /**
     * Inflates with the default component; root and attachToRoot keep their usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static FolkloreDialogDecodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FolkloreDialogDecodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the dialog layout through inflateInternal and returns its binding cast to this
        // type.
        return (FolkloreDialogDecodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.folklore_dialog_decode, root, attachToRoot, component);
    }
    @NonNull
    public static FolkloreDialogDecodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FolkloreDialogDecodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller decides where the root view
        // goes.
        return (FolkloreDialogDecodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.folklore_dialog_decode, null, false, component);
    }
    /**
     * Binds an existing view inflated from folklore_dialog_decode rather than inflating a new one.
     */
    public static FolkloreDialogDecodeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FolkloreDialogDecodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FolkloreDialogDecodeBinding)bind(component, view, R.layout.folklore_dialog_decode);
    }
}
