/*
 * Declares what can be bound on the course_details_binder_node layout: the tvVipLabel text view,
 * open to callers, and a CourseChapter held in mData, whose setter each subclass supplies. The
 * static inflate overloads build a new view tree from that layout and fill in the default binding
 * component when none is given. The bind overloads attach to a view tree that was already inflated
 * from it.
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
import com.velviria.almanac.feature.course.bean.CourseChapter;

public abstract class CourseDetailsBinderNodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvVipLabel;

  @Bindable
  protected CourseChapter mData;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged; tvVipLabel must be the label
   * view the subclass found in the tree.
   */
  protected CourseDetailsBinderNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvVipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVipLabel = tvVipLabel;
  }

  public abstract void setData(@Nullable CourseChapter data);

  @Nullable
  public CourseChapter getData() {
    return mData;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CourseDetailsBinderNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseDetailsBinderNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsBinderNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseDetailsBinderNodeBinding>inflateInternal(inflater, R.layout.course_details_binder_node, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseDetailsBinderNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseDetailsBinderNodeBinding>inflateInternal(inflater, R.layout.course_details_binder_node, null, false, component);
  }

  /**
   * Inflates nothing; the view must be the root of this layout.
   */
  public static CourseDetailsBinderNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailsBinderNodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseDetailsBinderNodeBinding)bind(component, view, R.layout.course_details_binder_node);
  }
}
