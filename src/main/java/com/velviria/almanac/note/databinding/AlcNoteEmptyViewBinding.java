/*
 * Binds the empty-state layout alc_note_empty_view, a ConstraintLayout with an icon ImageView and
 * a TextView. Callers either inflate a fresh copy or bind a view they already have. Both paths run
 * bind, which finds the two children by ID and builds the instance, or throws when one is absent.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.note.R;

public final class AlcNoteEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alcNoteEmptyIconImg;

  @NonNull
  public final TextView alcNoteEmptyTv;

  /**
   * Same object as rootView, exposed under the root's own ID; bind takes it from the root instead
   * of looking it up.
   */
  @NonNull
  public final ConstraintLayout alcNoteEmptyView;

  private AlcNoteEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alcNoteEmptyIconImg, @NonNull TextView alcNoteEmptyTv,
      @NonNull ConstraintLayout alcNoteEmptyView) {
    this.rootView = rootView;
    this.alcNoteEmptyIconImg = alcNoteEmptyIconImg;
    this.alcNoteEmptyTv = alcNoteEmptyTv;
    this.alcNoteEmptyView = alcNoteEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcNoteEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcNoteEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params can come from parent while adding stays the caller's
    // choice; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.alc_note_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcNoteEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just searched, e.g. a
    // missing text view leaves id at alc_note_empty_tv, and that name goes into the exception.
    missingId: {
      id = R.ViewIds.alc_note_empty_icon_img;
      ImageView alcNoteEmptyIconImg = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteEmptyIconImg == null) {
        break missingId;
      }

      id = R.ViewIds.alc_note_empty_tv;
      TextView alcNoteEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteEmptyTv == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout alcNoteEmptyView = (ConstraintLayout) rootView;

      return new AlcNoteEmptyViewBinding((ConstraintLayout) rootView, alcNoteEmptyIconImg,
          alcNoteEmptyTv, alcNoteEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
