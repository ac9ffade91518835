/*
 * Declares the bindable state of the options dialog layout, which is an adapter, a raw item list,
 * a confirm button and a title, and leaves the setters abstract for a concrete binding class.
 * Every static inflate and bind entry point ends in the data-binding library's inflateInternal or
 * bind for the almanac_zeri_dialog_options layout. When the caller gives no component,
 * DataBindingUtil's default component is used.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

import java.util.List;

public abstract class AlmanacZeriDialogOptionsBinding extends ViewDataBinding {

    @Bindable
    protected BaseMultiTypeAdapter mAdapter;

    @Bindable
    protected List mItemList;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatTextView tvTitle;

    protected AlmanacZeriDialogOptionsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView btnConfirm, AppCompatTextView tvTitle) {
        // _localFieldCount is the number of observable fields the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvTitle = tvTitle;
    }

    public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

    @Nullable
    public BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItemList(@Nullable List itemList);

    @Nullable
    public List getItemList() {
        return mItemList;
    }

    @NonNull
    public static AlmanacZeriDialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload that takes a component, which inflates with a null parent and
        // no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlmanacZeriDialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlmanacZeriDialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The returned binding is the concrete type the library maps to this layout, which is why
        // the other entry points can return the abstract type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.almanac_zeri_dialog_options, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AlmanacZeriDialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.almanac_zeri_dialog_options, null, false, component);
    }

    public static AlmanacZeriDialogOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlmanacZeriDialogOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from almanac_zeri_dialog_options; a root from
        // another layout gives a binding of another type.
        return (AlmanacZeriDialogOptionsBinding)bind(component, view, R.layout.almanac_zeri_dialog_options);
    }
}
