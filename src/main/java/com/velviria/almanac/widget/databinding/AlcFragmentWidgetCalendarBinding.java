/*
 * Data-binding class for the alc_fragment_widget_calendar layout. It exposes six views under the
 * root as fields, plus two bindable variables: an adapter and a WidgetViewModel. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and bind ends in ViewDataBinding.bind. Both are
 * given this layout's id and a binding component, which is DataBindingUtil.getDefaultComponent()
 * unless a deprecated overload passes one. The setters are abstract, so storing the variables and
 * pushing them into the views is left to the concrete class.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.widget.DrawableTextView;
import com.velviria.almanac.widget.R;
import com.velviria.almanac.widget.vm.WidgetViewModel;

public abstract class AlcFragmentWidgetCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNotify;

  @NonNull
  public final AppCompatImageView ivCloseTip;

  @NonNull
  public final RecyclerView rvWidgets;

  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final TextView tvOpenSetting;

  @NonNull
  public final DrawableTextView tvTips;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * Read back by getVm; like mAdapter it is only assigned through the abstract setter.
   */
  @Bindable
  protected WidgetViewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed local fields. The view arguments are stored as given, with no null check here.
   */
  protected AlcFragmentWidgetCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNotify, AppCompatImageView ivCloseTip, RecyclerView rvWidgets,
      MultipleStatusView stateView, TextView tvOpenSetting, DrawableTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNotify = clNotify;
    this.ivCloseTip = ivCloseTip;
    this.rvWidgets = rvWidgets;
    this.stateView = stateView;
    this.tvOpenSetting = tvOpenSetting;
    this.tvTips = tvTips;
  }

  /**
   * Abstract; whatever the concrete class stores here is what getAdapter returns. Null is allowed.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract counterpart of setAdapter for the view model; null is accepted.
   */
  public abstract void setVm(@Nullable WidgetViewModel vm);

  @Nullable
  public WidgetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AlcFragmentWidgetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlcFragmentWidgetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through the data binding library and returns the binding typed as this
    // class.
    return ViewDataBinding.<AlcFragmentWidgetCalendarBinding>inflateInternal(inflater, R.layout.alc_fragment_widget_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static AlcFragmentWidgetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is involved: the overload below inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlcFragmentWidgetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlcFragmentWidgetCalendarBinding>inflateInternal(inflater, R.layout.alc_fragment_widget_calendar, null, false, component);
  }

  public static AlcFragmentWidgetCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlcFragmentWidgetCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for this layout id. If the
    // view's layout is not this one, the result does not match.
    return (AlcFragmentWidgetCalendarBinding)bind(component, view, R.layout.alc_fragment_widget_calendar);
  }
}
