/*
 * Typed access to the setting_fragment_calendar layout: it exposes eight views, seven text items
 * and one LinearLayoutCompat row, as final fields. It also holds three bindable variables: a
 * MultiTypeAdapter for calendar items, one for festival items, and a CalendarSettingVm. Setters
 * are abstract so a subclass can turn a new value into a scheduled rebind. The getters return the
 * last stored value. Instances come only from the static inflate and bind factories. All of them
 * target the same layout resource and use DataBindingUtil's default component when none is given.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.almanac.settings.R;
import com.velviria.almanac.settings.vm.CalendarSettingVm;

public abstract class SettingFragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDefault;

  @NonNull
  public final AppCompatTextView btnGanZhi;

  @NonNull
  public final AppCompatTextView btnHuangDao;

  @NonNull
  public final AppCompatTextView btnJianChu;

  @NonNull
  public final AppCompatTextView btnNianBa;

  @NonNull
  public final LinearLayoutCompat btnWeekStart;

  @NonNull
  public final AppCompatTextView tvHuangLiSettingTitle;

  @NonNull
  public final AppCompatTextView tvWeekStart;

  /**
   * These fields stay null until the matching setter runs. The getters below return them as
   * stored.
   */
  @Bindable
  protected MultiTypeAdapter mCalendarAdapter;

  @Bindable
  protected MultiTypeAdapter mFestivalAdapter;

  @Bindable
  protected CalendarSettingVm mVm;

  /**
   * Each view parameter arrives already located in the inflated tree and is stored as given.
   * btnWeekStart is the only one typed as a LinearLayoutCompat rather than a text view.
   */
  protected SettingFragmentCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnDefault, AppCompatTextView btnGanZhi,
      AppCompatTextView btnHuangDao, AppCompatTextView btnJianChu, AppCompatTextView btnNianBa,
      LinearLayoutCompat btnWeekStart, AppCompatTextView tvHuangLiSettingTitle,
      AppCompatTextView tvWeekStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDefault = btnDefault;
    this.btnGanZhi = btnGanZhi;
    this.btnHuangDao = btnHuangDao;
    this.btnJianChu = btnJianChu;
    this.btnNianBa = btnNianBa;
    this.btnWeekStart = btnWeekStart;
    this.tvHuangLiSettingTitle = tvHuangLiSettingTitle;
    this.tvWeekStart = tvWeekStart;
  }

  /**
   * Subclasses implement each setter to store the value and schedule a rebind; the views update on
   * the next binding pass, not during the call.
   */
  public abstract void setCalendarAdapter(@Nullable MultiTypeAdapter calendarAdapter);

  public abstract void setFestivalAdapter(@Nullable MultiTypeAdapter festivalAdapter);

  public abstract void setVm(@Nullable CalendarSettingVm vm);

  @Nullable
  public MultiTypeAdapter getCalendarAdapter() {
    return mCalendarAdapter;
  }

  @Nullable
  public MultiTypeAdapter getFestivalAdapter() {
    return mFestivalAdapter;
  }

  @Nullable
  public CalendarSettingVm getVm() {
    return mVm;
  }

  @NonNull
  public static SettingFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout params from a
    // parent until it is added to one.
    return ViewDataBinding.<SettingFragmentCalendarBinding>inflateInternal(inflater, R.layout.setting_fragment_calendar, null, false, component);
  }

  @NonNull
  public static SettingFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, filling in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentCalendarBinding>inflateInternal(inflater, R.layout.setting_fragment_calendar, root, attachToRoot, component);
  }

  public static SettingFragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SettingFragmentCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the view up against setting_fragment_calendar, and the cast relies on
    // the view coming from that layout.
    return (SettingFragmentCalendarBinding)bind(component, view, R.layout.setting_fragment_calendar);
  }
}
