/*
 * Declares the typed binding for the course_binder_block_books layout: it exposes the title text
 * view and holds an adapter and a CourseBooksBinder.ItemData. Its inflate and bind factories all
 * route to ViewDataBinding with that layout id. The overloads without a component use
 * DataBindingUtil's default one. The concrete subclass implements the setters and turns the data
 * into title text and a nested list.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.course.binder.CourseBooksBinder;

public abstract class CourseBinderBlockBooksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written through the subclass's setAdapter, which marks it dirty; read here through getAdapter.
   */
  @Bindable
  protected com.velviria.almanac.base.adapter.BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected CourseBooksBinder.ItemData mData;

  /**
   * _localFieldCount is handed straight to the base class; the concrete binding passes 0 because
   * it observes nothing.
   */
  protected CourseBinderBlockBooksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter);

  /**
   * Implementations store the item, mark it dirty and request a rebind.
   */
  public abstract void setData(@Nullable CourseBooksBinder.ItemData data);

  @Nullable
  public com.velviria.almanac.base.adapter.BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public CourseBooksBinder.ItemData getData() {
    return mData;
  }

  @NonNull
  public static CourseBinderBlockBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseBinderBlockBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseBinderBlockBooksBinding>inflateInternal(inflater, R.layout.course_binder_block_books, root, attachToRoot, component);
  }

  @NonNull
  public static CourseBinderBlockBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseBinderBlockBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseBinderBlockBooksBinding>inflateInternal(inflater, R.layout.course_binder_block_books, null, false, component);
  }

  public static CourseBinderBlockBooksBinding bind(@NonNull View view) {
    // For a view already inflated from course_binder_block_books.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBinderBlockBooksBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseBinderBlockBooksBinding)bind(component, view, R.layout.course_binder_block_books);
  }
}
