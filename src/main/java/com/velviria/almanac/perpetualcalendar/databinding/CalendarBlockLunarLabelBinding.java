/*
 * Declares the bindable state of the lunar label layout (a color int and two strings) and the
 * static entry points that inflate or bind that layout through the data binding library. Getters
 * read the protected fields directly. The setters are abstract, so storing a value and scheduling
 * a redraw is left to the concrete subclass built for this layout.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.perpetualcalendar.R;

public abstract class CalendarBlockLunarLabelBinding extends ViewDataBinding {
  @Bindable
  protected int mLabelColor;

  @Bindable
  protected String mLabelText;

  @Bindable
  protected String mText;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks.
   */
  protected CalendarBlockLunarLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public int getLabelColor() {
    return mLabelColor;
  }

  @Nullable
  public String getLabelText() {
    return mLabelText;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setLabelColor(int labelColor);

  public abstract void setLabelText(@Nullable String labelText);

  public abstract void setText(@Nullable String text);

  /**
   * The one-argument forms pass the default DataBindingComponent, which is null unless the app has
   * set one.
   */
  public static CalendarBlockLunarLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarBlockLunarLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarBlockLunarLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class for this layout ID and builds it over the already
    // inflated view tree.
    return (CalendarBlockLunarLabelBinding)bind(component, view, R.layout.calendar_block_lunar_label);
  }

  @NonNull
  public static CalendarBlockLunarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBlockLunarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return (CalendarBlockLunarLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_block_lunar_label, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarBlockLunarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CalendarBlockLunarLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_block_lunar_label, null, false, component);
  }
}
