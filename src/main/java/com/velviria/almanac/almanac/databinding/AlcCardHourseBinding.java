/*
 * Wraps the alc_card_hourse layout, whose LinearLayout root is the only view it exposes. inflate
 * builds and optionally attaches the tree, then hands it to bind.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.almanac.R;

public final class AlcCardHourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlcCardHourseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardHourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardHourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_card_hourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardHourseBinding bind(@NonNull View rootView) {
    // No child views are looked up, so bind never fails over a missing id. It only requires
    // rootView to be a LinearLayout; any other type makes the cast throw ClassCastException.
    return new AlcCardHourseBinding((LinearLayout) rootView);
  }
}
