package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.R;

public final class AlcLayoutLunar4x3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcWdtDateText;

  @NonNull
  public final TextView alcWdtJiContentText;

  @NonNull
  public final TextView alcWdtLunarText;

  @NonNull
  public final TextView alcWdtWeekText;

  @NonNull
  public final TextView alcWdtYiContentText;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  private AlcLayoutLunar4x3Binding(@NonNull LinearLayout rootView, @NonNull TextView alcWdtDateText,
      @NonNull TextView alcWdtJiContentText, @NonNull TextView alcWdtLunarText,
      @NonNull TextView alcWdtWeekText, @NonNull TextView alcWdtYiContentText,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivTopBg, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.alcWdtDateText = alcWdtDateText;
    this.alcWdtJiContentText = alcWdtJiContentText;
    this.alcWdtLunarText = alcWdtLunarText;
    this.alcWdtWeekText = alcWdtWeekText;
    this.alcWdtYiContentText = alcWdtYiContentText;
    this.ivBottomBg = ivBottomBg;
    this.ivTopBg = ivTopBg;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutLunar4x3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLayoutLunar4x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_layout_lunar_4x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutLunar4x3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alc_wdt_date_text;
      TextView alcWdtDateText = ViewBindings.findChildViewById(rootView, id);
      if (alcWdtDateText == null) {
        break missingId;
      }

      id = R.id.alc_wdt_ji_content_text;
      TextView alcWdtJiContentText = ViewBindings.findChildViewById(rootView, id);
      if (alcWdtJiContentText == null) {
        break missingId;
      }

      id = R.id.alc_wdt_lunar_text;
      TextView alcWdtLunarText = ViewBindings.findChildViewById(rootView, id);
      if (alcWdtLunarText == null) {
        break missingId;
      }

      id = R.id.alc_wdt_week_text;
      TextView alcWdtWeekText = ViewBindings.findChildViewById(rootView, id);
      if (alcWdtWeekText == null) {
        break missingId;
      }

      id = R.id.alc_wdt_yi_content_text;
      TextView alcWdtYiContentText = ViewBindings.findChildViewById(rootView, id);
      if (alcWdtYiContentText == null) {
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

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      return new AlcLayoutLunar4x3Binding((LinearLayout) rootView, alcWdtDateText,
          alcWdtJiContentText, alcWdtLunarText, alcWdtWeekText, alcWdtYiContentText, ivBottomBg,
          ivTopBg, rlBottom, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
