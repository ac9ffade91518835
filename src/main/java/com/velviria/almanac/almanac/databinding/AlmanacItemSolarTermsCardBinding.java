/*
 * Holds the views and the SolarTermsCards value for the almanac_item_solar_terms_card layout, and
 * creates instances by inflating or binding that layout. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. The concrete subclass implements setData and turns the stored
 * value into text on the views. Callers inflate or bind once, then call setData; getData returns
 * the value last set, which may be null.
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

import com.galravan.widget.ExpandableTextView;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.bean.SolarTermsCards;

public abstract class AlmanacItemSolarTermsCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final ExpandableTextView tvTags;

  @Bindable
  protected SolarTermsCards mData;

  protected AlmanacItemSolarTermsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvMore, ExpandableTextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTags = tvTags;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than updating the
   * views at once.
   */
  public abstract void setData(@Nullable SolarTermsCards data);

  @Nullable
  public SolarTermsCards getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemSolarTermsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated card is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemSolarTermsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlmanacItemSolarTermsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacItemSolarTermsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the returned binding always matches the
    // card layout.
    return ViewDataBinding.<AlmanacItemSolarTermsCardBinding>inflateInternal(inflater, R.layout.almanac_item_solar_terms_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacItemSolarTermsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacItemSolarTermsCardBinding>inflateInternal(inflater, R.layout.almanac_item_solar_terms_card, null, false, component);
  }

  @Deprecated
  public static AlmanacItemSolarTermsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated almanac_item_solar_terms_card layout.
    return (AlmanacItemSolarTermsCardBinding)bind(component, view, R.layout.almanac_item_solar_terms_card);
  }
}
