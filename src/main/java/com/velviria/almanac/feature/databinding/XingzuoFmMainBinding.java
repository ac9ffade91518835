/*
 * Declares the binding type for the xingzuo_fm_main layout. It holds typed references to header
 * images and texts, four LingjiRatingBar widgets with their labels, a TabLayout and a ViewPager2.
 * It declares no variables, so it only gives access to views and leaves their content and the
 * tab-to-page wiring to callers. The constructor stores each view handed in by the implementation,
 * and the static inflate and bind overloads resolve the layout id and the default component.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.base.view.LingjiRatingBar;
import com.velviria.almanac.feature.R;

public abstract class XingzuoFmMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnArchives;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivXingZuo;

  @NonNull
  public final LingjiRatingBar ratingCaiYun;

  @NonNull
  public final LingjiRatingBar ratingGanQing;

  @NonNull
  public final LingjiRatingBar ratingGongZuo;

  @NonNull
  public final LingjiRatingBar ratingZongHe;

  /**
   * Only the reference is stored here. Connecting these tabs to viewPager pages is not done by
   * this binding.
   */
  @NonNull
  public final TabLayout tabDayLayout;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCaiYun;

  @NonNull
  public final TextView tvGanQing;

  @NonNull
  public final TextView tvGongZuo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvXingZuo;

  @NonNull
  public final TextView tvZongHe;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The implementation passes views in this exact parameter order. Reordering the parameters
   * without updating the caller would put views into the wrong fields, or fail at a cast.
   */
  protected XingzuoFmMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnArchives, ImageView ivAvatar, ImageView ivTop, ImageView ivXingZuo,
      LingjiRatingBar ratingCaiYun, LingjiRatingBar ratingGanQing, LingjiRatingBar ratingGongZuo,
      LingjiRatingBar ratingZongHe, TabLayout tabDayLayout, TextView tvBirthday, TextView tvCaiYun,
      TextView tvGanQing, TextView tvGongZuo, TextView tvUserName, TextView tvXingZuo,
      TextView tvZongHe, ViewPager2 viewPager) {
    // The local field count passed in is 0 for this layout, meaning no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArchives = btnArchives;
    this.ivAvatar = ivAvatar;
    this.ivTop = ivTop;
    this.ivXingZuo = ivXingZuo;
    this.ratingCaiYun = ratingCaiYun;
    this.ratingGanQing = ratingGanQing;
    this.ratingGongZuo = ratingGongZuo;
    this.ratingZongHe = ratingZongHe;
    this.tabDayLayout = tabDayLayout;
    this.tvBirthday = tvBirthday;
    this.tvCaiYun = tvCaiYun;
    this.tvGanQing = tvGanQing;
    this.tvGongZuo = tvGongZuo;
    this.tvUserName = tvUserName;
    this.tvXingZuo = tvXingZuo;
    this.tvZongHe = tvZongHe;
    this.viewPager = viewPager;
  }

  @NonNull
  public static XingzuoFmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates xingzuo_fm_main into the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XingzuoFmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent root supplies layout parameters, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<XingzuoFmMainBinding>inflateInternal(inflater, R.layout.xingzuo_fm_main, root, attachToRoot, component);
  }

  @NonNull
  public static XingzuoFmMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XingzuoFmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller is responsible for adding the returned root to a
    // hierarchy.
    return ViewDataBinding.<XingzuoFmMainBinding>inflateInternal(inflater, R.layout.xingzuo_fm_main, null, false, component);
  }

  public static XingzuoFmMainBinding bind(@NonNull View view) {
    // Binds an existing view tree through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XingzuoFmMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the result is cast to
    // this type.
    return (XingzuoFmMainBinding)bind(component, view, R.layout.xingzuo_fm_main);
  }
}
