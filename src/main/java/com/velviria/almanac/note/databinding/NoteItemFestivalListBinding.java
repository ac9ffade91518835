/*
 * Binds the festival list row layout note_item_festival_list, a ConstraintLayout with one
 * LinearLayout and six TextViews. Inflating a row and binding a recycled view both run bind. bind
 * looks up all seven children by ID in a fixed order and returns a binding only when every one is
 * present. On the first missing one it throws NullPointerException with that view's resource name.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.note.R;

public final class NoteItemFestivalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateCount;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubscribed;

  /**
   * Takes the seven child views in the same order bind looks them up.
   */
  private NoteItemFestivalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDate, @NonNull TextView tvDate, @NonNull TextView tvDateCount,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvName,
      @NonNull TextView tvSubscribed) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvDateCount = tvDateCount;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvSubscribed = tvSubscribed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemFestivalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteItemFestivalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this point; a true attachToParent adds the row
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.note_item_festival_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteItemFestivalListBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in fixed order: llDate, tvDate, tvDateCount, tvDay, tvMonth, tvName,
    // tvSubscribed. The first null ends the search. For example, with tvDay and tvName both absent
    // the exception names tvDay and the later lookups never run.
    missingId: {
      id = R.ViewIds.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvDateCount;
      TextView tvDateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCount == null) {
        break missingId;
      }

      id = R.ViewIds.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.ViewIds.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvSubscribed;
      TextView tvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribed == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // even though all seven children were found.
      return new NoteItemFestivalListBinding((ConstraintLayout) rootView, llDate, tvDate,
          tvDateCount, tvDay, tvMonth, tvName, tvSubscribed);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
