package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.R;

public final class AlcLayoutWeth4x2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcWidgetWethCityText;

  @NonNull
  public final TextView alcWidgetWethDateDay;

  @NonNull
  public final TextView alcWidgetWethDateText;

  @NonNull
  public final ImageView alcWidgetWethIconImage;

  @NonNull
  public final TextView alcWidgetWethJiText;

  @NonNull
  public final TextView alcWidgetWethLunarText;

  @NonNull
  public final TextView alcWidgetWethTempText;

  @NonNull
  public final TextView alcWidgetWethTimeText;

  @NonNull
  public final TextView alcWidgetWethWeekText;

  @NonNull
  public final TextView alcWidgetWethWethnameText;

  @NonNull
  public final TextView alcWidgetWethYiText;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  private AlcLayoutWeth4x2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView alcWidgetWethCityText, @NonNull TextView alcWidgetWethDateDay,
      @NonNull TextView alcWidgetWethDateText, @NonNull ImageView alcWidgetWethIconImage,
      @NonNull TextView alcWidgetWethJiText, @NonNull TextView alcWidgetWethLunarText,
      @NonNull TextView alcWidgetWethTempText, @NonNull TextView alcWidgetWethTimeText,
      @NonNull TextView alcWidgetWethWeekText, @NonNull TextView alcWidgetWethWethnameText,
      @NonNull TextView alcWidgetWethYiText, @NonNull ImageView ivBottomBg,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.alcWidgetWethCityText = alcWidgetWethCityText;
    this.alcWidgetWethDateDay = alcWidgetWethDateDay;
    this.alcWidgetWethDateText = alcWidgetWethDateText;
    this.alcWidgetWethIconImage = alcWidgetWethIconImage;
    this.alcWidgetWethJiText = alcWidgetWethJiText;
    this.alcWidgetWethLunarText = alcWidgetWethLunarText;
    this.alcWidgetWethTempText = alcWidgetWethTempText;
    this.alcWidgetWethTimeText = alcWidgetWethTimeText;
    this.alcWidgetWethWeekText = alcWidgetWethWeekText;
    this.alcWidgetWethWethnameText = alcWidgetWethWethnameText;
    this.alcWidgetWethYiText = alcWidgetWethYiText;
    this.ivBottomBg = ivBottomBg;
    this.ivTopBg = ivTopBg;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutWeth4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLayoutWeth4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_layout_weth_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutWeth4x2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alc_widget_weth_city_text;
      TextView alcWidgetWethCityText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethCityText == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_date_day;
      TextView alcWidgetWethDateDay = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethDateDay == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_date_text;
      TextView alcWidgetWethDateText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethDateText == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_icon_image;
      ImageView alcWidgetWethIconImage = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethIconImage == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_ji_text;
      TextView alcWidgetWethJiText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethJiText == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_lunar_text;
      TextView alcWidgetWethLunarText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethLunarText == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_temp_text;
      TextView alcWidgetWethTempText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethTempText == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_time_text;
      TextView alcWidgetWethTimeText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethTimeText == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_week_text;
      TextView alcWidgetWethWeekText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethWeekText == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_wethname_text;
      TextView alcWidgetWethWethnameText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethWethnameText == null) {
        break missingId;
      }

      id = R.id.alc_widget_weth_yi_text;
      TextView alcWidgetWethYiText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWethYiText == null) {
        break missingId;
      }

      id = R.id.ivBottomBg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      return new AlcLayoutWeth4x2Binding((LinearLayout) rootView, alcWidgetWethCityText,
          alcWidgetWethDateDay, alcWidgetWethDateText, alcWidgetWethIconImage, alcWidgetWethJiText,
          alcWidgetWethLunarText, alcWidgetWethTempText, alcWidgetWethTimeText,
          alcWidgetWethWeekText, alcWidgetWethWethnameText, alcWidgetWethYiText, ivBottomBg,
          ivTopBg, llBottom, llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
