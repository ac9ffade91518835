/*
 * Declares the typed binding for the course_activity_main layout: it exposes the status view and
 * title bar, holds the adapter and CourseMainVm variables, and offers inflate and bind factories.
 * Each factory funnels into ViewDataBinding with the layout id, and the overloads without a
 * component use DataBindingUtil's default one. The setters are abstract; the concrete binding
 * stores the value, marks it dirty and schedules a rebind.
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

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.course.vm.CourseMainVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class CourseActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final AppThemeTitleBar titleBar;

  /**
   * Read through getAdapter and written only through the subclass's setAdapter, so a change always
   * triggers a rebind.
   */
  @Bindable
  protected com.velviria.almanac.base.adapter.BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected CourseMainVm mVm;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; it is passed
   * straight to the base class.
   */
  protected CourseActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultipleStatusView stateView, AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  public abstract void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter);

  public abstract void setVm(@Nullable CourseMainVm vm);

  @Nullable
  public com.velviria.almanac.base.adapter.BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public CourseMainVm getVm() {
    return mVm;
  }

  @NonNull
  public static CourseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent, attaching only when attachToRoot is true, with the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates course_activity_main and returns its binding cast to this type, using the component
    // supplied by the caller.
    return ViewDataBinding.<CourseActivityMainBinding>inflateInternal(inflater, R.layout.course_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static CourseActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseActivityMainBinding>inflateInternal(inflater, R.layout.course_activity_main, null, false, component);
  }

  public static CourseActivityMainBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, which must be the root of course_activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseActivityMainBinding)bind(component, view, R.layout.course_activity_main);
  }
}
