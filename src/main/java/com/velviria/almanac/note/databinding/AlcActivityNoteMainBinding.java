/*
 * Binds the alc_activity_note_main layout, exposing a FrameLayout named home and a Toolbar under a
 * LinearLayout root. inflate builds the tree detached, attaches it to the given parent only when
 * asked, and passes it to bind, which checks home first and toolbar second.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.note.R;

public final class AlcActivityNoteMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout home;

  @NonNull
  public final Toolbar toolbar;

  private AlcActivityNoteMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout home,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.home = home;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityNoteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityNoteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the single-argument overload the layout is inflated with a null parent and never
    // attached.
    View root = inflater.inflate(R.layout.alc_activity_note_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityNoteMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block exits early on the first lookup that returns null, carrying that view's id to the
    // exception below.
    missingId: {
      id = R.id.home;
      FrameLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both children are found; the root itself must be a LinearLayout for the
      // cast to succeed.
      return new AlcActivityNoteMainBinding((LinearLayout) rootView, home, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
