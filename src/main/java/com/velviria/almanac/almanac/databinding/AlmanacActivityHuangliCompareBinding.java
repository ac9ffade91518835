/*
 * Binding for the almanac_activity_huangli_compare layout, giving typed access to a FrameLayout
 * and the title bar. It holds no bindable variables, so its whole role is view lookup. The static
 * inflate and bind overloads all resolve through ViewDataBinding with this layout id. Where no
 * component is given, the default one from DataBindingUtil is used.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class AlmanacActivityHuangliCompareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppThemeTitleBar titleBar;

  protected AlmanacActivityHuangliCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AlmanacActivityHuangliCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityHuangliCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return ViewDataBinding.<AlmanacActivityHuangliCompareBinding>inflateInternal(inflater, R.layout.almanac_activity_huangli_compare, root, attachToRoot, component);
  }

  @NonNull
  public static AlmanacActivityHuangliCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlmanacActivityHuangliCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller owns placing the returned root view.
    return ViewDataBinding.<AlmanacActivityHuangliCompareBinding>inflateInternal(inflater, R.layout.almanac_activity_huangli_compare, null, false, component);
  }

  public static AlmanacActivityHuangliCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacActivityHuangliCompareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on the view, and the result is cast to this
    // type.
    return (AlmanacActivityHuangliCompareBinding)bind(component, view, R.layout.almanac_activity_huangli_compare);
  }
}
