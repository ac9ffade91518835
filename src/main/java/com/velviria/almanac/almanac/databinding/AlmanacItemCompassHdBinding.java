/*
 * Declares the typed views and bindable variables for the compass HD item layout, along with the
 * static factories that inflate it or attach to an existing view. Four views are exposed as final
 * fields that are set once in the constructor. isUnLock and data are held in protected fields that
 * a concrete subclass reads when it rebinds, and the subclass provides the setters. Each overload
 * without a component forwards to one that uses DataBindingUtil.getDefaultComponent(), and all of
 * them resolve to layout almanac_item_compass_hd.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.bean.Compass;

public abstract class AlmanacItemCompassHdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnButton;

  @NonNull
  public final AppCompatImageView ivCompass;

  @NonNull
  public final AppCompatTextView tvColor;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Null until setIsUnLock is called; the concrete binding unboxes null as false.
   */
  @Bindable
  protected Boolean mIsUnLock;

  /**
   * The Compass whose title, thumbnail, colour text and details flag fill the views; null leaves
   * those inputs null or false.
   */
  @Bindable
  protected Compass mData;

  /**
   * The views arrive already located by the subclass; _localFieldCount is how many observable
   * fields the base class tracks.
   */
  protected AlmanacItemCompassHdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnButton, AppCompatImageView ivCompass, AppCompatTextView tvColor,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnButton = btnButton;
    this.ivCompass = ivCompass;
    this.tvColor = tvColor;
    this.tvName = tvName;
  }

  /**
   * Abstract so the implementation can mark its dirty bit and schedule a rebind as well as storing
   * the value.
   */
  public abstract void setIsUnLock(@Nullable Boolean isUnLock);

  @Nullable
  public Boolean getIsUnLock() {
    return mIsUnLock;
  }

  /**
   * Abstract for the same reason as setIsUnLock, using the data dirty bit instead.
   */
  public abstract void setData(@Nullable Compass data);

  @Nullable
  public Compass getData() {
    return mData;
  }

  @NonNull
  public static AlmanacItemCompassHdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCompassHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the root is inflated without layout params taken
    // from a parent.
    return ViewDataBinding.<AlmanacItemCompassHdBinding>inflateInternal(inflater, R.layout.almanac_item_compass_hd, null, false, component);
  }

  @NonNull
  public static AlmanacItemCompassHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacItemCompassHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used only to build layout params unless attachToRoot is true, in which case the
    // inflated view is added to it.
    return ViewDataBinding.<AlmanacItemCompassHdBinding>inflateInternal(inflater, R.layout.almanac_item_compass_hd, root, attachToRoot, component);
  }

  public static AlmanacItemCompassHdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemCompassHdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, passing this layout id so the view is mapped as
    // almanac_item_compass_hd.
    return (AlmanacItemCompassHdBinding)bind(component, view, R.layout.almanac_item_compass_hd);
  }
}
