/*
 * Declares the typed binding for the course_binder_block_books_child layout: it exposes the icon
 * image view and holds one MainCourse as its data variable. Its inflate and bind factories pass
 * that layout id to ViewDataBinding, using DataBindingUtil's default component unless one is
 * given. setData is abstract, so a concrete subclass stores the course and schedules the view
 * update.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.course.bean.MainCourse;

public abstract class CourseBinderBlockBooksChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Set through the subclass's setData and read through getData.
   */
  @Bindable
  protected MainCourse mData;

  protected CourseBinderBlockBooksChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  /**
   * Implementations store the course and request a rebind.
   */
  public abstract void setData(@Nullable MainCourse data);

  @Nullable
  public MainCourse getData() {
    return mData;
  }

  @NonNull
  public static CourseBinderBlockBooksChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent with the default component, attaching only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseBinderBlockBooksChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseBinderBlockBooksChildBinding>inflateInternal(inflater, R.layout.course_binder_block_books_child, root, attachToRoot, component);
  }

  @NonNull
  public static CourseBinderBlockBooksChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseBinderBlockBooksChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseBinderBlockBooksChildBinding>inflateInternal(inflater, R.layout.course_binder_block_books_child, null, false, component);
  }

  public static CourseBinderBlockBooksChildBinding bind(@NonNull View view) {
    // For a view already inflated from course_binder_block_books_child.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBinderBlockBooksChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CourseBinderBlockBooksChildBinding)bind(component, view, R.layout.course_binder_block_books_child);
  }
}
