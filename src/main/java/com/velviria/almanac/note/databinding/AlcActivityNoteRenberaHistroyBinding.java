/*
 * Binds the alc_activity_note_renbera_histroy layout, whose root LinearLayout is also the only
 * exposed view, so bind does no child lookups at all.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.note.R;

public final class AlcActivityNoteRenberaHistroyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alcNoteHistroyHome;

  private AlcActivityNoteRenberaHistroyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcNoteHistroyHome) {
    this.rootView = rootView;
    this.alcNoteHistroyHome = alcNoteHistroyHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityNoteRenberaHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityNoteRenberaHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_activity_note_renbera_histroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityNoteRenberaHistroyBinding bind(@NonNull View rootView) {
    // Unlike the id lookups in the other bindings, the only failure checked here is a null root,
    // reported with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both rootView and alcNoteHistroyHome; a root of any other type fails
    // the cast with ClassCastException.
    LinearLayout alcNoteHistroyHome = (LinearLayout) rootView;

    return new AlcActivityNoteRenberaHistroyBinding((LinearLayout) rootView, alcNoteHistroyHome);
  }
}
