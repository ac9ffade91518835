/*
 * Declares the view references and bindable variables for alc_fragment_widget_item, a layout with
 * just a status view and a widget list, along with static factories that inflate it or bind an
 * existing view. The setters are left to the subclass, which must fill mVm and mAdapter for the
 * getters to return them.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.widget.R;
import com.velviria.almanac.widget.vm.WidgetViewModel;

public abstract class AlcFragmentWidgetItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWidgets;

  @NonNull
  public final MultipleStatusView stateView;

  /**
   * Null until the subclass setter stores an adapter.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected WidgetViewModel mVm;

  /**
   * Only the two views passed in are stored; _localFieldCount goes to the base class unchanged.
   */
  protected AlcFragmentWidgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWidgets, MultipleStatusView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWidgets = rvWidgets;
    this.stateView = stateView;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable WidgetViewModel vm);

  @Nullable
  public WidgetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AlcFragmentWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and a null parent, and does not attach to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlcFragmentWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlcFragmentWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for the item layout id, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<AlcFragmentWidgetItemBinding>inflateInternal(inflater, R.layout.alc_fragment_widget_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlcFragmentWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlcFragmentWidgetItemBinding>inflateInternal(inflater, R.layout.alc_fragment_widget_item, null, false, component);
  }

  public static AlcFragmentWidgetItemBinding bind(@NonNull View view) {
    // The view must be inflated from alc_fragment_widget_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlcFragmentWidgetItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlcFragmentWidgetItemBinding)bind(component, view, R.layout.alc_fragment_widget_item);
  }
}
