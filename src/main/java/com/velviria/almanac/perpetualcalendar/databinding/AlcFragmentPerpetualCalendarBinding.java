/*
 * Wraps the perpetual-calendar fragment layout so callers get typed references to its date picker,
 * week label row, card list, floating week container, header and refresh container instead of
 * looking each up by id. Both inflate overloads end in bind, which resolves every required child
 * once and throws if any is absent. As a result, a binding that exists has all six fields set, and
 * getRoot returns the view passed to bind, cast to a LinearLayout.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.widget.monthview.DatePicker;
import com.velviria.almanac.widget.monthview.WeekLabelLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AlcFragmentPerpetualCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker alcCalendarDatepicker;

  @NonNull
  public final WeekLabelLayout alcCalendarWeeklayout;

  @NonNull
  public final RecyclerView alcClendarCardRecyclerView;

  @NonNull
  public final FrameLayout alcClendarFloatWeeklayout;

  @NonNull
  public final LinearLayout alcHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is why each
   * argument can be marked non-null.
   */
  private AlcFragmentPerpetualCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker alcCalendarDatepicker, @NonNull WeekLabelLayout alcCalendarWeeklayout,
      @NonNull RecyclerView alcClendarCardRecyclerView, @NonNull FrameLayout alcClendarFloatWeeklayout,
      @NonNull LinearLayout alcHeader, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.alcCalendarDatepicker = alcCalendarDatepicker;
    this.alcCalendarWeeklayout = alcCalendarWeeklayout;
    this.alcClendarCardRecyclerView = alcClendarCardRecyclerView;
    this.alcClendarFloatWeeklayout = alcClendarFloatWeeklayout;
    this.alcHeader = alcHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentPerpetualCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent layout params and the view stays
    // detached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentPerpetualCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve the root's layout params, and attaching is done by hand
    // below, so the view is never added twice.
    View root = inflater.inflate(R.layout.alc_fragment_perpetual_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentPerpetualCalendarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both the date picker and the header were absent, the
      // exception would name only the date picker.
      id = R.ViewIds.alc_calendar_datepicker;
      DatePicker alcCalendarDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarDatepicker == null) {
        break missingId;
      }

      id = R.ViewIds.alc_calendar_weeklayout;
      WeekLabelLayout alcCalendarWeeklayout = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarWeeklayout == null) {
        break missingId;
      }

      id = R.ViewIds.alc_clendar_card_recycler_view;
      RecyclerView alcClendarCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alcClendarCardRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_clendar_float_weeklayout;
      FrameLayout alcClendarFloatWeeklayout = ViewBindings.findChildViewById(rootView, id);
      if (alcClendarFloatWeeklayout == null) {
        break missingId;
      }

      id = R.ViewIds.alc_header;
      LinearLayout alcHeader = ViewBindings.findChildViewById(rootView, id);
      if (alcHeader == null) {
        break missingId;
      }

      id = R.ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AlcFragmentPerpetualCalendarBinding((LinearLayout) rootView,
          alcCalendarDatepicker, alcCalendarWeeklayout, alcClendarCardRecyclerView,
          alcClendarFloatWeeklayout, alcHeader, refreshLayout);
    }
    // Turns the id left by the failed lookup into its full resource name, so the message names the
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
