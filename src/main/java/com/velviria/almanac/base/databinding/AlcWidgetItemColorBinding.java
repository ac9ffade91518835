/*
 * Binds the alc_widget_item_color layout: a FrameLayout root holding an ImageView and a ColorView.
 * inflate builds the view tree and hands it to bind, which looks up each child by id in a fixed
 * order and fails on the first one absent. A binding is therefore only constructed when every
 * field is non-null.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.widget.ColorView;

public final class AlcWidgetItemColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Custom view type from com.velviria.almanac.widget; the view with id ringView must be of this
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColorView ringView;

  private AlcWidgetItemColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull ColorView ringView) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.ringView = ringView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcWidgetItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWidgetItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_widget_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWidgetItemColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.ViewIds.ringView;
      ColorView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; a root of another type throws ClassCastException even
      // when both children were found.
      return new AlcWidgetItemColorBinding((FrameLayout) rootView, ivSelected, ringView);
    }
    // Converts the numeric id of the missing view into its resource name, in the form
    // package:id/ringView, so the message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
