/*
 * Abstract data binding for the almanac_item_zeri_other_luck_day layout, exposing three text views
 * and holding one bindable AlmanacData. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, which returns the concrete
 * subclass. Callers then supply the data through setData, which the subclass implements to refresh
 * the texts. Overloads without a component use DataBindingUtil's default component.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

public abstract class AlmanacItemZeriOtherLuckDayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvLunarDate;

  @NonNull
  public final AppCompatTextView tvSolarDay;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Written by the subclass's setData and read back through getData; it may be null.
   */
  @Bindable
  protected AlmanacData mData;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected AlmanacItemZeriOtherLuckDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvLunarDate, AppCompatTextView tvSolarDay,
      AppCompatTextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLunarDate = tvLunarDate;
    this.tvSolarDay = tvSolarDay;
    this.tvWeek = tvWeek;
  }

  /**
   * The generated subclass stores the value, marks it dirty and schedules a rebind of the three
   * text views.
   */
  public abstract void setData(@Nullable AlmanacData data);

  @Nullable
  public AlmanacData getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemZeriOtherLuckDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; a non-null root still supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemZeriOtherLuckDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacItemZeriOtherLuckDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<AlmanacItemZeriOtherLuckDayBinding>inflateInternal(inflater, R.layout.almanac_item_zeri_other_luck_day, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacItemZeriOtherLuckDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here with this layout id, so the binding always matches this layout.
    return ViewDataBinding.<AlmanacItemZeriOtherLuckDayBinding>inflateInternal(inflater, R.layout.almanac_item_zeri_other_luck_day, root, attachToRoot, component);
  }

  public static AlmanacItemZeriOtherLuckDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemZeriOtherLuckDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, using the given component instead of the
    // default one.
    return (AlmanacItemZeriOtherLuckDayBinding)bind(component, view, R.layout.almanac_item_zeri_other_luck_day);
  }
}
