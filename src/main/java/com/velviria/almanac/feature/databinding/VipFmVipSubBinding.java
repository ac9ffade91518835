/*
 * Exposes the views and bindable variables of the vip_fm_vip_sub layout as a typed binding. The
 * constructor stores eight views once, among them a banner, an icon view, a product list and a
 * status view. Two variables, a product adapter and a VipSubVM, sit in protected fields that the
 * concrete setters fill. Callers obtain an instance through an inflate overload or bind, then set
 * the variables. The getters return the last value set, or null before any set.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.vip.vm.VipSubVM;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.androidx.XBanner;

public abstract class VipFmVipSubBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final AppCompatTextView btnVipProtocol;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SVGAImageView ivVipIcon;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final TextView tvManageSub;

  @Bindable
  protected BaseMultiTypeAdapter mProductAdapter;

  @Bindable
  protected VipSubVM mVm;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; each view argument
   * is kept unchanged in its final field.
   */
  protected VipFmVipSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, TextView btnBuy, AppCompatTextView btnVipProtocol, ImageView ivClose,
      SVGAImageView ivVipIcon, RecyclerView rvProduct, MultipleStatusView stateView,
      TextView tvManageSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnBuy = btnBuy;
    this.btnVipProtocol = btnVipProtocol;
    this.ivClose = ivClose;
    this.ivVipIcon = ivVipIcon;
    this.rvProduct = rvProduct;
    this.stateView = stateView;
    this.tvManageSub = tvManageSub;
  }

  /**
   * Implementations store the adapter and schedule a rebind; null is allowed.
   */
  public abstract void setProductAdapter(@Nullable BaseMultiTypeAdapter productAdapter);

  @Nullable
  public BaseMultiTypeAdapter getProductAdapter() {
    return this.mProductAdapter;
  }

  public abstract void setVm(@Nullable VipSubVM vm);

  @Nullable
  public VipSubVM getVm() {
    return this.mVm;
  }

  /**
   * With attachToParent false, parent only supplies layout params and the caller adds the root
   * later.
   */
  @NonNull
  public static VipFmVipSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipFmVipSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<VipFmVipSubBinding>inflateInternal(inflater, R.layout.vip_fm_vip_sub, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params wait until the caller attaches the
   * view.
   */
  @NonNull
  public static VipFmVipSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipFmVipSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipFmVipSubBinding>inflateInternal(inflater, R.layout.vip_fm_vip_sub, null, false, component);
  }

  /**
   * Wraps a view already inflated from vip_fm_vip_sub instead of inflating a new one, using the
   * default component.
   */
  public static VipFmVipSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFmVipSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to this binding type before the base result is cast.
    return (VipFmVipSubBinding)bind(component, view, R.layout.vip_fm_vip_sub);
  }
}
