/*
 * Declares the binding for the solar terms details layout. It keeps direct references to the
 * background image, status view and title bar, plus three bindable slots for a view model, a list
 * adapter and an item decoration; the Impl class below fills in their abstract setters. Every
 * static inflate and bind method ends in inflateInternal or bind with the same layout resource,
 * and the shorter overloads pass the default data binding component.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.vm.TermsDetailsVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

import oms.mmc.fast.multitype.RAdapter;

public abstract class AlmanacActivitySolarTermsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPictureBg;

  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final AppThemeTitleBar titleBar;

  /**
   * This is written only through setAdapter, so getAdapter returns whatever the last set call
   * stored, or null before any call.
   */
  @Bindable
  protected RAdapter mAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  protected TermsDetailsVm mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the Impl below passes 3.
   */
  protected AlmanacActivitySolarTermsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPictureBg, MultipleStatusView stateView,
      AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPictureBg = ivPictureBg;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  /**
   * The Impl stores the value, marks a dirty bit and requests a rebind rather than touching views
   * directly.
   */
  public abstract void setVm(@Nullable TermsDetailsVm vm);

  public abstract void setAdapter(@Nullable RAdapter adapter);

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @Nullable
  public TermsDetailsVm getVm() {
    return mVm;
  }

  @NonNull
  public static AlmanacActivitySolarTermsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which inflates
    // almanac_activity_solar_terms_details under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacActivitySolarTermsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlmanacActivitySolarTermsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacActivitySolarTermsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlmanacActivitySolarTermsDetailsBinding>inflateInternal(inflater, R.layout.almanac_activity_solar_terms_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlmanacActivitySolarTermsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view has no parent until the caller
    // adds it.
    return ViewDataBinding.<AlmanacActivitySolarTermsDetailsBinding>inflateInternal(inflater, R.layout.almanac_activity_solar_terms_details, null, false, component);
  }

  @Deprecated
  public static AlmanacActivitySolarTermsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from this layout, whose id is passed along.
    return (AlmanacActivitySolarTermsDetailsBinding)bind(component, view, R.layout.almanac_activity_solar_terms_details);
  }
}
