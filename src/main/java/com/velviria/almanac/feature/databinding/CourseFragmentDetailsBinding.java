/*
 * Declares the bindable variables for the course_fragment_details layout: a BaseMultiTypeAdapter
 * and a CourseDetailsVm. Each is stored in a protected field that a subclass's setter writes and
 * the getter reads back. The static inflate overloads create the view tree from that layout, using
 * the default binding component when none is passed. The bind overloads wrap a view already
 * inflated from it.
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

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.course.vm.CourseDetailsVm;

public abstract class CourseFragmentDetailsBinding extends ViewDataBinding {
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected CourseDetailsVm mVm;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected CourseFragmentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so storing the value and any rebind are left to the subclass; getAdapter only
   * returns the field.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable CourseDetailsVm vm);

  @Nullable
  public CourseDetailsVm getVm() {
    return mVm;
  }

  @NonNull
  public static CourseFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<CourseFragmentDetailsBinding>inflateInternal(inflater, R.layout.course_fragment_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseFragmentDetailsBinding>inflateInternal(inflater, R.layout.course_fragment_details, null, false, component);
  }

  /**
   * Inflates nothing; the view must be the root of this layout.
   */
  public static CourseFragmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseFragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseFragmentDetailsBinding)bind(component, view, R.layout.course_fragment_details);
  }
}
