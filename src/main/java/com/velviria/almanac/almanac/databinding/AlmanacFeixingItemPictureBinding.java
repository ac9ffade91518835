/*
 * Declares the data-binding contract for the almanac_feixing_item_picture layout. It exposes two
 * bound child views, a RecyclerView of images and a text view for more, plus two bindable
 * variables, an adapter and an ad block model. Getters read the protected fields directly, while
 * the setters are abstract and left to a subclass. The static inflate and bind overloads all
 * funnel into ViewDataBinding's inflateInternal or bind with this layout's resource ID, using the
 * default binding component unless one is passed.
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

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;

import oms.mmc.repository.dto.model.AdBlockModel;

public abstract class AlmanacFeixingItemPictureBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * Written only by the subclass setters; reading it through getAdapter does not trigger any
   * binding.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected AdBlockModel mData;

  protected AlmanacFeixingItemPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvImage, AppCompatTextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImage = rvImage;
    this.tvMore = tvMore;
  }

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public AdBlockModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable AdBlockModel data);

  @NonNull
  public static AlmanacFeixingItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacFeixingItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach mean the inflated view gets no layout parameters from a
    // container.
    return ViewDataBinding.<AlmanacFeixingItemPictureBinding>inflateInternal(inflater, R.layout.almanac_feixing_item_picture, null, false, component);
  }

  @NonNull
  public static AlmanacFeixingItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacFeixingItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlmanacFeixingItemPictureBinding>inflateInternal(inflater, R.layout.almanac_feixing_item_picture, root, attachToRoot, component);
  }

  public static AlmanacFeixingItemPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacFeixingItemPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout's ID to this binding type.
    return (AlmanacFeixingItemPictureBinding)bind(component, view, R.layout.almanac_feixing_item_picture);
  }
}
