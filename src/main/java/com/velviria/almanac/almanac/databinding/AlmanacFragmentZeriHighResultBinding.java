/*
 * Declares the views and bindable variables of the almanac_fragment_zeri_high_result layout, and
 * static factories that inflate or bind it. A concrete subclass implements the two abstract
 * setters. Getters return the fields those setters fill. Every factory passes the same layout id
 * to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

/**
 * Holds references to three views, plus the adapter and view model that drive them.
 */
public abstract class AlmanacFragmentZeriHighResultBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnFilters;

  @NonNull
  public final RecyclerView rvViews;

  @NonNull
  public final MultipleStatusView statusView;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected ZeRiHighResultVm mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The three views are
   * stored once and never reassigned.
   */
  protected AlmanacFragmentZeriHighResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnFilters, RecyclerView rvViews,
      MultipleStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilters = btnFilters;
    this.rvViews = rvViews;
    this.statusView = statusView;
  }

  /**
   * Implemented by the subclass. getAdapter only returns what the last call stored, and returns
   * null before any call.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ZeRiHighResultVm vm);

  @Nullable
  public ZeRiHighResultVm getVm() {
    return mVm;
  }

  /**
   * Inflates with the default binding component. Whether the view is attached to root is left to
   * the caller.
   */
  @NonNull
  public static AlmanacFragmentZeriHighResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacFragmentZeriHighResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlmanacFragmentZeriHighResultBinding>inflateInternal(inflater, R.layout.almanac_fragment_zeri_high_result, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated with attachToRoot false and returned unattached.
   */
  @NonNull
  public static AlmanacFragmentZeriHighResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacFragmentZeriHighResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacFragmentZeriHighResultBinding>inflateInternal(inflater, R.layout.almanac_fragment_zeri_high_result, null, false, component);
  }

  /**
   * The view must be the root of almanac_fragment_zeri_high_result, because the result is cast to
   * this type.
   */
  public static AlmanacFragmentZeriHighResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacFragmentZeriHighResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlmanacFragmentZeriHighResultBinding)bind(component, view, R.layout.almanac_fragment_zeri_high_result);
  }
}
