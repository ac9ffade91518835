/*
 * Holds the views and bindable variables for the calendar_block_horizontal_image layout: a
 * more-link text view, a title view, and three variables (an AdBlockModel, a BaseMultiTypeAdapter
 * and a more-text string). Callers get an instance through the inflate or bind factories, which
 * all pass the layout id to ViewDataBinding's inflateInternal or bind, then supply values through
 * the abstract setters. The concrete subclass in this package stores each value in the protected
 * field, marks it dirty and schedules a rebind. The getters here only read those fields back.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.perpetualcalendar.R;

import oms.mmc.repository.dto.model.AdBlockModel;

public abstract class CalendarBlockHorizontalImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AdBlockModel mData;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected String mMoreText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two view references are supplied by the
   * subclass from its mapped views array.
   */
  protected CalendarBlockHorizontalImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can flag the change and request a rebind instead of only
   * storing the value.
   */
  public abstract void setData(@Nullable AdBlockModel data);

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  public abstract void setMoreText(@Nullable String moreText);

  @Nullable
  public AdBlockModel getData() {
    // Returns the last value given to setData, or null before any call.
    return mData;
  }

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public String getMoreText() {
    return mMoreText;
  }

  @NonNull
  public static CalendarBlockHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarBlockHorizontalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBlockHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the one below, so the layout id is fixed in these two
    // places.
    return ViewDataBinding.<CalendarBlockHorizontalImageBinding>inflateInternal(inflater, R.layout.calendar_block_horizontal_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarBlockHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a view group itself.
    return ViewDataBinding.<CalendarBlockHorizontalImageBinding>inflateInternal(inflater, R.layout.calendar_block_horizontal_image, null, false, component);
  }

  @NonNull
  public static CalendarBlockHorizontalImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBlockHorizontalImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (CalendarBlockHorizontalImageBinding) ViewDataBinding.bind(component, view, R.layout.calendar_block_horizontal_image);
  }
}
