/*
 * Binding for the course_details_binder_intro layout, whose only bound value is a String stored in
 * mData and read back by getData. The factory overloads without a component use DataBindingUtil's
 * default component. They resolve to inflateInternal or the superclass bind with the intro layout
 * id. setData is abstract, which leaves both storing the value and scheduling the rebind to a
 * concrete subclass. No child views are exposed as fields, so callers reach the views through the
 * root.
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

public abstract class CourseDetailsBinderIntroBinding extends ViewDataBinding {
  /**
   * Writes must go through setData so that the views are marked for refresh; assigning this field
   * alone changes nothing on screen.
   */
  @Bindable
  protected String mData;

  protected CourseDetailsBinderIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static CourseDetailsBinderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseDetailsBinderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params, if it is given.
    return ViewDataBinding.<CourseDetailsBinderIntroBinding>inflateInternal(inflater, R.layout.course_details_binder_intro, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailsBinderIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseDetailsBinderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view.
    return ViewDataBinding.<CourseDetailsBinderIntroBinding>inflateInternal(inflater, R.layout.course_details_binder_intro, null, false, component);
  }

  public static CourseDetailsBinderIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailsBinderIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for the view; the result is cast to this
    // type.
    return (CourseDetailsBinderIntroBinding)bind(component, view, R.layout.course_details_binder_intro);
  }
}
