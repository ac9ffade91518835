/*
 * Holds typed references to the views of the alc_fragment_widget_clock layout and its two bindable
 * variables, the adapter and the view model. It also provides static entry points that either
 * inflate that layout or attach to a view already inflated from it. The subclass implements setVm
 * and setAdapter, and those setters must store into mVm and mAdapter for the getters here to
 * return the value.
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

public abstract class AlcFragmentWidgetClockBinding extends ViewDataBinding {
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

  /**
   * Protected so the subclass setter can assign it; it stays null until setAdapter is called.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected WidgetViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; each
   * view is stored once and the final fields never change.
   */
  protected AlcFragmentWidgetClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static AlcFragmentWidgetClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlcFragmentWidgetClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlcFragmentWidgetClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step, using the given component for any
    // binding adapters.
    return ViewDataBinding.<AlcFragmentWidgetClockBinding>inflateInternal(inflater, R.layout.alc_fragment_widget_clock, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlcFragmentWidgetClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlcFragmentWidgetClockBinding>inflateInternal(inflater, R.layout.alc_fragment_widget_clock, null, false, component);
  }

  public static AlcFragmentWidgetClockBinding bind(@NonNull View view) {
    // The view must come from alc_fragment_widget_clock, because the binding is resolved by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlcFragmentWidgetClockBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result to this binding type.
    return (AlcFragmentWidgetClockBinding)bind(component, view, R.layout.alc_fragment_widget_clock);
  }
}
