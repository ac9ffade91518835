/*
 * Holds the icon image view and one bindable AdContentModel for the
 * calendar_block_image_columns2_child layout. Instances come from the inflate or bind factories,
 * which pass that layout id to ViewDataBinding. setData is abstract and left to a concrete
 * subclass, while getData reads back the stored field.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.perpetualcalendar.R;

import oms.mmc.repository.dto.model.AdContentModel;

public abstract class CalendarBlockImageColumns2ChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @Bindable
  protected AdContentModel mData;

  protected CalendarBlockImageColumns2ChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // ivIcon is the only view exposed, and the subclass supplies it when constructing.
    this.ivIcon = ivIcon;
  }

  /**
   * A concrete subclass decides how the model reaches ivIcon.
   */
  public abstract void setData(@Nullable AdContentModel data);

  @Nullable
  public AdContentModel getData() {
    // Null until setData has been called.
    return mData;
  }

  @NonNull
  public static CalendarBlockImageColumns2ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarBlockImageColumns2ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBlockImageColumns2ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarBlockImageColumns2ChildBinding>inflateInternal(inflater, R.layout.calendar_block_image_columns2_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarBlockImageColumns2ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<CalendarBlockImageColumns2ChildBinding>inflateInternal(inflater, R.layout.calendar_block_image_columns2_child, null, false, component);
  }

  @NonNull
  public static CalendarBlockImageColumns2ChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBlockImageColumns2ChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return (CalendarBlockImageColumns2ChildBinding) ViewDataBinding.bind(component, view, R.layout.calendar_block_image_columns2_child);
  }
}
