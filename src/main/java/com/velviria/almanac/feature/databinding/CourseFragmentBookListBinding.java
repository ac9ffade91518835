/*
 * Declares the bindable variables for the course_fragment_book_list layout: a
 * BaseMultiTypeAdapter, a tab index and a CourseBooksVm. Each is kept in a protected field that
 * the subclass's setter writes and the getter returns. The static inflate overloads create the
 * view tree from that layout, using the default binding component unless one is passed. The bind
 * overloads wrap a view already inflated from it.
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
import com.velviria.almanac.feature.course.vm.CourseBooksVm;

public abstract class CourseFragmentBookListBinding extends ViewDataBinding {
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * A nullable Integer; the subclass unboxes null to 0 when it picks a category.
   */
  @Bindable
  protected Integer mTabIndex;

  @Bindable
  protected CourseBooksVm mVm;

  /**
   * _localFieldCount is the number of observed slots the subclass uses, and it is passed through
   * unchanged.
   */
  protected CourseFragmentBookListBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setTabIndex(@Nullable Integer tabIndex);

  @Nullable
  public Integer getTabIndex() {
    return mTabIndex;
  }

  public abstract void setVm(@Nullable CourseBooksVm vm);

  @Nullable
  public CourseBooksVm getVm() {
    return mVm;
  }

  @NonNull
  public static CourseFragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseFragmentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CourseFragmentBookListBinding>inflateInternal(inflater, R.layout.course_fragment_book_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseFragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseFragmentBookListBinding>inflateInternal(inflater, R.layout.course_fragment_book_list, null, false, component);
  }

  /**
   * Inflates nothing; the view must be the root of this layout.
   */
  public static CourseFragmentBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseFragmentBookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseFragmentBookListBinding)bind(component, view, R.layout.course_fragment_book_list);
  }
}
