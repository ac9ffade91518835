/*
 * Binds the calendar_layout_horse_item layout, whose FrameLayout root is exposed both as the root
 * and as flContainer, and which must contain a CalendarHorseView. bind throws with that view's
 * resource name if it is absent.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.widget.calendar.CalendarHorseView;

public final class CalendarLayoutHorseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CalendarHorseView horseView;

  /**
   * flContainer and rootView receive the same object from bind, so getRoot() and flContainer refer
   * to one view.
   */
  private CalendarLayoutHorseItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CalendarHorseView horseView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.horseView = horseView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutHorseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLayoutHorseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is attached by addView.
    View root = inflater.inflate(R.layout.calendar_layout_horse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutHorseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container.
      FrameLayout flContainer = (FrameLayout) rootView;

      // In this file the root is cast to FrameLayout before this lookup, so a root of another type
      // fails with a ClassCastException before any missing child is reported.
      id = R.ViewIds.horseView;
      CalendarHorseView horseView = ViewBindings.findChildViewById(rootView, id);
      if (horseView == null) {
        break missingId;
      }

      return new CalendarLayoutHorseItemBinding((FrameLayout) rootView, flContainer, horseView);
    }
    // Reached only after a break, when id holds the horseView ID, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
