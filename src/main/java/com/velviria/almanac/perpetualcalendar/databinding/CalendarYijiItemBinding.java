/*
 * Binds calendar_yiji_item, whose LinearLayout root is also exposed as
 * calendarScheduleCountLayout, along with five TextViews. bind resolves the chong, chong_sui, ji,
 * shiershen and yi views in that order and throws a NullPointerException naming the first absent
 * one. Because the root is cast to LinearLayout before any lookup, a root of another type fails
 * with ClassCastException rather than with the missing-view message.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarYijiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not looked up by id, so any change made through it affects the
   * whole item.
   */
  @NonNull
  public final LinearLayout calendarScheduleCountLayout;

  @NonNull
  public final TextView calendarYijiChong;

  @NonNull
  public final TextView calendarYijiChongSui;

  @NonNull
  public final TextView calendarYijiJi;

  @NonNull
  public final TextView calendarYijiShiershen;

  @NonNull
  public final TextView calendarYijiYi;

  private CalendarYijiItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarScheduleCountLayout, @NonNull TextView calendarYijiChong,
      @NonNull TextView calendarYijiChongSui, @NonNull TextView calendarYijiJi,
      @NonNull TextView calendarYijiShiershen, @NonNull TextView calendarYijiYi) {
    this.rootView = rootView;
    this.calendarScheduleCountLayout = calendarScheduleCountLayout;
    this.calendarYijiChong = calendarYijiChong;
    this.calendarYijiChongSui = calendarYijiChongSui;
    this.calendarYijiJi = calendarYijiJi;
    this.calendarYijiShiershen = calendarYijiShiershen;
    this.calendarYijiYi = calendarYijiYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarYijiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarYijiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_yiji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarYijiItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // This cast runs before the first lookup, so a wrong root type surfaces here even when every
      // child view is present.
      LinearLayout calendarScheduleCountLayout = (LinearLayout) rootView;

      // Lookup order matters when several views are absent. If chong_sui and ji are both missing,
      // id is left at calendar_yiji_chong_sui and that name appears in the message.
      id = R.ViewIds.calendar_yiji_chong;
      TextView calendarYijiChong = ViewBindings.findChildViewById(rootView, id);
      if (calendarYijiChong == null) {
        break missingId;
      }

      id = R.ViewIds.calendar_yiji_chong_sui;
      TextView calendarYijiChongSui = ViewBindings.findChildViewById(rootView, id);
      if (calendarYijiChongSui == null) {
        break missingId;
      }

      id = R.ViewIds.calendar_yiji_ji;
      TextView calendarYijiJi = ViewBindings.findChildViewById(rootView, id);
      if (calendarYijiJi == null) {
        break missingId;
      }

      id = R.ViewIds.calendar_yiji_shiershen;
      TextView calendarYijiShiershen = ViewBindings.findChildViewById(rootView, id);
      if (calendarYijiShiershen == null) {
        break missingId;
      }

      id = R.ViewIds.calendar_yiji_yi;
      TextView calendarYijiYi = ViewBindings.findChildViewById(rootView, id);
      if (calendarYijiYi == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as calendarScheduleCountLayout.
      return new CalendarYijiItemBinding((LinearLayout) rootView, calendarScheduleCountLayout,
          calendarYijiChong, calendarYijiChongSui, calendarYijiJi, calendarYijiShiershen,
          calendarYijiYi);
    }
    // Reached only by breaking out of the labeled block, so id always refers to the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
