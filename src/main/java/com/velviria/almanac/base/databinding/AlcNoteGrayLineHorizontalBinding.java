/*
 * Wraps a single-view LinearLayout and exposes that same root under a second public field. inflate
 * creates the layout and passes the root to bind, which checks it for null and casts it. Nothing
 * is looked up by id, so no missing-view error can occur.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.base.R;

/**
 * <p>
 * 横向灰色的线条
 */
public final class AlcNoteGrayLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alcLunarShapeGreenLine;

  private AlcNoteGrayLineHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcLunarShapeGreenLine) {
    this.rootView = rootView;
    this.alcLunarShapeGreenLine = alcLunarShapeGreenLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcNoteGrayLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcNoteGrayLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_note_gray_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcNoteGrayLineHorizontalBinding bind(@NonNull View rootView) {
    // Besides a ClassCastException from the casts below, this is the only failure, since there are
    // no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field aliases the root itself, so alcLunarShapeGreenLine and getRoot return the same
    // object.
    LinearLayout alcLunarShapeGreenLine = (LinearLayout) rootView;

    return new AlcNoteGrayLineHorizontalBinding((LinearLayout) rootView, alcLunarShapeGreenLine);
  }
}
