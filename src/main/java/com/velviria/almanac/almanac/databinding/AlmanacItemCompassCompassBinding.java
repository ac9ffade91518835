/*
 * Declares the data-binding base for a compass list item, exposing its button, compass image and
 * name views as fields along with two bindable variables, a Compass and a lock flag. The setters
 * are abstract, and the generated subclass implements them so that a change schedules a rebind.
 * The getters return the last value set, or null. The inflate and bind overloads resolve this
 * item's layout and default to DataBindingUtil's default component.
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

public abstract class AlmanacItemCompassCompassBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnButton;

  @NonNull
  public final AppCompatImageView ivCompass;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Read by the subclass when bindings execute; it may be null before setData is called.
   */
  @Bindable
  protected Compass mData;

  /**
   * Boxed Boolean, so null is a distinct state from false and must be handled wherever it is
   * unboxed.
   */
  @Bindable
  protected Boolean mIsUnLock;

  /**
   * The three view references come from the subclass's mapping of the inflated layout.
   */
  protected AlmanacItemCompassCompassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnButton, AppCompatImageView ivCompass,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnButton = btnButton;
    this.ivCompass = ivCompass;
    this.tvName = tvName;
  }

  /**
   * Implementations must record the change and request a rebind, not just store the value.
   */
  public abstract void setData(@Nullable Compass data);

  @Nullable
  public Compass getData() {
    return mData;
  }

  /**
   * Accepts null, so the lock state can be left unset.
   */
  public abstract void setIsUnLock(@Nullable Boolean isUnLock);

  @Nullable
  public Boolean getIsUnLock() {
    return mIsUnLock;
  }

  @NonNull
  public static AlmanacItemCompassCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlmanacItemCompassCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacItemCompassCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this item's layout and creates its binding, passing root and attachToRoot through
    // unchanged.
    return ViewDataBinding.<AlmanacItemCompassCompassBinding>inflateInternal(inflater, R.layout.almanac_item_compass_compass, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlmanacItemCompassCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: root is null and attachToRoot is false.
    return ViewDataBinding.<AlmanacItemCompassCompassBinding>inflateInternal(inflater, R.layout.almanac_item_compass_compass, null, false, component);
  }

  public static AlmanacItemCompassCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacItemCompassCompassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this item's layout.
    return (AlmanacItemCompassCompassBinding)bind(component, view, R.layout.almanac_item_compass_compass);
  }
}
