/*
 * Exposes the views of the tongsheng_block_year layout as final fields. These include image views,
 * a content frame, two lists, title text views, and a block of nine numbered text views inside the
 * ivFangwei container. It also holds a bindable list adapter and a NianSui data object, whose
 * setters are left abstract for a concrete subclass to implement. The static inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads inflate or bind tongsheng_block_year.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.base.bean.NianSui;
import com.velviria.almanac.perpetualcalendar.R;

public abstract class TongshengBlockYearBinding extends ViewDataBinding {
  /**
   * Typed as a ConstraintLayout, a container, despite the iv prefix of its name.
   */
  @NonNull
  public final ConstraintLayout ivFangwei;

  @NonNull
  public final ImageView ivLock1;

  @NonNull
  public final ImageView ivLock2;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvNianYun;

  @NonNull
  public final TextView tvFangweiTitle;

  @NonNull
  public final TextView tvNianYunTitle;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * First of nine text views, numbered 01 to 09, that the constructor takes in that same order.
   */
  @NonNull
  public final TextView tvfangwei01;

  @NonNull
  public final TextView tvfangwei02;

  @NonNull
  public final TextView tvfangwei03;

  @NonNull
  public final TextView tvfangwei04;

  @NonNull
  public final TextView tvfangwei05;

  @NonNull
  public final TextView tvfangwei06;

  @NonNull
  public final TextView tvfangwei07;

  @NonNull
  public final TextView tvfangwei08;

  @NonNull
  public final TextView tvfangwei09;

  /**
   * Only written through the subclass's setAdapter; getAdapter returns the last value stored.
   */
  @Bindable
  protected BaseMultiTypeAdapter mAdapter;

  /**
   * Only written through the subclass's setData; getData returns the last value stored, possibly
   * null.
   */
  @Bindable
  protected NianSui mData;

  /**
   * Views arrive in the same order as the fields; swapping two arguments of the same type would
   * silently attach the wrong view.
   */
  protected TongshengBlockYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ivFangwei, ImageView ivLock1, ImageView ivLock2, ImageView ivYear,
      FrameLayout lyContent, RecyclerView rvContent, RecyclerView rvNianYun, TextView tvFangweiTitle,
      TextView tvNianYunTitle, TextView tvYearTitle, TextView tvfangwei01, TextView tvfangwei02,
      TextView tvfangwei03, TextView tvfangwei04, TextView tvfangwei05, TextView tvfangwei06,
      TextView tvfangwei07, TextView tvfangwei08, TextView tvfangwei09) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFangwei = ivFangwei;
    this.ivLock1 = ivLock1;
    this.ivLock2 = ivLock2;
    this.ivYear = ivYear;
    this.lyContent = lyContent;
    this.rvContent = rvContent;
    this.rvNianYun = rvNianYun;
    this.tvFangweiTitle = tvFangweiTitle;
    this.tvNianYunTitle = tvNianYunTitle;
    this.tvYearTitle = tvYearTitle;
    this.tvfangwei01 = tvfangwei01;
    this.tvfangwei02 = tvfangwei02;
    this.tvfangwei03 = tvfangwei03;
    this.tvfangwei04 = tvfangwei04;
    this.tvfangwei05 = tvfangwei05;
    this.tvfangwei06 = tvfangwei06;
    this.tvfangwei07 = tvfangwei07;
    this.tvfangwei08 = tvfangwei08;
    this.tvfangwei09 = tvfangwei09;
  }

  public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

  @Nullable
  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable NianSui data);

  @Nullable
  public NianSui getData() {
    return mData;
  }

  @NonNull
  public static TongshengBlockYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TongshengBlockYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return ViewDataBinding.<TongshengBlockYearBinding>inflateInternal(inflater, R.layout.tongsheng_block_year, null, false, component);
  }

  @NonNull
  public static TongshengBlockYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TongshengBlockYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TongshengBlockYearBinding>inflateInternal(inflater, R.layout.tongsheng_block_year, root, attachToRoot, component);
  }

  public static TongshengBlockYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TongshengBlockYearBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of the tongsheng_block_year layout.
    return (TongshengBlockYearBinding)bind(component, view, R.layout.tongsheng_block_year);
  }
}
