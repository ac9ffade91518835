/*
 * Binds the alc_activity_note_jieri layout: a LinearLayout root with three TextViews for a date, a
 * name and an offset. Both inflate overloads create the view tree detached, optionally add it to a
 * parent, and hand it to bind. bind resolves the three ids in order and returns a holder only when
 * all are found.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.note.R;

public final class AlcActivityNoteJieriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcNoteJieriDetailDateTv;

  @NonNull
  public final TextView alcNoteJieriDetailNameTv;

  @NonNull
  public final TextView alcNoteJieriDetailOffsetTv;

  private AlcActivityNoteJieriBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcNoteJieriDetailDateTv, @NonNull TextView alcNoteJieriDetailNameTv,
      @NonNull TextView alcNoteJieriDetailOffsetTv) {
    this.rootView = rootView;
    this.alcNoteJieriDetailDateTv = alcNoteJieriDetailDateTv;
    this.alcNoteJieriDetailNameTv = alcNoteJieriDetailNameTv;
    this.alcNoteJieriDetailOffsetTv = alcNoteJieriDetailOffsetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityNoteJieriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityNoteJieriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument is always false here; attachment is left to the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alc_activity_note_jieri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityNoteJieriBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run date, name, offset; if several are missing, only the first in that order is
    // reported.
    missingId: {
      id = R.id.alc_note_jieri_detail_date_tv;
      TextView alcNoteJieriDetailDateTv = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteJieriDetailDateTv == null) {
        break missingId;
      }

      id = R.id.alc_note_jieri_detail_name_tv;
      TextView alcNoteJieriDetailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteJieriDetailNameTv == null) {
        break missingId;
      }

      id = R.id.alc_note_jieri_detail_offset_tv;
      TextView alcNoteJieriDetailOffsetTv = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteJieriDetailOffsetTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other view type.
      return new AlcActivityNoteJieriBinding((LinearLayout) rootView, alcNoteJieriDetailDateTv,
          alcNoteJieriDetailNameTv, alcNoteJieriDetailOffsetTv);
    }
    // Reached only through a break, when id still holds the unresolved view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
