/*
 * Declares the typed views and bindable variables for the compass info item layout, along with
 * static factories that inflate it or attach to an existing view. btnLock and vInfoL are exposed
 * as final fields set once in the constructor. isVip and a CompassParseData are held in protected
 * fields that a concrete subclass reads when it rebinds, and the subclass provides the setters.
 * Overloads without a component forward to ones that use DataBindingUtil.getDefaultComponent(),
 * and all of them resolve to layout almanac_item_compass_info.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.bean.CompassParseData;

public abstract class AlmanacItemCompassInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLock;

  @NonNull
  public final LinearLayoutCompat vInfoL;

  /**
   * Null until setIsVip is called; the implementation treats null as false.
   */
  @Bindable
  protected Boolean mIsVip;

  /**
   * Supplies the title, item position and item location texts; null leaves them null.
   */
  @Bindable
  protected CompassParseData mData;

  /**
   * The views arrive already located; _localFieldCount is how many observable fields the base
   * class tracks.
   */
  protected AlmanacItemCompassInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLock, LinearLayoutCompat vInfoL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLock = btnLock;
    this.vInfoL = vInfoL;
  }

  /**
   * Abstract so the implementation can mark its dirty bit and schedule a rebind as well as storing
   * the value.
   */
  public abstract void setIsVip(@Nullable Boolean isVip);

  @Nullable
  public Boolean getIsVip() {
    return mIsVip;
  }

  /**
   * Abstract for the same reason, using the data dirty bit.
   */
  public abstract void setData(@Nullable CompassParseData data);

  @Nullable
  public CompassParseData getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemCompassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCompassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the root is inflated without layout params taken
    // from a parent.
    return ViewDataBinding.<AlmanacItemCompassInfoBinding>inflateInternal(inflater, R.layout.almanac_item_compass_info, null, false, component);
  }

  @NonNull
  public static AlmanacItemCompassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCompassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<AlmanacItemCompassInfoBinding>inflateInternal(inflater, R.layout.almanac_item_compass_info, root, attachToRoot, component);
  }

  public static AlmanacItemCompassInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemCompassInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as layout almanac_item_compass_info.
    return (AlmanacItemCompassInfoBinding)bind(component, view, R.layout.almanac_item_compass_info);
  }
}
