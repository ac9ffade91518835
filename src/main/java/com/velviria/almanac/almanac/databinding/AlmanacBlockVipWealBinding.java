/*
 * Holds the binding for the almanac_block_vip_weal layout, with one public title text view and two
 * bindable variables: an adapter and an ad block model. Callers obtain it through inflate or bind
 * and set the variables through the abstract setters. The subclass implements those setters to
 * store values and schedule a rebind, and the getters expose the stored fields. Each inflate
 * overload without a component argument resolves to DataBindingUtil's default component.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

import oms.mmc.repository.dto.model.AdBlockModel;

public abstract class AlmanacBlockVipWealBinding extends ViewDataBinding {
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected AdBlockModel mData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the title view located by the subclass. The local field count is passed unchanged to
   * ViewDataBinding.
   */
  protected AlmanacBlockVipWealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value and marks it dirty; a null adapter reaches the RecyclerView
   * binding as null.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Drives both the title text and the list; null leaves both null in the bound views.
   */
  public abstract void setData(@Nullable AdBlockModel data);

  @Nullable
  public AdBlockModel getData() {
    return mData;
  }

  @NonNull
  public static AlmanacBlockVipWealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacBlockVipWealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacBlockVipWealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates almanac_block_vip_weal with the given component; the plain overloads route here
    // with the default one.
    return ViewDataBinding.<AlmanacBlockVipWealBinding>inflateInternal(inflater, R.layout.almanac_block_vip_weal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacBlockVipWealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller attaches the root itself.
    return ViewDataBinding.<AlmanacBlockVipWealBinding>inflateInternal(inflater, R.layout.almanac_block_vip_weal, null, false, component);
  }

  public static AlmanacBlockVipWealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacBlockVipWealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from almanac_block_vip_weal.
    return (AlmanacBlockVipWealBinding)bind(component, view, R.layout.almanac_block_vip_weal);
  }
}
