/*
 * Wraps the almanac_item_mode_picker_card layout, whose root LinearLayout is the only view it
 * exposes. The inflate overloads inflate unattached, add the root to the parent when asked, and
 * pass it to bind. bind does no child lookups, so it never throws for a missing id.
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

public final class AlmanacItemModePickerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlmanacItemModePickerCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemModePickerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemModePickerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.almanac_item_mode_picker_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemModePickerCardBinding bind(@NonNull View rootView) {
    // Only casts the root; a view that is not a LinearLayout throws ClassCastException.
    return new AlmanacItemModePickerCardBinding((LinearLayout) rootView);
  }
}
