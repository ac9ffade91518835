/*
 * Declares the bindable state of the category block layout (a data object, a list adapter and a
 * RecyclerView layout manager) together with the static methods that inflate or bind that layout.
 * The getters read the protected fields directly, while the setters are abstract and left to the
 * concrete binding, which also schedules view updates. Each convenience overload supplies
 * DataBindingUtil's default component and forwards to a component-taking variant that names the
 * course_binder_block_category layout.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.course.bean.BookCategoryData;

public abstract class CourseBinderBlockCategoryBinding extends ViewDataBinding {
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;
  @Bindable
  protected BookCategoryData mData;
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;


  /**
   * The setters are abstract so the concrete binding can mark its dirty bit and request a rebind;
   * writing the field alone would not update the views.
   */
  public abstract void setData(@Nullable BookCategoryData Data);
  @Nullable
  public BookCategoryData getData() {
    return mData;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter Adapter);
  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);
  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @NonNull
  
  public static CourseBinderBlockCategoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  
  public static CourseBinderBlockCategoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  public static CourseBinderBlockCategoryBinding bind(@NonNull final View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  
  
  @Deprecated
  public static CourseBinderBlockCategoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // inflateInternal inflates the layout with the given root and attachToRoot and returns the
    // binding created for it.
    return ViewDataBinding.<CourseBinderBlockCategoryBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_block_category, root, attachToRoot, component);
  }
  @NonNull
  
  
  @Deprecated
  public static CourseBinderBlockCategoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return ViewDataBinding.<CourseBinderBlockCategoryBinding>inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_block_category, null, false, component);
  }
  
  
  @Deprecated
  public static CourseBinderBlockCategoryBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // this layout.
    return (CourseBinderBlockCategoryBinding)bind(component, view, com.velviria.almanac.feature.R.layout.course_binder_block_category);
  }

  /**
   * No view fields are passed up; the local field count tells the base class how many observable
   * fields to track.
   */
  protected CourseBinderBlockCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }
}
