/*
 * Declares the typed handle for the tools_activity_tools_list layout. It gives direct access to
 * the status view and the title bar, and holds two bindable variables, a multi-type adapter and a
 * ToolsListVM. The static inflate and bind overloads all resolve to that layout id, and fall back
 * to DataBindingUtil's default component when none is supplied. The getters return the values last
 * stored by the setters that the concrete subclass provides.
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
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.tools.vm.ToolsListVM;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class ToolsActivityToolsListBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * Holds the last view model given to setVm. Its pullState and blockItems LiveData are read from
   * here when the views are bound.
   */
  @Bindable
  protected ToolsListVM mVm;

  /**
   * Receives views the subclass has already looked up, plus the number of observable fields it
   * registers, which the base class needs when it is constructed.
   */
  protected ToolsActivityToolsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStatusView stateView, AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ToolsListVM vm);

  @Nullable
  public ToolsListVM getVm() {
    return mVm;
  }

  @NonNull
  public static ToolsActivityToolsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolsActivityToolsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolsActivityToolsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is returned unattached and without the parent-derived
    // layout parameters.
    return ViewDataBinding.<ToolsActivityToolsListBinding>inflateInternal(inflater, R.layout.tools_activity_tools_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ToolsActivityToolsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolsActivityToolsListBinding>inflateInternal(inflater, R.layout.tools_activity_tools_list, root, attachToRoot, component);
  }

  public static ToolsActivityToolsListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolsActivityToolsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolsActivityToolsListBinding)bind(component, view, R.layout.tools_activity_tools_list);
  }
}
