/*
 * Wraps the alc_calendar_card_important_festival_item layout, a ConstraintLayout root with three
 * TextViews: tvDate, tvDayGap and tvDayName. inflate builds the tree, optionally attaches it to a
 * parent, and passes the root to bind. bind checks tvDate, then tvDayGap, then tvDayName, and the
 * first one absent ends the search and names itself in the exception. On success the private
 * constructor stores the root and the three views.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCalendarCardImportantFestivalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayGap;

  @NonNull
  public final TextView tvDayName;

  private AlcCalendarCardImportantFestivalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvDayGap, @NonNull TextView tvDayName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDayGap = tvDayGap;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCalendarCardImportantFestivalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarCardImportantFestivalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach. The conditional addView below is the single attach
    // point, which keeps the returned root equal to the layout's own root.
    View root = inflater.inflate(R.layout.alc_calendar_card_important_festival_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarCardImportantFestivalItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.tvDate;
      // The lookup searches under rootView. A view under this id that is not a TextView fails the
      // implicit cast on assignment.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayGap;
      // For example, if tvDate is found but tvDayGap is missing, id holds R.id.tvDayGap at the
      // break, and tvDayName is never looked up.
      TextView tvDayGap = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGap == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AlcCalendarCardImportantFestivalItemBinding((ConstraintLayout) rootView, tvDate,
          tvDayGap, tvDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
