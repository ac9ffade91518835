/*
 * Binds the almanac_activity_details_tab layout to typed references for its tab strip, title bar
 * and pager, so callers reach those views without looking them up by id. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with that one layout resource.
 * When the caller passes no component, DataBindingUtil's default component is used. The concrete
 * subclass supplies the view instances through the constructor, and this class declares no
 * bindable variables.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class AlmanacActivityDetailsTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Receives views the subclass has already located and cast; _localFieldCount is the number of
   * observed fields the subclass watches, handed straight to ViewDataBinding.
   */
  protected AlmanacActivityDetailsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, AppThemeTitleBar titleBar, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static AlmanacActivityDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both paths
    // inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlmanacActivityDetailsTabBinding>inflateInternal(inflater, R.layout.almanac_activity_details_tab, root, attachToRoot, component);
  }

  @NonNull
  public static AlmanacActivityDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view belongs to no
    // container until the caller adds it.
    return ViewDataBinding.<AlmanacActivityDetailsTabBinding>inflateInternal(inflater, R.layout.almanac_activity_details_tab, null, false, component);
  }

  public static AlmanacActivityDetailsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacActivityDetailsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for this layout id on the given view, and the result is cast to
    // this type.
    return (AlmanacActivityDetailsTabBinding)bind(component, view, R.layout.almanac_activity_details_tab);
  }
}
