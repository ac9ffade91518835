/*
 * Wraps the alc_calendar_card_festival_group layout, a ConstraintLayout root with a divider, a
 * RecyclerView and a title TextView, as final fields. inflate only creates the tree, optionally
 * attaches it, and defers to bind, so every binding is validated the same way. bind looks up
 * divider1, rvFeats and tvTitle in that order. The first one missing ends the search, and its id
 * goes into the exception message.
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

public final class AlcCalendarCardFestivalGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView rvFeats;

  @NonNull
  public final TextView tvTitle;

  private AlcCalendarCardFestivalGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull RecyclerView rvFeats, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.rvFeats = rvFeats;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCalendarCardFestivalGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarCardFestivalGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens solely in the addView below.
    View root = inflater.inflate(R.layout.alc_calendar_card_festival_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarCardFestivalGroupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.divider1;
      // divider1 is typed as a plain View, so any view class with this id satisfies it; only its
      // absence fails.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // Each reassignment of id keeps the exception accurate. For example, with divider1 present
      // but rvFeats missing, id stays R.id.rvFeats and tvTitle is never checked.
      id = R.id.rvFeats;
      RecyclerView rvFeats = ViewBindings.findChildViewById(rootView, id);
      if (rvFeats == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The title must be a TextView or a subclass, or the assignment throws ClassCastException.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a ConstraintLayout.
      return new AlcCalendarCardFestivalGroupBinding((ConstraintLayout) rootView, divider1, rvFeats,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
