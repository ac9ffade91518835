/*
 * Declares the binding for the tongsheng_block_day layout: a root view wrapping one included
 * tongsheng_block_day_item layout, exposed as dayLayout, plus two bindable variables, an adapter
 * and a NianSui. Callers get an instance through inflate or bind, which pass the layout id to the
 * data binding library and receive the concrete subclass back. setAdapter and setData are left
 * abstract for that subclass to fill in.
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

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.base.bean.NianSui;
import com.velviria.almanac.perpetualcalendar.R;

public abstract class TongshengBlockDayBinding extends ViewDataBinding {
  /**
   * Binding of the included item layout; the subclass forwards invalidation, pending-binding
   * checks and the lifecycle owner to it.
   */
  @NonNull
  public final TongshengBlockDayItemBinding dayLayout;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected NianSui mData;

  protected TongshengBlockDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TongshengBlockDayItemBinding dayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLayout = dayLayout;
  }

  /**
   * The subclass implements this by storing the value in mAdapter only.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable NianSui data);

  @Nullable
  public NianSui getData() {
    return mData;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static TongshengBlockDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TongshengBlockDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both explicit-component overloads pass R.layout.tongsheng_block_day to inflateInternal, which
   * returns the subclass instance for that layout.
   */
  @NonNull
  @Deprecated
  public static TongshengBlockDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TongshengBlockDayBinding>inflateInternal(inflater, R.layout.tongsheng_block_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TongshengBlockDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TongshengBlockDayBinding>inflateInternal(inflater, R.layout.tongsheng_block_day, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from tongsheng_block_day instead of inflating a
   * new one.
   */
  public static TongshengBlockDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TongshengBlockDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (TongshengBlockDayBinding)bind(component, view, R.layout.tongsheng_block_day);
  }
}
