/*
 * Declares the binding contract for the almanac_item_huangli_details_yiji layout: it keeps two
 * RecyclerViews, rvYi and rvJi, and a description text view resolved from the layout. It exposes a
 * HuangLiDetailsData plus a separate MultiTypeAdapter for each list as bindable variables. Setters
 * are abstract and left to a subclass, while the getters return the stored fields. The static
 * inflate and bind methods create or attach a binding for that layout, with the shorter overloads
 * supplying DataBindingUtil's default component.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.bean.HuangLiDetailsData;

public abstract class AlmanacItemHuangliDetailsYijiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvJi;

  @NonNull
  public final RecyclerView rvYi;

  @NonNull
  public final AppCompatTextView tvDescription;

  @Bindable
  protected HuangLiDetailsData mData;

  /**
   * Each list has its own adapter field, so the two lists can be set and replaced independently.
   */
  @Bindable
  protected MultiTypeAdapter mJiAdapter;

  @Bindable
  protected MultiTypeAdapter mYiAdapter;

  /**
   * View arguments are taken in the order rvJi, rvYi, tvDescription, so a subclass must pass them
   * in that order.
   */
  protected AlmanacItemHuangliDetailsYijiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvJi, RecyclerView rvYi, AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvJi = rvJi;
    this.rvYi = rvYi;
    this.tvDescription = tvDescription;
  }

  public abstract void setData(@Nullable HuangLiDetailsData data);

  @Nullable
  public HuangLiDetailsData getData() {
    return mData;
  }

  public abstract void setJiAdapter(@Nullable MultiTypeAdapter jiAdapter);

  @Nullable
  public MultiTypeAdapter getJiAdapter() {
    return mJiAdapter;
  }

  public abstract void setYiAdapter(@Nullable MultiTypeAdapter yiAdapter);

  @Nullable
  public MultiTypeAdapter getYiAdapter() {
    return mYiAdapter;
  }

  @NonNull
  public static AlmanacItemHuangliDetailsYijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemHuangliDetailsYijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemHuangliDetailsYijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<AlmanacItemHuangliDetailsYijiBinding>inflateInternal(inflater, R.layout.almanac_item_huangli_details_yiji, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlmanacItemHuangliDetailsYijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacItemHuangliDetailsYijiBinding>inflateInternal(inflater, R.layout.almanac_item_huangli_details_yiji, null, false, component);
  }

  public static AlmanacItemHuangliDetailsYijiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemHuangliDetailsYijiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (AlmanacItemHuangliDetailsYijiBinding)bind(component, view, R.layout.almanac_item_huangli_details_yiji);
  }
}
