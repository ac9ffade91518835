/*
 * Declares the typed holder for the user_fragment_user_center layout. It exposes nine child views:
 * a ConstraintLayout, four image views, a menu RecyclerView, a NestedScrollView, a
 * MultipleStatusView and a user-name text. It also holds three bindable variables: a menu adapter,
 * a page adapter and a UserCenterVm. The setters are abstract, so the concrete binding decides how
 * each variable updates the views, and the getters return the stored fields. The static inflate
 * and bind methods delegate to ViewDataBinding with the default binding component.
 */
package com.velviria.almanac.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.user.R;
import com.velviria.almanac.user.vm.UserCenterVm;

public abstract class UserFragmentUserCenterBinding extends ViewDataBinding {
  /**
   * Each child view is final and non-null, assigned once in the constructor from views already
   * located when the layout was bound.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvMenus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tvUserName;

  /**
   * The two adapters are separate bindable variables with their own setters, so one can be
   * replaced without touching the other.
   */
  @Bindable
  protected BaseMultiTypeAdapter mMenuAdapter;

  @Bindable
  protected BaseMultiTypeAdapter mPageAdapter;

  /**
   * getVm returns this field as is, so its value depends entirely on what the concrete setVm
   * writes.
   */
  @Bindable
  protected UserCenterVm mVm;

  /**
   * The argument order must match the fields. Three image views are passed back to back, so
   * swapping any two would still compile but attach the wrong widget to each field.
   */
  protected UserFragmentUserCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageView ivAvatar, ImageView ivMask,
      ImageView ivTopBg, ImageView ivVip, RecyclerView rvMenus, NestedScrollView scrollView,
      MultipleStatusView statusView, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivAvatar = ivAvatar;
    this.ivMask = ivMask;
    this.ivTopBg = ivTopBg;
    this.ivVip = ivVip;
    this.rvMenus = rvMenus;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract; the concrete binding stores the adapter and decides which views it refreshes.
   */
  public abstract void setMenuAdapter(@Nullable BaseMultiTypeAdapter menuAdapter);

  @Nullable
  public BaseMultiTypeAdapter getMenuAdapter() {
    return mMenuAdapter;
  }

  public abstract void setPageAdapter(@Nullable BaseMultiTypeAdapter pageAdapter);

  @Nullable
  public BaseMultiTypeAdapter getPageAdapter() {
    return mPageAdapter;
  }

  public abstract void setVm(@Nullable UserCenterVm vm);

  @Nullable
  public UserCenterVm getVm() {
    return mVm;
  }

  @NonNull
  public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates user_fragment_user_center under root, attaching only when requested, and returns
    // the binding associated with that layout.
    return ViewDataBinding.<UserFragmentUserCenterBinding>inflateInternal(inflater, R.layout.user_fragment_user_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFragmentUserCenterBinding>inflateInternal(inflater, R.layout.user_fragment_user_center, null, false, component);
  }

  public static UserFragmentUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from that layout; the cast assumes the view was inflated from it.
    return (UserFragmentUserCenterBinding)bind(component, view, R.layout.user_fragment_user_center);
  }
}
