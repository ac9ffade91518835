/*
 * Holds typed references to the views of the alc_layout_yiji_2x2 layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand the new root to bind. bind
 * looks up each required child by id and builds the holder only when every one of them is found. A
 * holder keeps no state beyond the view references set once in the private constructor, so it
 * stays tied to the one view tree it was bound to.
 */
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

public final class AlcLayoutYiji2x2Binding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcWidgetDate;

  @NonNull
  public final TextView alcWidgetJiText;

  @NonNull
  public final TextView alcWidgetLunarDate;

  @NonNull
  public final TextView alcWidgetWeek;

  @NonNull
  public final TextView alcWidgetYiText;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  private AlcLayoutYiji2x2Binding(@NonNull LinearLayout rootView, @NonNull TextView alcWidgetDate,
      @NonNull TextView alcWidgetJiText, @NonNull TextView alcWidgetLunarDate,
      @NonNull TextView alcWidgetWeek, @NonNull TextView alcWidgetYiText,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivTopBg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.alcWidgetDate = alcWidgetDate;
    this.alcWidgetJiText = alcWidgetJiText;
    this.alcWidgetLunarDate = alcWidgetLunarDate;
    this.alcWidgetWeek = alcWidgetWeek;
    this.alcWidgetYiText = alcWidgetYiText;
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
  public static AlcLayoutYiji2x2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the root is never
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLayoutYiji2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here even when the caller asks to attach, because inflate with
    // true would return the parent rather than the new root, and bind needs the root. The parent
    // is still passed so that the root's layout params are built for it. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.alc_layout_yiji_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutYiji2x2Binding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a break leaves the block, it holds the id of the
    // view that was not found.
    int id;
    // The checks run in field order and stop at the first missing view. A layout missing both
    // alc_widget_date and llTitle reports only alc_widget_date.
    missingId: {
      id = R.id.alc_widget_date;
      TextView alcWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetDate == null) {
        break missingId;
      }

      id = R.id.alc_widget_ji_text;
      TextView alcWidgetJiText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetJiText == null) {
        break missingId;
      }

      id = R.id.alc_widget_lunar_date;
      TextView alcWidgetLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetLunarDate == null) {
        break missingId;
      }

      id = R.id.alc_widget_week;
      TextView alcWidgetWeek = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWeek == null) {
        break missingId;
      }

      id = R.id.alc_widget_yi_text;
      TextView alcWidgetYiText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetYiText == null) {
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

      return new AlcLayoutYiji2x2Binding((LinearLayout) rootView, alcWidgetDate, alcWidgetJiText,
          alcWidgetLunarDate, alcWidgetWeek, alcWidgetYiText, ivBottomBg, ivTopBg, llBottom,
          llTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
