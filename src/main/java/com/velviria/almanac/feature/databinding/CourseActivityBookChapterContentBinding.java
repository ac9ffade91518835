/*
 * Declares typed references to the course_activity_book_chapter_content views, namely a status
 * view, a themed title bar and a text view, plus one bindable CourseBookChapterVm. The inflate and
 * bind overloads that take no component pass the library's default one and delegate to the
 * deprecated overloads. Those overloads give R.layout.course_activity_book_chapter_content to the
 * data binding library. A concrete subclass supplies setVm and the logic that rebinds the views.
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

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.course.vm.CourseBookChapterVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

public abstract class CourseActivityBookChapterContentBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final AppThemeTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Written by a subclass's setVm and read back through getVm; it is null before the first set.
   */
  @Bindable
  protected CourseBookChapterVm mVm;

  /**
   * The views are stored exactly as passed; _localFieldCount is the number of observable slots the
   * base class should reserve.
   */
  protected CourseActivityBookChapterContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStatusView stateView, AppThemeTitleBar titleBar,
      AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  public abstract void setVm(@Nullable CourseBookChapterVm vm);

  @Nullable
  public CourseBookChapterVm getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is false, the new tree is not added to root, which then only supplies layout
   * parameters.
   */
  @NonNull
  public static CourseActivityBookChapterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseActivityBookChapterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given view must be the root of course_activity_book_chapter_content, because the layout id
   * tells the library which binding to create.
   */
  public static CourseActivityBookChapterContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseActivityBookChapterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in these two deprecated overloads, which fix the layout id.
    return ViewDataBinding.<CourseActivityBookChapterContentBinding>inflateInternal(inflater, R.layout.course_activity_book_chapter_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CourseActivityBookChapterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseActivityBookChapterContentBinding>inflateInternal(inflater, R.layout.course_activity_book_chapter_content, null, false, component);
  }

  @Deprecated
  public static CourseActivityBookChapterContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returned a binding for this layout; a view from another layout
    // fails here.
    return (CourseActivityBookChapterContentBinding)bind(component, view, (int) R.layout.course_activity_book_chapter_content);
  }
}
