/*
 * Abstract data-binding class for the user_activity_coupon layout. It exposes the refresh layout,
 * status view and title bar as fields and holds two bindable variables, a MultiTypeAdapter and a
 * CouponVm. All of the static inflate and bind methods end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, which produce the concrete subclass. That subclass
 * implements the setters and writes the variables into the views.
 */
package com.velviria.almanac.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.MultiTypeAdapter;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.user.R;
import com.velviria.almanac.user.vm.CouponVm;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final AppThemeTitleBar titleBar;

  /**
   * Written only through the subclass's setAdapter, which also schedules a rebind. The getter
   * returns the last value stored, which may be null.
   */
  @Bindable
  protected MultiTypeAdapter mAdapter;

  @Bindable
  protected CouponVm mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the subclass tracks; the
   * three views arrive already taken from the inflated layout.
   */
  protected UserActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefreshView, MultipleStatusView stateView,
      AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefreshView = smartRefreshView;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the adapter, mark it dirty and request a rebind rather than updating the
   * views at once.
   */
  public abstract void setAdapter(@Nullable MultiTypeAdapter adapter);

  @Nullable
  public MultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable CouponVm vm);

  @Nullable
  public CouponVm getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component. With a null root and attachToRoot false, the
   * inflated view stays unattached.
   */
  @NonNull
  public static UserActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityCouponBinding>inflateInternal(inflater, R.layout.user_activity_coupon, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityCouponBinding>inflateInternal(inflater, R.layout.user_activity_coupon, root, attachToRoot, component);
  }

  /**
   * The view must already have been inflated from user_activity_coupon, because
   * ViewDataBinding.bind matches it against that layout id.
   */
  public static UserActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityCouponBinding) ViewDataBinding.bind(component, view, R.layout.user_activity_coupon);
  }
}
