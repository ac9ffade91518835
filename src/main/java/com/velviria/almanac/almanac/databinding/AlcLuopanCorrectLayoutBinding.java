/*
 * Gives typed access to the alc_luopan_correct_layout view tree: a FrameLayout root holding a
 * ClipView, an ImageView and a CheckBox. Both inflate overloads end in bind. bind resolves each
 * child by id once and passes the results to the private constructor, so every instance has all
 * fields set. The root must be a FrameLayout that contains all three ids, or bind throws.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.guide.ClipView;

public final class AlcLuopanCorrectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClipView alcGuideClipview;

  @NonNull
  public final ImageView alcLuopanCorrect;

  @NonNull
  public final CheckBox alcLuopanCorrectChk;

  private AlcLuopanCorrectLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ClipView alcGuideClipview, @NonNull ImageView alcLuopanCorrect,
      @NonNull CheckBox alcLuopanCorrectChk) {
    this.rootView = rootView;
    this.alcGuideClipview = alcGuideClipview;
    this.alcLuopanCorrect = alcLuopanCorrect;
    this.alcLuopanCorrectChk = alcLuopanCorrectChk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLuopanCorrectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLuopanCorrectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attachToRoot true it would return the
    // parent instead of the layout root. Here parent only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.alc_luopan_correct_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLuopanCorrectLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.alc_guide_clipview;
      ClipView alcGuideClipview = ViewBindings.findChildViewById(rootView, id);
      if (alcGuideClipview == null) {
        break missingId;
      }

      id = R.id.alc_luopan_correct;
      ImageView alcLuopanCorrect = ViewBindings.findChildViewById(rootView, id);
      if (alcLuopanCorrect == null) {
        break missingId;
      }

      id = R.id.alc_luopan_correct_chk;
      CheckBox alcLuopanCorrectChk = ViewBindings.findChildViewById(rootView, id);
      if (alcLuopanCorrectChk == null) {
        break missingId;
      }

      // All three children were found. The cast needs the layout root to be a FrameLayout and
      // throws ClassCastException for any other type.
      return new AlcLuopanCorrectLayoutBinding((FrameLayout) rootView, alcGuideClipview,
          alcLuopanCorrect, alcLuopanCorrectChk);
    }
    // Reached only through a break, with id still holding the first missing id in lookup order.
    // For example, if alc_luopan_correct is absent, the message names that resource and the
    // checkbox is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
