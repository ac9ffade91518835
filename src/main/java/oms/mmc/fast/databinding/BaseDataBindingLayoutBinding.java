/*
 * Declares the data-binding class for base_data_binding_layout with three bindable variables: a
 * RecyclerView adapter, an item decoration and a ViewModel. The getters read protected fields that
 * the subclass setters write. The static inflate and bind overloads all pass the layout's id and
 * either the default or a given binding component to the framework. The framework then builds the
 * concrete implementation.
 */
package oms.mmc.fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fast.R;

@SuppressWarnings("unchecked")
public abstract class BaseDataBindingLayoutBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable fields it must track.
   */
  protected BaseDataBindingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setVm(@Nullable ViewModel Vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BaseDataBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDataBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDataBindingLayoutBinding>inflateInternal(inflater, R.layout.base_data_binding_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDataBindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDataBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDataBindingLayoutBinding>inflateInternal(inflater, R.layout.base_data_binding_layout, null, false, component);
  }

  public static BaseDataBindingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDataBindingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the layout up through the registered mappers; for this layout the
    // mapper builds BaseDataBindingLayoutBindingImpl, so the cast holds.
    return (BaseDataBindingLayoutBinding)bind(component, view, R.layout.base_data_binding_layout);
  }

  /**
   * Backing fields for the three variables; they are protected so the subclass setters can assign
   * them.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  protected ViewModel mVm;
}
