/*
 * Declares the binding for the garratix_fm_main_old layout: a status view field, bindable
 * oldAdapter and vm fields, and static factories that inflate or bind that layout.
 * GarratixFmMainOldBindingImpl implements the abstract setters: each stores the value, sets a
 * dirty bit and schedules a rebind. The getters here only return the stored field. The overloads
 * that take a component call inflateInternal or bind directly, and the others pass
 * DataBindingUtil's default component.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.garratix.adapter.GarraTixMainOldAdapter;
import com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel;

/**
 * Holds the status view and bindable fields for R.layout.garratix_fm_main_old. It has the same
 * shape as the new-layout binding but uses an old-style adapter.
 */
public abstract class GarratixFmMainOldBinding extends ViewDataBinding {
  /**
   * Comes from the subclass's first mapped view and is final, so the same status view is used for
   * every rebind.
   */
  @NonNull
  public final MultipleStatusView vLoadView;

  /**
   * Read by the implementation's executeBindings, so a new adapter reaches the list only when the
   * requested rebind runs.
   */
  @Bindable
  protected GarraTixMainOldAdapter mOldAdapter;

  @Bindable
  protected GarraTixMainViewModel mVm;

  /**
   * The local field count sizes the LiveData observer slots that the implementation registers.
   */
  protected GarratixFmMainOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultipleStatusView vLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vLoadView = vLoadView;
  }

  public abstract void setOldAdapter(@Nullable GarraTixMainOldAdapter oldAdapter);

  @Nullable
  public GarraTixMainOldAdapter getOldAdapter() {
    return mOldAdapter;
  }

  /**
   * The same view model type as the new layout, but this layout reads garraTixOldData instead.
   */
  public abstract void setVm(@Nullable GarraTixMainViewModel vm);

  @Nullable
  public GarraTixMainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static GarratixFmMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the returned view is not attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarratixFmMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GarratixFmMainOldBinding>inflateInternal(inflater, R.layout.garratix_fm_main_old, root, attachToRoot, component);
  }

  @NonNull
  public static GarratixFmMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarratixFmMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<GarratixFmMainOldBinding>inflateInternal(inflater, R.layout.garratix_fm_main_old, null, false, component);
  }

  /**
   * The view must be the root of a garratix_fm_main_old layout, or the cast fails.
   */
  public static GarratixFmMainOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarratixFmMainOldBinding bind(@NonNull View view, @Nullable Object component) {
    return (GarratixFmMainOldBinding)bind(component, view, R.layout.garratix_fm_main_old);
  }
}
