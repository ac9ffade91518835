/*
 * Abstract data-binding class for the user_activity_order_list layout. It holds the refresh
 * layout, the loading status view and the title bar, plus two bindable variables: a
 * BaseMultiTypeAdapter and an OrderListVm. Each static inflate or bind call passes this layout id
 * to ViewDataBinding, which builds the concrete subclass. The subclass's setVm and setAdapter
 * store the value and schedule the rebind that fills the views.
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

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.user.R;
import com.velviria.almanac.user.vm.OrderListVm;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultipleStatusView vLoadView;

  @NonNull
  public final AppThemeTitleBar vTitleBar;

  /**
   * Changed only through the subclass's setAdapter; the getter returns the last value stored,
   * which may be null.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected OrderListVm mVm;

  /**
   * The view arguments come from slots of the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable values the subclass watches.
   */
  protected UserActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, MultipleStatusView vLoadView, AppThemeTitleBar vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.vLoadView = vLoadView;
    this.vTitleBar = vTitleBar;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implementations mark the vm dirty and request a rebind; they do not touch the views directly.
   */
  public abstract void setVm(@Nullable OrderListVm vm);

  @Nullable
  public OrderListVm getVm() {
    return mVm;
  }

  /**
   * Goes through DataBindingUtil's default component. With attachToRoot false, root only supplies
   * layout parameters and the view stays unattached.
   */
  @NonNull
  public static UserActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityOrderListBinding>inflateInternal(inflater, R.layout.user_activity_order_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityOrderListBinding>inflateInternal(inflater, R.layout.user_activity_order_list, root, attachToRoot, component);
  }

  /**
   * The view must come from user_activity_order_list, because ViewDataBinding.bind checks it
   * against that layout id.
   */
  public static UserActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityOrderListBinding) ViewDataBinding.bind(component, view, R.layout.user_activity_order_list);
  }
}
