/*
 * Declares the data binding type for tongsheng_activity, which exposes the content FrameLayout.
 * Every inflate and bind call is routed through ViewDataBinding together with a binding component.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(), and those that
 * take one are deprecated. Every path names R.layout.tongsheng_activity, so the library builds the
 * returned object from that layout id.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.perpetualcalendar.R;

public abstract class TongshengActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * _localFieldCount is the number of observed fields the base tracks.
   */
  protected TongshengActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static TongshengActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TongshengActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no root and without attaching, so the returned binding's root is the layout's
    // own top view.
    return ViewDataBinding.<TongshengActivityBinding>inflateInternal(inflater, R.layout.tongsheng_activity, null, false, bindingComponent);
  }

  @NonNull
  public static TongshengActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TongshengActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TongshengActivityBinding>inflateInternal(inflater, R.layout.tongsheng_activity, root, attachToRoot, bindingComponent);
  }

  public static TongshengActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TongshengActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding's static bind helper builds the binding for this layout, and the result is
    // cast to this type.
    return (TongshengActivityBinding)bind(bindingComponent, view, R.layout.tongsheng_activity);
  }
}
