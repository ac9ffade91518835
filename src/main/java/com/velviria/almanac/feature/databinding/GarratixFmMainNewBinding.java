/*
 * Declares the binding for the garratix_fm_main_new layout: a status view field, bindable fields
 * for the new-style list adapter and the view model, and static factories that inflate or bind
 * that layout. The setters are abstract. GarratixFmMainNewBindingImpl implements them by storing
 * the value, setting a dirty bit and scheduling a rebind, while the getters here only return the
 * stored field. The overloads that take a component call inflateInternal or bind directly, and the
 * others pass DataBindingUtil's default component.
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
import com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewAdapter;
import com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel;

public abstract class GarratixFmMainNewBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass constructor from its first mapped view and final, so it stays the
   * same for the life of the binding.
   */
  @NonNull
  public final MultipleStatusView vLoadView;

  /**
   * Read only when the implementation's executeBindings runs, so a new adapter reaches the list
   * after the requested rebind, not at the moment of setting.
   */
  @Bindable
  protected GarraTixMainNewAdapter mNewAdapter;

  @Bindable
  protected GarraTixMainViewModel mVm;

  protected GarratixFmMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultipleStatusView vLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vLoadView = vLoadView;
  }

  public abstract void setNewAdapter(@Nullable GarraTixMainNewAdapter newAdapter);

  @Nullable
  public GarraTixMainNewAdapter getNewAdapter() {
    return mNewAdapter;
  }

  public abstract void setVm(@Nullable GarraTixMainViewModel vm);

  @Nullable
  public GarraTixMainViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates R.layout.garratix_fm_main_new with the default binding component; attachToRoot
   * follows the LayoutInflater rules for the given parent.
   */
  @NonNull
  public static GarratixFmMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarratixFmMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GarratixFmMainNewBinding>inflateInternal(inflater, R.layout.garratix_fm_main_new, root, attachToRoot, component);
  }

  @NonNull
  public static GarratixFmMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarratixFmMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GarratixFmMainNewBinding>inflateInternal(inflater, R.layout.garratix_fm_main_new, null, false, component);
  }

  /**
   * The view must be the root of an inflated garratix_fm_main_new layout, or the cast and view
   * lookup fail.
   */
  public static GarratixFmMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarratixFmMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (GarratixFmMainNewBinding)bind(component, view, R.layout.garratix_fm_main_new);
  }
}
