/*
 * Binds the alc_activity_note_renbera_main layout: a LinearLayout root holding a RadioGroup with
 * two RadioButtons, a FrameLayout named home and a Toolbar. Inflation always goes through bind,
 * which resolves the five ids one after another. The holder is built only if every lookup
 * succeeds; otherwise bind throws with the first missing id's resource name.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.note.R;

public final class AlcActivityNoteRenberaMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup alcNoteAddRadiogroup;

  @NonNull
  public final RadioButton alcNoteBirth;

  @NonNull
  public final RadioButton alcNoteRenbera;

  @NonNull
  public final FrameLayout home;

  @NonNull
  public final Toolbar toolbar;

  private AlcActivityNoteRenberaMainBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup alcNoteAddRadiogroup, @NonNull RadioButton alcNoteBirth,
      @NonNull RadioButton alcNoteRenbera, @NonNull FrameLayout home, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alcNoteAddRadiogroup = alcNoteAddRadiogroup;
    this.alcNoteBirth = alcNoteBirth;
    this.alcNoteRenbera = alcNoteRenbera;
    this.home = home;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityNoteRenberaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityNoteRenberaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout parameters; attaching
    // happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.alc_activity_note_renbera_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityNoteRenberaMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which missing view is reported: radio group, the two buttons,
    // home, then toolbar.
    missingId: {
      id = R.id.alc_note_add_radiogroup;
      RadioGroup alcNoteAddRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteAddRadiogroup == null) {
        break missingId;
      }

      // The buttons are searched from the root, not from inside the radio group, so this binding
      // does not check that they sit in it.
      id = R.id.alc_note_birth;
      RadioButton alcNoteBirth = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteBirth == null) {
        break missingId;
      }

      id = R.id.alc_note_renbera;
      RadioButton alcNoteRenbera = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteRenbera == null) {
        break missingId;
      }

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

      // Each argument is known non-null here, matching the NonNull fields; the root cast fails if
      // the layout's root is not a LinearLayout.
      return new AlcActivityNoteRenberaMainBinding((LinearLayout) rootView, alcNoteAddRadiogroup,
          alcNoteBirth, alcNoteRenbera, home, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
