/*
 * Declares typed handles to the avatar, black background, status view, expiry text and user-name
 * text of the vip_fm_vip_content layout, plus two bindable variables: an adapter and a
 * VipContentVM. The variable setters are abstract so that a concrete subclass can mark its state
 * dirty and schedule a rebind. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.vip_fm_vip_content. When the caller gives
 * no component, DataBindingUtil's default component is filled in. The getters only return the last
 * value passed to the setters, or null before any call.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.vip.vm.VipContentVM;

public abstract class VipFmVipContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View spaceBlackBg;

  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final TextView tvExpiredAt;

  @NonNull
  public final TextView tvUserName;

  /**
   * Read by getAdapter. Change it only through setAdapter, so that the subclass can flag the
   * rebind that pushes it into the list.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected VipContentVM mVm;

  /**
   * The five views arrive already resolved and cast by the subclass. _localFieldCount tells the
   * base class how many observable slots to reserve for LiveData registrations.
   */
  protected VipFmVipContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, View spaceBlackBg, MultipleStatusView stateView, TextView tvExpiredAt,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.spaceBlackBg = spaceBlackBg;
    this.stateView = stateView;
    this.tvExpiredAt = tvExpiredAt;
    this.tvUserName = tvUserName;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable VipContentVM vm);

  @Nullable
  public VipContentVM getVm() {
    return mVm;
  }

  @NonNull
  public static VipFmVipContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFmVipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipFmVipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return ViewDataBinding.<VipFmVipContentBinding>inflateInternal(inflater, R.layout.vip_fm_vip_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipFmVipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipFmVipContentBinding>inflateInternal(inflater, R.layout.vip_fm_vip_content, null, false, component);
  }

  public static VipFmVipContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFmVipContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from vip_fm_vip_content; bind uses that layout id to
    // pick the matching binding.
    return (VipFmVipContentBinding)bind(component, view, R.layout.vip_fm_vip_content);
  }
}
