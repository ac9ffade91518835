/*
 * Declares the typed holder for the user_binder_cards layout: one RecyclerView plus two bindable
 * variables, an adapter and an ad-block model. Their setters are abstract, so the subclass decides
 * how a change reaches the views. The static inflate and bind methods route through
 * ViewDataBinding with the default binding component, which returns the binding tied to this
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.user.R;

import oms.mmc.repository.dto.model.AdBlockModel;

public abstract class UserBinderCardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChild;

  /**
   * Returned as is by getAdapter. UserBinderCardsBindingImpl writes it in setAdapter before
   * scheduling a rebind.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected AdBlockModel mData;

  /**
   * _localFieldCount is handed straight to ViewDataBinding. The implementation below passes 0
   * because it tracks no observable fields.
   */
  protected UserBinderCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChild = rvChild;
  }

  /**
   * Abstract so the concrete binding can store the adapter, flag it dirty and request a rebind in
   * one place.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable AdBlockModel data);

  @Nullable
  public AdBlockModel getData() {
    return mData;
  }

  @NonNull
  public static UserBinderCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, and the process-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserBinderCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBinderCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates user_binder_cards under root, attaching only when asked, and returns the binding
    // associated with that layout.
    return ViewDataBinding.<UserBinderCardsBinding>inflateInternal(inflater, R.layout.user_binder_cards, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserBinderCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserBinderCardsBinding>inflateInternal(inflater, R.layout.user_binder_cards, null, false, component);
  }

  public static UserBinderCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserBinderCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // user_binder_cards.
    return (UserBinderCardsBinding)bind(component, view, R.layout.user_binder_cards);
  }
}
