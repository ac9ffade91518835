/*
 * Binding for the course_details_binder_banner layout, whose only bound value is a String kept in
 * mData. The static inflate and bind overloads fall back to DataBindingUtil's default component
 * and resolve to inflateInternal or the superclass bind with this layout id. setData is abstract,
 * so a concrete subclass stores the string and marks the views for refresh. No child views are
 * exposed as fields, so callers reach them through the root or work through the data property.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;

public abstract class CourseDetailsBinderBannerBinding extends ViewDataBinding {
  @Bindable
  protected String mData;

  protected CourseDetailsBinderBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static CourseDetailsBinderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseDetailsBinderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root serves only for
    // layout params, if it is given.
    return ViewDataBinding.<CourseDetailsBinderBannerBinding>inflateInternal(inflater, R.layout.course_details_binder_banner, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailsBinderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseDetailsBinderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view.
    return ViewDataBinding.<CourseDetailsBinderBannerBinding>inflateInternal(inflater, R.layout.course_details_binder_banner, null, false, component);
  }

  public static CourseDetailsBinderBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailsBinderBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build; the result is cast to this type.
    return (CourseDetailsBinderBannerBinding)bind(component, view, R.layout.course_details_binder_banner);
  }
}
