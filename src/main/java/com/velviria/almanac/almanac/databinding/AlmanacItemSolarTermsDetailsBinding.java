/*
 * Holds the two term text views and the SolarTermsDetails value for the
 * almanac_item_solar_terms_details layout, and creates instances by inflating or binding that
 * layout. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. The subclass implements
 * setData, which stores the value and schedules the rebind that fills tvTermsName and tvTermsDate.
 * getData returns the last value set, or null before any setData.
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

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.bean.SolarTermsDetails;

public abstract class AlmanacItemSolarTermsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTermsDate;

  @NonNull
  public final AppCompatTextView tvTermsName;

  @Bindable
  protected SolarTermsDetails mData;

  protected AlmanacItemSolarTermsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTermsDate, AppCompatTextView tvTermsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTermsDate = tvTermsDate;
    this.tvTermsName = tvTermsName;
  }

  /**
   * Implementations mark the value dirty and request a rebind, so the views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setData(@Nullable SolarTermsDetails data);

  @Nullable
  public SolarTermsDetails getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemSolarTermsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated row is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemSolarTermsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlmanacItemSolarTermsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacItemSolarTermsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id is what makes inflateInternal return a binding of this type.
    return ViewDataBinding.<AlmanacItemSolarTermsDetailsBinding>inflateInternal(inflater, R.layout.almanac_item_solar_terms_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacItemSolarTermsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlmanacItemSolarTermsDetailsBinding>inflateInternal(inflater, R.layout.almanac_item_solar_terms_details, null, false, component);
  }

  @Deprecated
  public static AlmanacItemSolarTermsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated almanac_item_solar_terms_details
    // layout.
    return (AlmanacItemSolarTermsDetailsBinding)bind(component, view, R.layout.almanac_item_solar_terms_details);
  }
}
