/*
 * Declares the binding for the garratix_item_decode_god item layout, with a final icon view field,
 * one bindable GarraTixDetailX item and static factories. setItem is abstract, so the concrete
 * binding decides how the item reaches the views. getItem only returns the stored field. The
 * inflate overloads end in inflateInternal with this layout id, and the bind overloads cast the
 * result of the base bind.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX;

/**
 * Item binding for R.layout.garratix_item_decode_god. It exposes the icon view and one bindable
 * GarraTixDetailX item.
 */
public abstract class GarratixItemDecodeGodBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final ImageView vIvIcon;

  /**
   * Returned as is by getItem, which gives null until an item is set.
   */
  @Bindable
  protected GarraTixDetailX mItem;

  protected GarratixItemDecodeGodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vIvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvIcon = vIvIcon;
  }

  public abstract void setItem(@Nullable GarraTixDetailX item);

  @Nullable
  public GarraTixDetailX getItem() {
    return mItem;
  }

  @NonNull
  public static GarratixItemDecodeGodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the returned view is not attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarratixItemDecodeGodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GarratixItemDecodeGodBinding>inflateInternal(inflater, R.layout.garratix_item_decode_god, root, attachToRoot, component);
  }

  @NonNull
  public static GarratixItemDecodeGodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarratixItemDecodeGodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned view
    // itself.
    return ViewDataBinding.<GarratixItemDecodeGodBinding>inflateInternal(inflater, R.layout.garratix_item_decode_god, null, false, component);
  }

  /**
   * The view must come from a garratix_item_decode_god layout, or the cast fails.
   */
  public static GarratixItemDecodeGodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarratixItemDecodeGodBinding bind(@NonNull View view, @Nullable Object component) {
    return (GarratixItemDecodeGodBinding)bind(component, view, R.layout.garratix_item_decode_god);
  }
}
