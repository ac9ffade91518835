/*
 * Declares the typed handle for the vip_binder_block_course layout. It exposes the title text view
 * and three bindable variables: an adapter, an AdBlockModel and a subtitle string. Each inflate
 * and bind overload resolves to that one layout id, and uses the default binding component when
 * none is given. The getters return what the subclass's setters last stored.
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

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;

import oms.mmc.repository.dto.model.AdBlockModel;

public abstract class VipBinderBlockCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the adapter given to setAdapter; the subclass reads it while binding.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  @Bindable
  protected AdBlockModel mData;

  /**
   * Holds the subtitle text as last set; it may be null.
   */
  @Bindable
  protected String mSubTitle;

  /**
   * Unlike the list bindings, only one view reference is stored here, the title text view.
   */
  protected VipBinderBlockCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable AdBlockModel data);

  @Nullable
  public AdBlockModel getData() {
    return mData;
  }

  /**
   * The concrete setter stores the value and schedules a rebind.
   */
  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  @NonNull
  public static VipBinderBlockCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipBinderBlockCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipBinderBlockCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without a parent, so the layout's root layout parameters are not applied.
    return ViewDataBinding.<VipBinderBlockCourseBinding>inflateInternal(inflater, R.layout.vip_binder_block_course, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VipBinderBlockCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipBinderBlockCourseBinding>inflateInternal(inflater, R.layout.vip_binder_block_course, root, attachToRoot, component);
  }

  public static VipBinderBlockCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipBinderBlockCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from vip_binder_block_course for the cast to this type to
    // succeed.
    return (VipBinderBlockCourseBinding)bind(component, view, R.layout.vip_binder_block_course);
  }
}
