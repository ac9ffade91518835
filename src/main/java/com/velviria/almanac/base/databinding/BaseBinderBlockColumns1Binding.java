/*
 * Declares a data-binding class for a layout holding one RecyclerView and two bindable variables,
 * an adapter and an AdBlockModel. The setters are abstract and the getters return the stored
 * fields. Every static factory routes through ViewDataBinding with this layout id, passing either
 * DataBindingUtil's default component or one the caller supplies.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

import oms.mmc.repository.dto.model.AdBlockModel;

public abstract class BaseBinderBlockColumns1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBlock;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected AdBlockModel mData;

  protected BaseBinderBlockColumns1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBlock) {
    // _localFieldCount is handed to ViewDataBinding unchanged, and rvBlock is fixed at
    // construction, so the RecyclerView reference never changes for an instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBlock = rvBlock;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable AdBlockModel data);

  @Nullable
  public AdBlockModel getData() {
    return mData;
  }

  @NonNull
  public static BaseBinderBlockColumns1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated factories supply DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated overloads, which take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseBinderBlockColumns1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseBinderBlockColumns1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.base_binder_block_columns1 and returns its binding; the
    // generic argument fixes the return type.
    return ViewDataBinding.<BaseBinderBlockColumns1Binding>inflateInternal(inflater, R.layout.base_binder_block_columns1, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BaseBinderBlockColumns1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BaseBinderBlockColumns1Binding>inflateInternal(inflater, R.layout.base_binder_block_columns1, null, false, bindingComponent);
  }

  public static BaseBinderBlockColumns1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseBinderBlockColumns1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind is given this layout id and its result is cast, so a view whose layout
    // has a binding of another type throws ClassCastException here.
    return (BaseBinderBlockColumns1Binding)bind(bindingComponent, view, R.layout.base_binder_block_columns1);
  }
}
