/*
 * Holds typed references to the views of the alc_huangli_green_top_layout layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the new root to bind. bind
 * looks up thirteen child views by id in a fixed order and builds the binding only when every one
 * is found. Once built, the instance does not change: each public field is final and points at a
 * view inside the tree that getRoot returns, so callers reach the views through these fields
 * instead of searching the tree themselves.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.view.GifView;

import com.velviria.almanac.util.view.FontTextView;

public final class AlcHuangliGreenTopLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; every public field
   * below is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alcHomeHlFesHolidayAdContainer;

  @NonNull
  public final TextView alcHomeHlFesHolidayMoreText;

  @NonNull
  public final TextView alcHomeHlFesHolidayText;

  @NonNull
  public final TextView alcHomeHlTopDateText;

  /**
   * Typed as the app's FontTextView, so if the view under this id in the layout is a plain
   * TextView, bind fails with a ClassCastException at the assignment instead of returning.
   */
  @NonNull
  public final FontTextView alcHomeHlTopDayText;

  @NonNull
  public final TextView alcHomeHlTopFesJieqiText;

  @NonNull
  public final ImageView alcHomeHlTopHolidayImage;

  @NonNull
  public final TextView alcHomeHlTopHolidayTv;

  @NonNull
  public final ImageView alcHomeHlTopJieqiTv;

  @NonNull
  public final ImageView alcHomeHlTopRedPackage;

  @NonNull
  public final ImageView alcHomeHlTopRedPackage2;

  @NonNull
  public final TextView alcHomeHlTopWeekText;

  @NonNull
  public final GifView alcHomeHlZeriImg;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private AlcHuangliGreenTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alcHomeHlFesHolidayAdContainer,
      @NonNull TextView alcHomeHlFesHolidayMoreText, @NonNull TextView alcHomeHlFesHolidayText,
      @NonNull TextView alcHomeHlTopDateText, @NonNull FontTextView alcHomeHlTopDayText,
      @NonNull TextView alcHomeHlTopFesJieqiText, @NonNull ImageView alcHomeHlTopHolidayImage,
      @NonNull TextView alcHomeHlTopHolidayTv, @NonNull ImageView alcHomeHlTopJieqiTv,
      @NonNull ImageView alcHomeHlTopRedPackage, @NonNull ImageView alcHomeHlTopRedPackage2,
      @NonNull TextView alcHomeHlTopWeekText, @NonNull GifView alcHomeHlZeriImg) {
    this.rootView = rootView;
    this.alcHomeHlFesHolidayAdContainer = alcHomeHlFesHolidayAdContainer;
    this.alcHomeHlFesHolidayMoreText = alcHomeHlFesHolidayMoreText;
    this.alcHomeHlFesHolidayText = alcHomeHlFesHolidayText;
    this.alcHomeHlTopDateText = alcHomeHlTopDateText;
    this.alcHomeHlTopDayText = alcHomeHlTopDayText;
    this.alcHomeHlTopFesJieqiText = alcHomeHlTopFesJieqiText;
    this.alcHomeHlTopHolidayImage = alcHomeHlTopHolidayImage;
    this.alcHomeHlTopHolidayTv = alcHomeHlTopHolidayTv;
    this.alcHomeHlTopJieqiTv = alcHomeHlTopJieqiTv;
    this.alcHomeHlTopRedPackage = alcHomeHlTopRedPackage;
    this.alcHomeHlTopRedPackage2 = alcHomeHlTopRedPackage2;
    this.alcHomeHlTopWeekText = alcHomeHlTopWeekText;
    this.alcHomeHlZeriImg = alcHomeHlZeriImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHuangliGreenTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHuangliGreenTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the root takes layout params from parent
    // but joins it only when asked; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_huangli_green_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHuangliGreenTopLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup below sets id first, then breaks out on a null result; reaching the return means
    // all thirteen views were found. The checks run in field order, so when several views are
    // missing the error names the first one. For example, if only the week text and the GIF view
    // are absent, the break happens at the week text and id is left at alc_home_hl_top_week_text.
    missingId: {
      id = R.ViewIds.alc_home_hl_fes_holiday_ad_container;
      // findChildViewById searches below the root and returns null when no view has this id; a
      // view that exists but has another type throws a ClassCastException at this assignment
      // instead.
      ImageView alcHomeHlFesHolidayAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlFesHolidayAdContainer == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_fes_holiday_more_text;
      TextView alcHomeHlFesHolidayMoreText = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlFesHolidayMoreText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_fes_holiday_text;
      TextView alcHomeHlFesHolidayText = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlFesHolidayText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_top_date_text;
      TextView alcHomeHlTopDateText = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTopDateText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_top_day_text;
      FontTextView alcHomeHlTopDayText = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTopDayText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_top_fes_jieqi_text;
      TextView alcHomeHlTopFesJieqiText = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTopFesJieqiText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_top_holiday_image;
      ImageView alcHomeHlTopHolidayImage = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTopHolidayImage == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_top_holiday_tv;
      TextView alcHomeHlTopHolidayTv = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTopHolidayTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_top_jieqi_tv;
      ImageView alcHomeHlTopJieqiTv = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTopJieqiTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_top_red_package;
      ImageView alcHomeHlTopRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTopRedPackage == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_top_red_package_2;
      ImageView alcHomeHlTopRedPackage2 = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTopRedPackage2 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_top_week_text;
      TextView alcHomeHlTopWeekText = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTopWeekText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_zeri_img;
      GifView alcHomeHlZeriImg = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlZeriImg == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new AlcHuangliGreenTopLayoutBinding((RelativeLayout) rootView,
          alcHomeHlFesHolidayAdContainer, alcHomeHlFesHolidayMoreText, alcHomeHlFesHolidayText,
          alcHomeHlTopDateText, alcHomeHlTopDayText, alcHomeHlTopFesJieqiText,
          alcHomeHlTopHolidayImage, alcHomeHlTopHolidayTv, alcHomeHlTopJieqiTv,
          alcHomeHlTopRedPackage, alcHomeHlTopRedPackage2, alcHomeHlTopWeekText, alcHomeHlZeriImg);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a binding
    // with some of its fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
