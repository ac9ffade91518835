/*
 * Wraps the dialog layout alc_layout_yueli_notes_edit_dialog, whose root is a LinearLayout holding
 * two TextViews, so callers reach them through typed fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind looks up each required child by ID and either returns a
 * fully populated instance or throws, so a caller never holds a binding with a null field.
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

public final class AlcLayoutYueliNotesEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcYueliNotesDelText;

  @NonNull
  public final TextView alcYueliNotesEditText;

  /**
   * Private so that every instance comes from bind, which has already checked that each view
   * exists.
   */
  private AlcLayoutYueliNotesEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcYueliNotesDelText, @NonNull TextView alcYueliNotesEditText) {
    this.rootView = rootView;
    this.alcYueliNotesDelText = alcYueliNotesDelText;
    this.alcYueliNotesEditText = alcYueliNotesEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutYueliNotesEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLayoutYueliNotesEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the step below; attachToParent set to true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.alc_layout_yueli_notes_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutYueliNotesEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block while id still holds the ID just searched,
    // so the message names the first absent view in lookup order.
    missingId: {
      id = R.ViewIds.alc_yueli_notes_del_text;
      TextView alcYueliNotesDelText = ViewBindings.findChildViewById(rootView, id);
      if (alcYueliNotesDelText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_yueli_notes_edit_text;
      TextView alcYueliNotesEditText = ViewBindings.findChildViewById(rootView, id);
      if (alcYueliNotesEditText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here.
      return new AlcLayoutYueliNotesEditDialogBinding((LinearLayout) rootView, alcYueliNotesDelText,
          alcYueliNotesEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
