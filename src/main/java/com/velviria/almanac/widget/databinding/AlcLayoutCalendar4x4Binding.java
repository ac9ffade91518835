/*
 * Binds the four-by-four calendar layout, a LinearLayout root with date and lunar text views, a
 * top background image, a title row and a grid view, to typed fields. inflate creates
 * alc_layout_calendar_4x4 and passes the root to bind. bind finds the children by id in order and
 * throws a NullPointerException naming the first one missing. llContent is the root itself rather
 * than a child.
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

public final class AlcLayoutCalendar4x4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcWidgetCalendarDate;

  @NonNull
  public final TextView alcWidgetCalendarLunar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as plain View, so any view class with the rlGrid id satisfies the lookup, and no
   * layout-specific cast is made.
   */
  @NonNull
  public final View rlGrid;

  private AlcLayoutCalendar4x4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView alcWidgetCalendarDate, @NonNull TextView alcWidgetCalendarLunar,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle,
      @NonNull View rlGrid) {
    this.rootView = rootView;
    this.alcWidgetCalendarDate = alcWidgetCalendarDate;
    this.alcWidgetCalendarLunar = alcWidgetCalendarLunar;
    this.ivTopBg = ivTopBg;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.rlGrid = rlGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutCalendar4x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only contributes layout params during inflation. Attaching, when requested, happens
   * through addView after the view tree exists.
   */
  @NonNull
  public static AlcLayoutCalendar4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_layout_calendar_4x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutCalendar4x4Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Five children are looked up. If both llTitle and rlGrid are missing, the loop leaves at
    // llTitle, and the message names R.id.llTitle.
    missingId: {
      id = R.id.alc_widget_calendar_date;
      TextView alcWidgetCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetCalendarDate == null) {
        break missingId;
      }

      id = R.id.alc_widget_calendar_lunar;
      TextView alcWidgetCalendarLunar = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetCalendarLunar == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // llContent is the root cast to LinearLayout. findChildViewById looks only below the root,
      // so the root is not searched for. No id is set because this step cannot fail with null.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlGrid;
      View rlGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlGrid == null) {
        break missingId;
      }

      // rootView and llContent end up as the same LinearLayout instance.
      return new AlcLayoutCalendar4x4Binding((LinearLayout) rootView, alcWidgetCalendarDate,
          alcWidgetCalendarLunar, ivTopBg, llContent, llTitle, rlGrid);
    }
    // id is the resource id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
