/*
 * Declares handles to the title bar and status view of the vip_fm_vip_detail layout, plus two
 * bindable variables: an adapter and a VipDetailVM. The setters are left abstract for a subclass
 * that tracks what must be rebound. All inflate and bind overloads resolve through ViewDataBinding
 * with R.layout.vip_fm_vip_detail. DataBindingUtil's default component is used when none is
 * passed.
 */
package com.velviria.almanac.feature.databinding;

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
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.vip.vm.VipDetailVM;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class VipFmVipDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppThemeTitleBar actionBar;

  @NonNull
  public final MultipleStatusView stateView;

  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * Returned by getVm; change it only through setVm so that the rebind is scheduled.
   */
  @Bindable
  protected VipDetailVM mVm;

  /**
   * actionBar and stateView come in already cast. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected VipFmVipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppThemeTitleBar actionBar, MultipleStatusView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.stateView = stateView;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable VipDetailVM vm);

  @Nullable
  public VipDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static VipFmVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFmVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipFmVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipFmVipDetailBinding>inflateInternal(inflater, R.layout.vip_fm_vip_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipFmVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is never attached here.
    return ViewDataBinding.<VipFmVipDetailBinding>inflateInternal(inflater, R.layout.vip_fm_vip_detail, null, false, component);
  }

  public static VipFmVipDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFmVipDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from vip_fm_vip_detail.
    return (VipFmVipDetailBinding)bind(component, view, R.layout.vip_fm_vip_detail);
  }
}
