/*
 * Binds the calendar_layout_container layout, whose LinearLayout root must contain a
 * HorseWeekLayout, a ViewPager2 and a WeekLabelLayout. The inflate overloads inflate that layout
 * and pass the root to bind, which can also bind a root obtained elsewhere. bind looks the three
 * views up in a fixed order and throws with the resource name of the first one it cannot find, so
 * a returned binding has all three fields set.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.almanac.base.R;
import com.velviria.almanac.widget.monthview.HorseWeekLayout;
import com.velviria.almanac.widget.monthview.WeekLabelLayout;

public final class CalendarLayoutContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorseWeekLayout horseWeekLayout;

  @NonNull
  public final ViewPager2 vpCalendar;

  @NonNull
  public final WeekLabelLayout weekLayout;

  /**
   * Private; bind is the only caller, and only once all three lookups have succeeded.
   */
  private CalendarLayoutContainerBinding(@NonNull LinearLayout rootView,
      @NonNull HorseWeekLayout horseWeekLayout, @NonNull ViewPager2 vpCalendar,
      @NonNull WeekLabelLayout weekLayout) {
    this.rootView = rootView;
    this.horseWeekLayout = horseWeekLayout;
    this.vpCalendar = vpCalendar;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, goes to bind; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.calendar_layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutContainerBinding bind(@NonNull View rootView) {
    // Retains the ID last tried, so the code after the block knows which view was missing.
    int id;
    missingId: {
      // Order matters for the message: if horseWeekLayout and weekLayout are both absent, only
      // horseWeekLayout is named.
      id = R.ViewIds.horseWeekLayout;
      HorseWeekLayout horseWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (horseWeekLayout == null) {
        break missingId;
      }

      id = R.ViewIds.vpCalendar;
      ViewPager2 vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      id = R.ViewIds.weekLayout;
      WeekLabelLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, only after all
      // three children are found.
      return new CalendarLayoutContainerBinding((LinearLayout) rootView, horseWeekLayout, vpCalendar,
          weekLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
