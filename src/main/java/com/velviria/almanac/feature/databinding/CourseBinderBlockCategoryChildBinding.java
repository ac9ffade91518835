/*
 * Declares the binding for one category item layout: a public icon view, a bindable BookCategory,
 * and the static methods that inflate or bind course_binder_block_category_child. getData returns
 * the stored field, while setData is abstract so the concrete binding can mark the change and
 * queue a view update. The plain inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated variants that take a component.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.course.bean.BookCategory;

public abstract class CourseBinderBlockCategoryChildBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor from the mapped views, so it refers to the same
   * view for the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @Bindable
  protected BookCategory mData;


  /**
   * Abstract so the implementation can flag the change and request a rebind along with storing
   * mData.
   */
  public abstract void setData(@Nullable BookCategory Data);
  @Nullable
  public BookCategory getData() {
    return mData;
  }

  @NonNull
  
  public static CourseBinderBlockCategoryChildBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  
  public static CourseBinderBlockCategoryChildBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  public static CourseBinderBlockCategoryChildBinding bind(@NonNull final View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  
  
  @Deprecated
  public static CourseBinderBlockCategoryChildBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // root and attachToRoot go straight to inflation; the two-argument overload passes null and
    // false, so the view is created without a parent.
    return ViewDataBinding.<CourseBinderBlockCategoryChildBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_block_category_child, root, attachToRoot, component);
  }
  @NonNull
  
  
  @Deprecated
  public static CourseBinderBlockCategoryChildBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return ViewDataBinding.<CourseBinderBlockCategoryChildBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_block_category_child, null, false, component);
  }
  
  
  @Deprecated
  public static CourseBinderBlockCategoryChildBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The layout id selects the binding class to build; the cast assumes the view was inflated
    // from this layout.
    return (CourseBinderBlockCategoryChildBinding)bind(component, view, com.velviria.almanac.feature.R.layout.course_binder_block_category_child);
  }

  /**
   * ivIcon is supplied by the subclass after it has located the views.
   */
  protected CourseBinderBlockCategoryChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }
}
