/*
 * Holds typed references to the views of the note_item_my_subscribe_festival layout. Both inflate
 * overloads lead to bind: the layout is inflated without attaching, added to the parent only when
 * asked, and bind then looks up the date container and five text views by ID. bind keeps no state
 * beyond the object it builds. The root view must be a ConstraintLayout, or the cast at
 * construction fails.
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

/**
 * Immutable after construction; every view field is set once by the private constructor, which
 * only bind calls.
 */
public final class NoteItemMySubscribeFestivalBinding implements ViewBinding {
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

  private NoteItemMySubscribeFestivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDate, @NonNull TextView tvDate, @NonNull TextView tvDateCount,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvDateCount = tvDateCount;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemMySubscribeFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteItemMySubscribeFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards returns the inflated root itself rather
    // than the parent, while still giving it the parent's layout params.
    View root = inflater.inflate(R.layout.note_item_my_subscribe_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteItemMySubscribeFestivalBinding bind(@NonNull View rootView) {
    // Jumps to the error below with the ID of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the exception names the
    // earliest one, starting with llDate.
    missingId: {
      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateCount;
      TextView tvDateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCount == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new NoteItemMySubscribeFestivalBinding((ConstraintLayout) rootView, llDate, tvDate,
          tvDateCount, tvDay, tvMonth, tvName);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
