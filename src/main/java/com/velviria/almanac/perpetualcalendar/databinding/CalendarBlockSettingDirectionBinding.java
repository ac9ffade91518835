/*
 * Declares the data-binding base for a layout showing six direction labels and a guideline. It
 * keeps the views looked up by the data binding runtime and a bindable SettingDirectionData. A
 * concrete subclass implements setData and pushes the value to the views. Every inflate and bind
 * entry point resolves to ViewDataBinding with this layout, using the default component when none
 * is given.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.base.bean.SettingDirectionData;
import com.velviria.almanac.perpetualcalendar.R;

public abstract class CalendarBlockSettingDirectionBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView caiShen;

  @NonNull
  public final AppCompatTextView fuShen;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatTextView shengMen;

  @NonNull
  public final AppCompatTextView xiShen;

  @NonNull
  public final AppCompatTextView yangGui;

  @NonNull
  public final AppCompatTextView yinGui;

  /**
   * Written by the subclass's setData and read back by getData; it stays null until set.
   */
  @Bindable
  protected SettingDirectionData mData;

  /**
   * The views arrive already looked up. _localFieldCount tells the base how many observable fields
   * it tracks.
   */
  protected CalendarBlockSettingDirectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView caiShen, AppCompatTextView fuShen, Guideline guide,
      AppCompatTextView shengMen, AppCompatTextView xiShen, AppCompatTextView yangGui,
      AppCompatTextView yinGui) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caiShen = caiShen;
    this.fuShen = fuShen;
    this.guide = guide;
    this.shengMen = shengMen;
    this.xiShen = xiShen;
    this.yangGui = yangGui;
    this.yinGui = yinGui;
  }

  /**
   * Left to the concrete binding; getData returns whatever that binding stored in mData.
   */
  public abstract void setData(@Nullable SettingDirectionData data);

  @Nullable
  public SettingDirectionData getData() {
    return mData;
  }

  @NonNull
  public static CalendarBlockSettingDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarBlockSettingDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no root and no attachment, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBlockSettingDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id fixes which layout is inflated, and inflateInternal returns the binding for
    // it.
    return ViewDataBinding.<CalendarBlockSettingDirectionBinding>inflateInternal(inflater, R.layout.calendar_block_setting_direction, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CalendarBlockSettingDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarBlockSettingDirectionBinding>inflateInternal(inflater, R.layout.calendar_block_setting_direction, root, attachToRoot, component);
  }

  public static CalendarBlockSettingDirectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarBlockSettingDirectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Needs a view whose tree came from this layout; the cast assumes the binding found for the
    // layout is of this type.
    return (CalendarBlockSettingDirectionBinding)bind(component, view, R.layout.calendar_block_setting_direction);
  }
}
