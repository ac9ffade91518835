/*
 * Carries the two binding variables of the almanac_item_solar_terms_health layout, a
 * MultiTypeAdapter and a SolarTermsHealthData value, and creates instances by inflating or binding
 * that layout. The layout exposes no view fields; its RecyclerView is reached only through the
 * subclass's binding logic. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads, which pass the layout id to ViewDataBinding. Both setters
 * are abstract and each schedules a rebind on its own, so the list is filled from whatever adapter
 * and data are present when the pass runs.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.bean.SolarTermsHealthData;

public abstract class AlmanacItemSolarTermsHealthBinding extends ViewDataBinding {
  /**
   * Stored by setAdapter and read by getAdapter; the subclass passes it to the RecyclerView
   * together with the data's items.
   */
  @Bindable
  protected MultiTypeAdapter mAdapter;

  /**
   * Stored by setData; its datas list supplies the items shown in the list.
   */
  @Bindable
  protected SolarTermsHealthData mData;

  protected AlmanacItemSolarTermsHealthBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view references are passed up because this layout names none for callers.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setting only the adapter still triggers a pass, so the list may be bound with an adapter but
   * no items until setData is called.
   */
  public abstract void setAdapter(@Nullable MultiTypeAdapter adapter);

  public abstract void setData(@Nullable SolarTermsHealthData data);

  @Nullable
  public MultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public SolarTermsHealthData getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemSolarTermsHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemSolarTermsHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlmanacItemSolarTermsHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacItemSolarTermsHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlmanacItemSolarTermsHealthBinding>inflateInternal(inflater, R.layout.almanac_item_solar_terms_health, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacItemSolarTermsHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacItemSolarTermsHealthBinding>inflateInternal(inflater, R.layout.almanac_item_solar_terms_health, null, false, component);
  }

  @Deprecated
  public static AlmanacItemSolarTermsHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated almanac_item_solar_terms_health
    // layout.
    return (AlmanacItemSolarTermsHealthBinding)bind(component, view, R.layout.almanac_item_solar_terms_health);
  }
}
