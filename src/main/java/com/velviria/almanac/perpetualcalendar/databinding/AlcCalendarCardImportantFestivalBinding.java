/*
 * Wraps the alc_calendar_card_important_festival layout, a ConstraintLayout root with a btnMore
 * TextView, a divider View, a RecyclerView and a title TextView, each kept in a final field. Both
 * inflate overloads create the tree, the full one may attach it to a parent, and both then call
 * bind. bind resolves the four children in the order btnMore, divider1, rvFeats, tvTitle, and
 * stops at the first missing one. Only a complete set produces an instance.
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

public final class AlcCalendarCardImportantFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView rvFeats;

  @NonNull
  public final TextView tvTitle;

  private AlcCalendarCardImportantFestivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMore, @NonNull View divider1, @NonNull RecyclerView rvFeats,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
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
  public static AlcCalendarCardImportantFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarCardImportantFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below does the attaching, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_calendar_card_important_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarCardImportantFestivalBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.btnMore;
      // btnMore is the first check. If it is missing, the message names btnMore even when the
      // other three are absent too.
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Typed as plain View, so its class does not matter, only its presence.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.rvFeats;
      // id is reassigned before each lookup, so a break always reports the id that failed at that
      // step.
      RecyclerView rvFeats = ViewBindings.findChildViewById(rootView, id);
      if (rvFeats == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children are non-null here. The root must be a ConstraintLayout for the cast.
      return new AlcCalendarCardImportantFestivalBinding((ConstraintLayout) rootView, btnMore,
          divider1, rvFeats, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
