/*
 * Declares the bound views and the CourseDetailsVm variable of the course_activity_course_details
 * layout. A status view, tab strip, title bar and view pager are exposed as public final fields,
 * and the vm is kept in a bindable protected field. The static bind and inflate overloads either
 * use DataBindingUtil's default component or take one explicitly, then pass the layout id to the
 * library, which supplies the concrete subclass. setVm is abstract so that subclass can mark its
 * binding dirty when the vm changes, and getVm returns the last vm stored.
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
import com.velviria.almanac.feature.course.vm.CourseDetailsVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class CourseActivityCourseDetailsBinding
  extends ViewDataBinding
{
  @NonNull
  public final MultipleStatusView stateView;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final AppThemeTitleBar titleBar;
  @Bindable
  protected CourseDetailsVm mVm;
  @NonNull
  public final ViewPager2 viewPager;
  
  /**
   * Receives views already mapped by the subclass; localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected CourseActivityCourseDetailsBinding(Object component, View view, int localFieldCount, MultipleStatusView stateView, TabLayout tabLayout, AppThemeTitleBar titleBar, ViewPager2 viewPager)
  {
    super(component, view, localFieldCount);
    this.stateView = stateView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
  
  public static CourseActivityCourseDetailsBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CourseActivityCourseDetailsBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Relies on the view having been inflated from course_activity_course_details; the cast
    // assumes the library returns that layout's binding.
    return (CourseActivityCourseDetailsBinding)bind(component, view, R.layout.course_activity_course_details);
  }
  
  @NonNull
  public static CourseActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static CourseActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // With attachToParent true the root is added to parent; parent may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static CourseActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    return (CourseActivityCourseDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.course_activity_course_details, parent, attachToParent, component);
  }
  
  @Deprecated
  @NonNull
  public static CourseActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return (CourseActivityCourseDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.course_activity_course_details, null, false, component);
  }
  
  @Nullable
  public CourseDetailsVm getVm()
  {
    return this.mVm;
  }
  
  public abstract void setVm(@Nullable CourseDetailsVm vm);
}
