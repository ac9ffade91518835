/*
 * Holds an image view and a Drawable for the almanac_item_solar_terms_health_child layout, and
 * creates instances by inflating or binding that layout. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. The bound value is a Drawable, not a bean, and the abstract setData is how
 * callers supply it; getData returns whatever was last set. A binding is normally created once per
 * row and then given a Drawable with setData.
 */
package com.velviria.almanac.almanac.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;

public abstract class AlmanacItemSolarTermsHealthChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @Bindable
  protected Drawable mData;

  protected AlmanacItemSolarTermsHealthChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  /**
   * Implementations store the Drawable and schedule a rebind instead of updating ivIcon directly,
   * so the icon changes on the next binding pass.
   */
  public abstract void setData(@Nullable Drawable data);

  @Nullable
  public Drawable getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemSolarTermsHealthChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated child is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemSolarTermsHealthChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlmanacItemSolarTermsHealthChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacItemSolarTermsHealthChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here fixes which layout is inflated and which binding class is returned.
    return ViewDataBinding.<AlmanacItemSolarTermsHealthChildBinding>inflateInternal(inflater, R.layout.almanac_item_solar_terms_health_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacItemSolarTermsHealthChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacItemSolarTermsHealthChildBinding>inflateInternal(inflater, R.layout.almanac_item_solar_terms_health_child, null, false, component);
  }

  @Deprecated
  public static AlmanacItemSolarTermsHealthChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated almanac_item_solar_terms_health_child
    // layout.
    return (AlmanacItemSolarTermsHealthChildBinding)bind(component, view, R.layout.almanac_item_solar_terms_health_child);
  }
}
