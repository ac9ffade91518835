/*
 * Binds the four TextViews of calendar_item_festival, which sit under a ConstraintLayout root, so
 * item code can set the date, festival, label and offset text directly. Inflation either stands
 * alone or adds the inflated root to a given parent, and both paths end in bind. bind resolves
 * tvDate, tvFestival, tvLabel and tvOffsetDay in that order and stops at the first absent one with
 * a NullPointerException naming its id.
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

public final class CalendarItemFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOffsetDay;

  private CalendarItemFestivalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvFestival, @NonNull TextView tvLabel, @NonNull TextView tvOffsetDay) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvFestival = tvFestival;
    this.tvLabel = tvLabel;
    this.tvOffsetDay = tvOffsetDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root itself; attaching is done
    // by hand below when asked.
    View root = inflater.inflate(R.layout.calendar_item_festival, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemFestivalBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // findChildViewById searches only the root's children, so passing a view that is not a
    // ViewGroup makes every lookup fail. In that case the message names tvDate, the first id
    // tried.
    missingId: {
      id = R.ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvFestival;
      TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvOffsetDay;
      TextView tvOffsetDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetDay == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new CalendarItemFestivalBinding((ConstraintLayout) rootView, tvDate, tvFestival,
          tvLabel, tvOffsetDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
