/*
 * Gives typed access to the alc_luopan_guide_layout view tree: a FrameLayout root with a ClipView
 * and an ImageView. The inflate overloads build the tree and hand its root to bind. bind looks up
 * both children by id and constructs the instance only when both exist, so the public fields are
 * never null.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.guide.ClipView;

public final class AlcLuopanGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClipView alcGuideClipview;

  @NonNull
  public final ImageView alcLuopanGuideBottom;

  private AlcLuopanGuideLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ClipView alcGuideClipview, @NonNull ImageView alcLuopanGuideBottom) {
    this.rootView = rootView;
    this.alcGuideClipview = alcGuideClipview;
    this.alcLuopanGuideBottom = alcLuopanGuideBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLuopanGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLuopanGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself. parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.alc_luopan_guide_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLuopanGuideLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The clip view is checked before the bottom image, so when both are absent the error names
      // alc_guide_clipview.
      id = R.id.alc_guide_clipview;
      ClipView alcGuideClipview = ViewBindings.findChildViewById(rootView, id);
      if (alcGuideClipview == null) {
        break missingId;
      }

      id = R.id.alc_luopan_guide_bottom;
      ImageView alcLuopanGuideBottom = ViewBindings.findChildViewById(rootView, id);
      if (alcLuopanGuideBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new AlcLuopanGuideLayoutBinding((FrameLayout) rootView, alcGuideClipview,
          alcLuopanGuideBottom);
    }
    // id holds whichever lookup failed, turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
