/*
 * Declares the bound views and the CourseBooksVm variable of the course_activity_book_list layout,
 * plus static factories that either bind an existing view or inflate the layout. Each overload
 * without a component argument passes DataBindingUtil's default component. Every overload ends in
 * the library's bind or inflateInternal call with this layout's id, and the library supplies the
 * concrete subclass. setVm is left abstract so that subclass can mark itself dirty when the vm
 * changes.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.course.vm.CourseBooksVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class CourseActivityBookListBinding
  extends ViewDataBinding
{
  @NonNull
  public final MultipleStatusView stateView;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final AppThemeTitleBar titleBar;
  /**
   * Read by getVm and by the subclass's binding pass; assign it through setVm, because only setVm
   * schedules a rebind.
   */
  @Bindable
  protected CourseBooksVm mVm;
  @NonNull
  public final ViewPager2 viewPager;
  
  /**
   * localFieldCount is the number of observable slots the subclass will register; the view
   * arguments come from the subclass's mapped view array.
   */
  protected CourseActivityBookListBinding(Object component, View view, int localFieldCount, MultipleStatusView stateView, TabLayout tabLayout, AppThemeTitleBar titleBar, ViewPager2 viewPager)
  {
    super(component, view, localFieldCount);
    this.stateView = stateView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
  
  public static CourseActivityBookListBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CourseActivityBookListBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Relies on the view having been inflated from course_activity_book_list; the cast assumes the
    // library returns that layout's binding.
    return (CourseActivityBookListBinding)bind(component, view, R.layout.course_activity_book_list);
  }
  
  @NonNull
  public static CourseActivityBookListBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static CourseActivityBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // With attachToParent true the root is added to parent; parent may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static CourseActivityBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    return (CourseActivityBookListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.course_activity_book_list, parent, attachToParent, component);
  }
  
  @Deprecated
  @NonNull
  public static CourseActivityBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return (CourseActivityBookListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.course_activity_book_list, null, false, component);
  }
  
  @Nullable
  public CourseBooksVm getVm()
  {
    return this.mVm;
  }
  
  public abstract void setVm(@Nullable CourseBooksVm vm);
}
