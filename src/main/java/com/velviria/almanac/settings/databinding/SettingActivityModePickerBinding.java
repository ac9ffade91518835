/*
 * Typed access to the setting_activity_mode_picker layout, exposing its tab layout, title bar and
 * view pager as final fields. It declares no bindable variables, so it has no setters or getters.
 * Callers obtain it only through the static inflate and bind factories, which all point at the
 * same layout resource.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.settings.R;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class SettingActivityModePickerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three views arrive already located in the inflated tree and are stored as given.
   * _localFieldCount is passed straight to the base class.
   */
  protected SettingActivityModePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, AppThemeTitleBar titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SettingActivityModePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityModePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout params from a
    // parent until it is added to one.
    return ViewDataBinding.<SettingActivityModePickerBinding>inflateInternal(inflater, R.layout.setting_activity_mode_picker, null, false, component);
  }

  @NonNull
  public static SettingActivityModePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, filling in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityModePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingActivityModePickerBinding>inflateInternal(inflater, R.layout.setting_activity_mode_picker, root, attachToRoot, component);
  }

  public static SettingActivityModePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SettingActivityModePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the view up against setting_activity_mode_picker, and the cast relies on
    // the view coming from that layout.
    return (SettingActivityModePickerBinding)bind(component, view, R.layout.setting_activity_mode_picker);
  }
}
