/*
 * Exposes the views and bindable variables of the vip_fm_vip_sale layout as a typed binding. The
 * constructor stores nine view fields, none of which is reassigned. Four variables, three list
 * adapters and a VipSaleVM, sit in protected fields that the concrete setters fill. Callers get an
 * instance from an inflate overload, or from bind on an existing view, and then call the setters.
 * Each getter returns the last value set, or null before any set.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.MarqueeViewSwitcher;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.vip.vm.VipSaleVM;

/**
 * Abstract so that a concrete subclass supplies the setters and the view-update logic; the static
 * inflate and bind methods return that subclass typed as this class.
 */
public abstract class VipFmVipSaleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout BuyLayout;

  @NonNull
  public final FrameLayout BuyLayout2;

  @NonNull
  public final AppCompatTextView btnVipProtocol;

  @NonNull
  public final AppCompatImageView ivVipIcon;

  @NonNull
  public final MarqueeViewSwitcher marqueeView;

  @NonNull
  public final RecyclerView rvPage;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvWeal;

  @NonNull
  public final MultipleStatusView stateView;

  @Bindable
  protected BaseMultiTypeAdapter mPageAdapter;

  @Bindable
  protected BaseMultiTypeAdapter mProductAdapter;

  @Bindable
  protected VipSaleVM mVm;

  @Bindable
  protected BaseMultiTypeAdapter mWealAdapter;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this layout's
   * expressions; each view argument is stored unchanged in its final field.
   */
  protected VipFmVipSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout BuyLayout, FrameLayout BuyLayout2, AppCompatTextView btnVipProtocol,
      AppCompatImageView ivVipIcon, MarqueeViewSwitcher marqueeView, RecyclerView rvPage,
      RecyclerView rvProduct, RecyclerView rvWeal, MultipleStatusView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BuyLayout = BuyLayout;
    this.BuyLayout2 = BuyLayout2;
    this.btnVipProtocol = btnVipProtocol;
    this.ivVipIcon = ivVipIcon;
    this.marqueeView = marqueeView;
    this.rvPage = rvPage;
    this.rvProduct = rvProduct;
    this.rvWeal = rvWeal;
    this.stateView = stateView;
  }

  /**
   * Implementations store the adapter, mark it dirty and schedule a rebind; null is accepted and
   * passed on to the list binding.
   */
  public abstract void setPageAdapter(@Nullable BaseMultiTypeAdapter pageAdapter);

  @Nullable
  public BaseMultiTypeAdapter getPageAdapter() {
    return this.mPageAdapter;
  }

  public abstract void setProductAdapter(@Nullable BaseMultiTypeAdapter productAdapter);

  @Nullable
  public BaseMultiTypeAdapter getProductAdapter() {
    return this.mProductAdapter;
  }

  public abstract void setVm(@Nullable VipSaleVM vm);

  @Nullable
  public VipSaleVM getVm() {
    return this.mVm;
  }

  public abstract void setWealAdapter(@Nullable BaseMultiTypeAdapter wealAdapter);

  @Nullable
  public BaseMultiTypeAdapter getWealAdapter() {
    return this.mWealAdapter;
  }

  /**
   * Uses the default binding component. With attachToParent false, parent only supplies layout
   * params and the caller adds the root later.
   */
  @NonNull
  public static VipFmVipSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipFmVipSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<VipFmVipSaleBinding>inflateInternal(inflater, R.layout.vip_fm_vip_sale, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied until the caller adds
   * the view to a container.
   */
  @NonNull
  public static VipFmVipSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipFmVipSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipFmVipSaleBinding>inflateInternal(inflater, R.layout.vip_fm_vip_sale, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static VipFmVipSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFmVipSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to this binding type before the result of the base bind is cast.
    return (VipFmVipSaleBinding)bind(component, view, R.layout.vip_fm_vip_sale);
  }
}
