/*
 * Wraps the alc_calendar_card_festival layout, a ConstraintLayout root holding one RecyclerView,
 * the rvFeatsGroup list, and exposes that list as a final field. inflate builds the tree, attaches
 * it to a parent only on request, and passes the root to bind. bind does the id lookup, throws
 * naming the id if the view is absent, and otherwise returns the binding from the private
 * constructor.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCalendarCardFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFeatsGroup;

  private AlcCalendarCardFestivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeatsGroup) {
    this.rootView = rootView;
    this.rvFeatsGroup = rvFeatsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCalendarCardFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarCardFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. The addView below is the only attach step, so the root
    // never joins the parent twice.
    View root = inflater.inflate(R.layout.alc_calendar_card_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarCardFestivalBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.rvFeatsGroup;
      // The view is looked up under rootView. A view of another class under this id causes a
      // ClassCastException on assignment, not the missing-view exception.
      RecyclerView rvFeatsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatsGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new AlcCalendarCardFestivalBinding((ConstraintLayout) rootView, rvFeatsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
