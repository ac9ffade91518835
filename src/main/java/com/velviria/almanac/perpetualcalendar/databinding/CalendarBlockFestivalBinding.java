/*
 * Binds a festival block, a ConstraintLayout root holding a list of festival entries and a title
 * text. inflate builds the view and bind finds both children, throwing with the missing resource
 * name if either is absent.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarBlockFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFestival;

  @NonNull
  public final TextView tvTitle;

  private CalendarBlockFestivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFestival, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFestival = rvFestival;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBlockFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBlockFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params, and the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_block_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBlockFestivalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The festival list is checked before the title, so with both missing the exception names
      // the list's id.
      id = R.ViewIds.rvFestival;
      RecyclerView rvFestival = ViewBindings.findChildViewById(rootView, id);
      if (rvFestival == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once both lookups succeed; the cast throws ClassCastException if the block's
      // root is not a ConstraintLayout.
      return new CalendarBlockFestivalBinding((ConstraintLayout) rootView, rvFestival, tvTitle);
    }
    // The id here is whichever lookup failed; its resource name makes the message point at that
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
