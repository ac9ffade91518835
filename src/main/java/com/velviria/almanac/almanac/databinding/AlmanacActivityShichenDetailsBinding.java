/*
 * Binding for the almanac_activity_shichen_details layout. It exposes the title bar and a
 * ViewPager2, plus two bindable variables: a RecyclerView.Adapter and a ShiChenDetailsVm. The
 * abstract setters leave storing and rebind scheduling to the concrete subclass, while the getters
 * return the stored fields, which are null until set. Every static inflate and bind overload uses
 * this layout id. Where no component is given, DataBindingUtil's default component is used.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.shichen.vm.ShiChenDetailsVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class AlmanacActivityShichenDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Declared with the raw RecyclerView.Adapter type, so any adapter subclass fits; this is the
   * adapter type that ViewPager2 accepts.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected ShiChenDetailsVm mVm;

  /**
   * Only the title bar and pager are handed up as public views; _localFieldCount tells
   * ViewDataBinding how many observed slots the subclass uses.
   */
  protected AlmanacActivityShichenDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppThemeTitleBar titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the adapter and marks it dirty; getAdapter reads the stored field back.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * The subclass stores the view model and marks it dirty for the next rebind.
   */
  public abstract void setVm(@Nullable ShiChenDetailsVm vm);

  @Nullable
  public ShiChenDetailsVm getVm() {
    return mVm;
  }

  @NonNull
  public static AlmanacActivityShichenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityShichenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate with a parent yields this layout's binding.
    return ViewDataBinding.<AlmanacActivityShichenDetailsBinding>inflateInternal(inflater, R.layout.almanac_activity_shichen_details, root, attachToRoot, component);
  }

  @NonNull
  public static AlmanacActivityShichenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityShichenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave adding the root view to a container to the caller.
    return ViewDataBinding.<AlmanacActivityShichenDetailsBinding>inflateInternal(inflater, R.layout.almanac_activity_shichen_details, null, false, component);
  }

  public static AlmanacActivityShichenDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacActivityShichenDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on the view, and the result is cast to this
    // type.
    return (AlmanacActivityShichenDetailsBinding)bind(component, view, R.layout.almanac_activity_shichen_details);
  }
}
