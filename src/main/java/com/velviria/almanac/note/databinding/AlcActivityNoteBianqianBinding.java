/*
 * Wraps the alc_activity_note_bianqian layout, a LinearLayout root holding a date TextView and an
 * EditText, in a holder with typed fields. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing root to bind. Both paths end in bind, which looks each
 * view up by id and fails fast when one is absent.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.note.R;

public final class AlcActivityNoteBianqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcNoteBianqianInputDate;

  @NonNull
  public final EditText alcNoteBianqianInputEdit;

  private AlcActivityNoteBianqianBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcNoteBianqianInputDate, @NonNull EditText alcNoteBianqianInputEdit) {
    this.rootView = rootView;
    this.alcNoteBianqianInputDate = alcNoteBianqianInputDate;
    this.alcNoteBianqianInputEdit = alcNoteBianqianInputEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityNoteBianqianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityNoteBianqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the detached root; the root is added afterwards only
    // on request, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.alc_activity_note_bianqian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityNoteBianqianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.alc_note_bianqian_input_date;
      TextView alcNoteBianqianInputDate = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteBianqianInputDate == null) {
        break missingId;
      }

      id = R.id.alc_note_bianqian_input_edit;
      EditText alcNoteBianqianInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteBianqianInputEdit == null) {
        break missingId;
      }

      return new AlcActivityNoteBianqianBinding((LinearLayout) rootView, alcNoteBianqianInputDate,
          alcNoteBianqianInputEdit);
    }
    // The thrown message names the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
