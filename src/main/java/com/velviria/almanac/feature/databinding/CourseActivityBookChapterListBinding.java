/*
 * Exposes the status view and title bar of the course_activity_book_chapter_list layout and holds
 * two bindable values, a BaseMultiTypeAdapter and a CourseBookChapterVm. Their setters are
 * abstract and must be supplied by a concrete subclass. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.course_activity_book_chapter_list, using the
 * default component when the caller gives none, and bind resolves an existing view through the
 * same layout id.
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
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.course.vm.CourseBookChapterVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

/**
 * Only the getters are concrete; each returns the last stored value, or null before anything was
 * set.
 */
public abstract class CourseActivityBookChapterListBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final AppThemeTitleBar titleBar;

  /**
   * Written by a subclass's setAdapter and returned unchanged by getAdapter.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * Written by a subclass's setVm and returned unchanged by getVm.
   */
  @Bindable
  protected CourseBookChapterVm mVm;

  /**
   * Stores both views exactly as given; _localFieldCount sets how many observable slots the base
   * class reserves.
   */
  protected CourseActivityBookChapterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStatusView stateView, AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable CourseBookChapterVm vm);

  @Nullable
  public CourseBookChapterVm getVm() {
    return mVm;
  }

  /**
   * Passes the default component on; with attachToRoot true, the new tree is added to root.
   */
  @NonNull
  public static CourseActivityBookChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseActivityBookChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of course_activity_book_chapter_list, since the library chooses the
   * binding from that layout id.
   */
  public static CourseActivityBookChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseActivityBookChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in these deprecated overloads, which are the only place the layout id
    // is set.
    return ViewDataBinding.<CourseActivityBookChapterListBinding>inflateInternal(inflater, R.layout.course_activity_book_chapter_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CourseActivityBookChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseActivityBookChapterListBinding>inflateInternal(inflater, R.layout.course_activity_book_chapter_list, null, false, component);
  }

  @Deprecated
  public static CourseActivityBookChapterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CourseActivityBookChapterListBinding)bind(component, view, (int) R.layout.course_activity_book_chapter_list);
  }
}
