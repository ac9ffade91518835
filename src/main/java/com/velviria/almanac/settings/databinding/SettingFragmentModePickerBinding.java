/*
 * Abstract binding type for the mode picker layout, giving static factories that inflate or bind
 * R.layout.setting_fragment_mode_picker and typed access to the almanac adapter, calendar adapter
 * and ModeSettingVm. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * into the deprecated variants, which do the work through ViewDataBinding. Getters read the
 * protected bindable fields; the setters are abstract and left to
 * SettingFragmentModePickerBindingImpl, which stores the value and schedules a rebind.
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
import com.velviria.almanac.settings.vm.ModeSettingVm;

public abstract class SettingFragmentModePickerBinding extends ViewDataBinding {
  @NonNull
  public static SettingFragmentModePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps these overloads equivalent to the deprecated ones with a
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingFragmentModePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SettingFragmentModePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFragmentModePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view uses root only for layout parameters and is not
    // added to it.
    return ViewDataBinding.<SettingFragmentModePickerBinding>inflateInternal(inflater, R.layout.setting_fragment_mode_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingFragmentModePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<SettingFragmentModePickerBinding>inflateInternal(inflater, R.layout.setting_fragment_mode_picker, null, false, component);
  }

  @Deprecated
  public static SettingFragmentModePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID is passed so the view is bound as this layout; the result is cast to this
    // type.
    return (SettingFragmentModePickerBinding)bind(component, view, R.layout.setting_fragment_mode_picker);
  }

  @Nullable
  public MultiTypeAdapter getAlmanacAdapter() {
    return mAlmanacAdapter;
  }

  @Nullable
  public MultiTypeAdapter getCalendarAdapter() {
    return mCalendarAdapter;
  }

  @Nullable
  public ModeSettingVm getVm() {
    return mVm;
  }

  /**
   * Setters are abstract so the subclass can mark the matching dirty bit and request a rebind
   * along with storing the value.
   */
  public abstract void setAlmanacAdapter(@Nullable MultiTypeAdapter almanacAdapter);

  public abstract void setCalendarAdapter(@Nullable MultiTypeAdapter calendarAdapter);

  public abstract void setVm(@Nullable ModeSettingVm vm);

  protected SettingFragmentModePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable slots the subclass registers LiveData in.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Fields are protected so subclass setters assign them directly; each getter returns null until
   * its setter is called.
   */
  @Bindable
  protected MultiTypeAdapter mAlmanacAdapter;

  @Bindable
  protected MultiTypeAdapter mCalendarAdapter;

  @Bindable
  protected ModeSettingVm mVm;
}
