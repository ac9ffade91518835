/*
 * Binds the month block layout: a container, a calendar view and a filter list under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves the three
 * children by id and either returns a binding holding all of them or throws, naming the first id
 * not found.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.widget.calendar.CalendarView;

public final class CalendarBlockMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set once in the private constructor, so a binding always reflects the
   * tree it was built from.
   */
  @NonNull
  public final RelativeLayout monthContainer;

  @NonNull
  public final CalendarView monthView;

  @NonNull
  public final RecyclerView rvFilters;

  private CalendarBlockMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout monthContainer, @NonNull CalendarView monthView,
      @NonNull RecyclerView rvFilters) {
    this.rootView = rootView;
    this.monthContainer = monthContainer;
    this.monthView = monthView;
    this.rvFilters = rvFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBlockMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBlockMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind receives the layout's own root; attaching happens just
    // below.
    View root = inflater.inflate(R.layout.calendar_block_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBlockMonthBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in declaration order. If only rvFilters is missing, the first two
    // lookups succeed, id ends as R.id.rvFilters, and that name goes into the exception.
    missingId: {
      id = R.id.monthContainer;
      RelativeLayout monthContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthContainer == null) {
        break missingId;
      }

      id = R.id.monthView;
      CalendarView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new CalendarBlockMonthBinding((ConstraintLayout) rootView, monthContainer, monthView,
          rvFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
