/*
 * Typed access to the views and variables of the setting_activity_feixing layout: it exposes the
 * title bar and holds three bindable variables, two MultiTypeAdapter instances and a
 * FeiXingSettingVm. Setters are abstract so that SettingActivityFeixingBindingImpl can mark its
 * dirty bits and schedule a rebind whenever a value changes. Callers get an instance through the
 * static inflate or bind factories. Each factory resolves to the same layout resource, and the
 * one-argument forms fall back to DataBindingUtil's default component.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.almanac.settings.R;
import com.velviria.almanac.settings.vm.FeiXingSettingVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class SettingActivityFeixingBinding extends ViewDataBinding {
  @NonNull
  public final AppThemeTitleBar titleBar;

  @Bindable
  protected MultiTypeAdapter mModeAdapter;

  @Bindable
  protected MultiTypeAdapter mSettingAdapter;

  @Bindable
  protected FeiXingSettingVm mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 2.
   * titleBar arrives already located in the inflated view tree and is stored as given.
   */
  protected SettingActivityFeixingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * Each setter stores its value and then schedules a rebind; the views change only when the
   * pending bindings run, not inside the setter.
   */
  public abstract void setModeAdapter(@Nullable MultiTypeAdapter modeAdapter);

  public abstract void setSettingAdapter(@Nullable MultiTypeAdapter settingAdapter);

  public abstract void setVm(@Nullable FeiXingSettingVm vm);

  /**
   * These getters return the value from the last matching setter call, or null before any call;
   * they never read from the views.
   */
  @Nullable
  public MultiTypeAdapter getModeAdapter() {
    return mModeAdapter;
  }

  @Nullable
  public MultiTypeAdapter getSettingAdapter() {
    return mSettingAdapter;
  }

  @Nullable
  public FeiXingSettingVm getVm() {
    return mVm;
  }

  @NonNull
  public static SettingActivityFeixingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityFeixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout params from a
    // parent until the caller adds it to one.
    return ViewDataBinding.<SettingActivityFeixingBinding>inflateInternal(inflater, R.layout.setting_activity_feixing, null, false, component);
  }

  @NonNull
  public static SettingActivityFeixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityFeixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingActivityFeixingBinding>inflateInternal(inflater, R.layout.setting_activity_feixing, root, attachToRoot, component);
  }

  public static SettingActivityFeixingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SettingActivityFeixingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the view up against setting_activity_feixing, and the cast relies on the
    // view having come from that layout.
    return (SettingActivityFeixingBinding)bind(component, view, R.layout.setting_activity_feixing);
  }
}
