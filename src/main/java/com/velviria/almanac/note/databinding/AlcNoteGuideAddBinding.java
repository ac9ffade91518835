/*
 * Binds the guide overlay layout alc_note_guide_add, a FrameLayout holding a ClipView and an
 * ImageView. Both inflate overloads lead into bind. bind resolves each child by ID in order and
 * either returns a complete binding or throws NullPointerException naming the first ID not found.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.guide.ClipView;
import com.velviria.almanac.note.R;

public final class AlcNoteGuideAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClipView alcGuideClipview;

  @NonNull
  public final ImageView alcNoteGuideTop;

  private AlcNoteGuideAddBinding(@NonNull FrameLayout rootView,
      @NonNull ClipView alcGuideClipview, @NonNull ImageView alcNoteGuideTop) {
    this.rootView = rootView;
    this.alcGuideClipview = alcGuideClipview;
    this.alcNoteGuideTop = alcNoteGuideTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcNoteGuideAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcNoteGuideAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent; the addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_note_guide_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcNoteGuideAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clip view first, then top image, so if both are absent the error reports
    // alc_guide_clipview.
    missingId: {
      id = R.ViewIds.alc_guide_clipview;
      ClipView alcGuideClipview = ViewBindings.findChildViewById(rootView, id);
      if (alcGuideClipview == null) {
        break missingId;
      }

      id = R.ViewIds.alc_note_guide_top;
      ImageView alcNoteGuideTop = ViewBindings.findChildViewById(rootView, id);
      if (alcNoteGuideTop == null) {
        break missingId;
      }

      // The cast succeeds only for a FrameLayout root and throws ClassCastException for any other
      // type.
      return new AlcNoteGuideAddBinding((FrameLayout) rootView, alcGuideClipview, alcNoteGuideTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
