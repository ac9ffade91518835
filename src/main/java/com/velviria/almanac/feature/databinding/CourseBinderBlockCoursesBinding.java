/*
 * Declares the binding for a courses block layout: a public title text view, a bindable adapter
 * and a CourseCoursesBinder.ItemData, plus static methods that inflate or bind
 * course_binder_block_courses. The getters return the stored fields, while the setters are
 * abstract, so the concrete binding decides how changes reach the views. Every convenience
 * overload fills in DataBindingUtil's default component and forwards to a deprecated variant that
 * names the layout.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.course.binder.CourseCoursesBinder;

public abstract class CourseBinderBlockCoursesBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so callers can reach the title view directly from the
   * binding.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The fields are protected so the subclass setters can store into them; the getters read them
   * back without triggering any update.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;
  @Bindable
  protected CourseCoursesBinder.ItemData mData;


  public abstract void setData(@Nullable CourseCoursesBinder.ItemData Data);
  @Nullable
  public CourseCoursesBinder.ItemData getData() {
    return mData;
  }

  /**
   * Declared abstract like setData, so setting the adapter goes through the concrete binding's
   * change tracking.
   */
  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter Adapter);
  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  
  public static CourseBinderBlockCoursesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  
  public static CourseBinderBlockCoursesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  public static CourseBinderBlockCoursesBinding bind(@NonNull final View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  
  
  @Deprecated
  public static CourseBinderBlockCoursesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<CourseBinderBlockCoursesBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_block_courses, root, attachToRoot, component);
  }
  @NonNull
  
  
  @Deprecated
  public static CourseBinderBlockCoursesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return ViewDataBinding.<CourseBinderBlockCoursesBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_block_courses, null, false, component);
  }
  
  
  @Deprecated
  public static CourseBinderBlockCoursesBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The view is matched against this layout id, and the cast relies on that match.
    return (CourseBinderBlockCoursesBinding)bind(component, view, com.velviria.almanac.feature.R.layout.course_binder_block_courses);
  }

  /**
   * localFieldCount is the number of observable fields the base class tracks; tvTitle comes from
   * the subclass's view mapping.
   */
  protected CourseBinderBlockCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
