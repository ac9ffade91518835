/*
 * Declares the binding for the book list item layout. It holds the icon view as a public field,
 * keeps the bound Book in mData and offers static factories. Each inflate or bind overload that
 * takes no component passes DataBindingUtil's default component to its counterpart. The
 * counterparts then call inflateInternal or the superclass bind with the course_binder_book_list
 * layout id. setData is abstract, so a concrete subclass both stores the Book and schedules the
 * view refresh.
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
import com.velviria.almanac.feature.course.bean.Book;

public abstract class CourseBinderBookListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * getData returns this value as it was stored. Writes go through setData so that the views are
   * marked for refresh.
   */
  @Bindable
  protected Book mData;

  protected CourseBinderBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  public abstract void setData(@Nullable Book data);

  @Nullable
  public Book getData() {
    return mData;
  }

  @NonNull
  public static CourseBinderBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseBinderBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseBinderBookListBinding>inflateInternal(inflater, R.layout.course_binder_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static CourseBinderBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseBinderBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<CourseBinderBookListBinding>inflateInternal(inflater, R.layout.course_binder_book_list, null, false, component);
  }

  public static CourseBinderBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBinderBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that bind builds the binding for this layout; the result is cast
    // to this type.
    return (CourseBinderBookListBinding)bind(component, view, R.layout.course_binder_book_list);
  }
}
