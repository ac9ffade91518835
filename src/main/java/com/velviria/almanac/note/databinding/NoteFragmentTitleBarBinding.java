/*
 * Binds the title bar layout note_fragment_title_bar, whose root RelativeLayout is itself the
 * toolbar and holds an add ImageView and a search ImageView. bind takes the toolbar straight from
 * the root and looks up the two images by ID. It either returns a complete binding or throws
 * naming the first missing image.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.note.R;

public final class NoteFragmentTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout object as rootView, kept under the root's own ID name.
   */
  @NonNull
  public final RelativeLayout alcHomeToolbarNote;

  @NonNull
  public final ImageView alcMenuNoteAdd;

  @NonNull
  public final ImageView alcNoteMenuSearch;

  private NoteFragmentTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alcHomeToolbarNote, @NonNull ImageView alcMenuNoteAdd,
      @NonNull ImageView alcNoteMenuSearch) {
    this.rootView = rootView;
    this.alcHomeToolbarNote = alcHomeToolbarNote;
    this.alcMenuNoteAdd = alcMenuNoteAdd;
    this.alcNoteMenuSearch = alcNoteMenuSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds the root to parent afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.note_fragment_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteFragmentTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before id is ever assigned; only the lookups below set id.
      RelativeLayout alcHomeToolbarNote = (RelativeLayout) rootView;

      id = R.ViewIds.alc_menu_note_add;
      ImageView alcMenuNoteAdd = ViewBindings.findChildViewById(rootView, id);
      if (alcMenuNoteAdd == null) {
        break missingId;
      }

      // Reached only after the add image was found, so a failure here reports
      // alc_note_menu_search.
      id = R.ViewIds.alc_note_menu_search;
      ImageView alcNoteMenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteMenuSearch == null) {
        break missingId;
      }

      // Both the root argument and alcHomeToolbarNote refer to the same view.
      return new NoteFragmentTitleBarBinding((RelativeLayout) rootView, alcHomeToolbarNote,
          alcMenuNoteAdd, alcNoteMenuSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
