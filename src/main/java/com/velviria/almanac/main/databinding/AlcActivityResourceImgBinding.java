/*
 * Declares the data-binding contract for the resource image screen layout: three non-null view
 * references (title bar, image list, status view) plus two bindable variables, an adapter and a
 * ResourceViewModel, whose setters a concrete subclass implements. Callers obtain an instance from
 * one of the inflate or bind factories, then call setAdapter and setVm. The subclass turns those
 * values into list contents and the status display. The getters only return the last value stored
 * by the setter, so they stay null until it has run.
 */
package com.velviria.almanac.main.databinding;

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
import com.velviria.almanac.main.R;
import com.velviria.almanac.main.vm.ResourceViewModel;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class AlcActivityResourceImgBinding extends ViewDataBinding {
  @NonNull
  public final AppThemeTitleBar actionBar;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final MultipleStatusView stateView;

  /**
   * Stored by the subclass's setAdapter before it schedules a rebind, and read back during the
   * binding pass to feed the list.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected ResourceViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the concrete
   * subclass passes 2.
   */
  protected AlcActivityResourceImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppThemeTitleBar actionBar, RecyclerView rvImg, MultipleStatusView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rvImg = rvImg;
    this.stateView = stateView;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ResourceViewModel vm);

  @Nullable
  public ResourceViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates the layout into root, attaching only when attachToRoot is true, and uses the
   * process-wide default binding component.
   */
  @NonNull
  public static AlcActivityResourceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlcActivityResourceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlcActivityResourceImgBinding>inflateInternal(inflater, R.layout.alc_activity_resource_img, root, attachToRoot, component);
  }

  @NonNull
  public static AlcActivityResourceImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlcActivityResourceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlcActivityResourceImgBinding>inflateInternal(inflater, R.layout.alc_activity_resource_img, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout; the result is cast, so the view must come from
   * this layout.
   */
  public static AlcActivityResourceImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlcActivityResourceImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlcActivityResourceImgBinding)bind(component, view, R.layout.alc_activity_resource_img);
  }
}
