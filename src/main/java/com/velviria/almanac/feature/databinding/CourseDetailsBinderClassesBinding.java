/*
 * Binding for the course_details_binder_classes layout, exposing the image, the chapter
 * RecyclerView and the title view as public fields. It carries two bindable values: the adapter
 * for the chapter list and the CourseClass whose fields fill the layout. Both have abstract
 * setters, so a concrete subclass can store the value and schedule a rebind, while the getters
 * return the stored values unchanged. The inflate and bind overloads without a component use
 * DataBindingUtil's default component. All of them resolve against the
 * course_details_binder_classes layout.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.course.bean.CourseClass;

public abstract class CourseDetailsBinderClassesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Public, so callers can configure the list directly. Its items come from the bound adapter
   * together with the CourseClass chapter list.
   */
  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stored apart from mData, so the adapter and the data can be set in either order; each setter
   * starts its own rebind.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected CourseClass mData;

  protected CourseDetailsBinderClassesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivImage, RecyclerView rvChapter,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rvChapter = rvChapter;
    this.tvTitle = tvTitle;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  public abstract void setData(@Nullable CourseClass data);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public CourseClass getData() {
    return mData;
  }

  @NonNull
  public static CourseDetailsBinderClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseDetailsBinderClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params, if it is given.
    return ViewDataBinding.<CourseDetailsBinderClassesBinding>inflateInternal(inflater, R.layout.course_details_binder_classes, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailsBinderClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseDetailsBinderClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view that the caller must add to a
    // parent.
    return ViewDataBinding.<CourseDetailsBinderClassesBinding>inflateInternal(inflater, R.layout.course_details_binder_classes, null, false, component);
  }

  public static CourseDetailsBinderClassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailsBinderClassesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build; the result is cast to this type.
    return (CourseDetailsBinderClassesBinding)bind(component, view, R.layout.course_details_binder_classes);
  }
}
