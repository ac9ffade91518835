/*
 * Declares the data-binding class for the setting_item_switch layout. It exposes the tvSwitch text
 * view and holds a bindable SwitchItem in mData. setData is left abstract, so a concrete subclass
 * must store the item and schedule a rebind. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with the setting_item_switch layout ID. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.settings.R;
import com.velviria.almanac.settings.adapter.SettingSwitchBinder;

public abstract class SettingItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSwitch;

  /**
   * Null until an item is set, and read back unchanged by getData.
   */
  @Bindable
  protected SettingSwitchBinder.SwitchItem mData;

  /**
   * Passes the component, root and local field count straight to ViewDataBinding; only tvSwitch is
   * stored at this level.
   */
  protected SettingItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSwitch = tvSwitch;
  }

  public abstract void setData(@Nullable SettingSwitchBinder.SwitchItem data);

  @Nullable
  public SettingSwitchBinder.SwitchItem getData() {
    return mData;
  }

  @NonNull
  public static SettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SettingItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingItemSwitchBinding>inflateInternal(inflater, R.layout.setting_item_switch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingItemSwitchBinding>inflateInternal(inflater, R.layout.setting_item_switch, null, false, component);
  }

  @Deprecated
  public static SettingItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingItemSwitchBinding)bind(component, view, R.layout.setting_item_switch);
  }
}
