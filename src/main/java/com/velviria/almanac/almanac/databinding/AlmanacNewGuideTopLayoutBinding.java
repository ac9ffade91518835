/*
 * Holds typed references to the views of the almanac_new_guide_top_layout layout, whose root is a
 * LinearLayout containing one ImageView. Both inflate overloads end in bind. bind looks the image
 * up by id and throws a NullPointerException naming the missing id, so a binding is never returned
 * with its image unset.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacNewGuideTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field; it gives public
   * access to the root under its layout name.
   */
  @NonNull
  public final LinearLayout almanacGuideTop;

  @NonNull
  public final ImageView almanacGuideTopIv;

  private AlmanacNewGuideTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout almanacGuideTop, @NonNull ImageView almanacGuideTopIv) {
    this.rootView = rootView;
    this.almanacGuideTop = almanacGuideTop;
    this.almanacGuideTopIv = almanacGuideTopIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacNewGuideTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacNewGuideTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.almanac_new_guide_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacNewGuideTopLayoutBinding bind(@NonNull View rootView) {
    // No lookup happens here; a root that is not a LinearLayout fails with ClassCastException.
    LinearLayout almanacGuideTop = (LinearLayout) rootView;

    int id = R.ViewIds.almanac_guide_top_iv;
    ImageView almanacGuideTopIv = ViewBindings.findChildViewById(rootView, id);
    if (almanacGuideTopIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AlmanacNewGuideTopLayoutBinding((LinearLayout) rootView, almanacGuideTop,
        almanacGuideTopIv);
  }
}
