/*
 * Declares the typed handle for the garratix_ui_my_save layout. Callers get an instance from one
 * of the static inflate or bind methods. They then hand over the view-model and adapter through
 * the two abstract setters, which the concrete subclass implements to mark what changed and
 * schedule a rebind. The three stored views are final, so code may hold references to them for the
 * binding's whole life.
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
import com.velviria.almanac.feature.garratix.adapter.MyGarraTixAdapter;
import com.velviria.almanac.feature.garratix.vm.MySaveGarraTixVm;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the garratix_ui_my_save layout. It exposes the three views the code reads
 * directly, plus the adapter and view-model variables that the layout binds.
 */
public abstract class GarratixUiMySaveBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final AppThemeTitleBar vTitleBar;

  @Bindable
  protected MyGarraTixAdapter mAdapter;

  @Bindable
  protected MySaveGarraTixVm mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The three views are assigned once here and never replaced.
   */
  protected GarratixUiMySaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefresh, MultipleStatusView stateView, AppThemeTitleBar vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.stateView = stateView;
    this.vTitleBar = vTitleBar;
  }

  /**
   * Abstract so the subclass can set its own dirty bit and request a rebind whenever the adapter
   * changes.
   */
  public abstract void setAdapter(@Nullable MyGarraTixAdapter adapter);

  /**
   * Returns the adapter last stored in mAdapter, or null before any adapter has been set.
   */
  @Nullable
  public MyGarraTixAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable MySaveGarraTixVm vm);

  @Nullable
  public MySaveGarraTixVm getVm() {
    return mVm;
  }

  @NonNull
  public static GarratixUiMySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and no parent, so the returned root view is not
    // attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GarratixUiMySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarratixUiMySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<GarratixUiMySaveBinding>inflateInternal(inflater, R.layout.garratix_ui_my_save, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GarratixUiMySaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GarratixUiMySaveBinding>inflateInternal(inflater, R.layout.garratix_ui_my_save, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from garratix_ui_my_save.
   */
  public static GarratixUiMySaveBinding bind(@NonNull View view) {
    // Falls back to the default binding component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarratixUiMySaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, which is why the result can
    // be cast to this type.
    return (GarratixUiMySaveBinding)bind(component, view, R.layout.garratix_ui_my_save);
  }
}
