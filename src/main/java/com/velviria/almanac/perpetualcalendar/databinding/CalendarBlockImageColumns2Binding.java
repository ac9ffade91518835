/*
 * Holds the title view and two bindable variables, an AdBlockModel and a BaseMultiTypeAdapter, for
 * the calendar_block_image_columns2 layout. The factories inflate or bind through ViewDataBinding
 * with that layout id, using the default component unless the caller gives one. The setters are
 * abstract: the concrete subclass stores each value, marks it dirty and schedules a rebind. The
 * getters return the stored fields.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.perpetualcalendar.R;

import oms.mmc.repository.dto.model.AdBlockModel;

public abstract class CalendarBlockImageColumns2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected AdBlockModel mData;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  protected CalendarBlockImageColumns2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the title is public; the root and RecyclerView stay private in the subclass.
    this.tvTitle = tvTitle;
  }

  /**
   * In the subclass, data drives both the title text and the list handed to the adapter.
   */
  public abstract void setData(@Nullable AdBlockModel data);

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public AdBlockModel getData() {
    // Null until setData has been called.
    return mData;
  }

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static CalendarBlockImageColumns2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarBlockImageColumns2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBlockImageColumns2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarBlockImageColumns2Binding>inflateInternal(inflater, R.layout.calendar_block_image_columns2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarBlockImageColumns2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<CalendarBlockImageColumns2Binding>inflateInternal(inflater, R.layout.calendar_block_image_columns2, null, false, component);
  }

  @NonNull
  public static CalendarBlockImageColumns2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBlockImageColumns2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating again.
    return (CalendarBlockImageColumns2Binding) ViewDataBinding.bind(component, view, R.layout.calendar_block_image_columns2);
  }
}
