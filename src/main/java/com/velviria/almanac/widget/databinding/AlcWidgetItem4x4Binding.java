/*
 * Binds the alc_widget_item_4x4 layout, whose root is a RelativeLayout rather than the
 * LinearLayout of the other item sizes, to typed fields holding an SvgaFixImageView and a
 * TextView. inflate creates the view and hands it to bind. bind resolves both children before
 * constructing, so the fields are set once and never null.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.widget.R;

@SuppressWarnings("all")
public final class AlcWidgetItem4x4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SvgaFixImageView ivImage;

  @NonNull
  public final TextView tvName;

  private AlcWidgetItem4x4Binding(@NonNull RelativeLayout rootView,
      @NonNull SvgaFixImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was inflated or passed to bind, the same object for the life
    // of the binding.
    return rootView;
  }

  @NonNull
  public static AlcWidgetItem4x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWidgetItem4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so one path serves both the attached and detached cases;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_widget_item_4x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWidgetItem4x4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.ViewIds.ivImage;
      SvgaFixImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both children were already
      // found.
      return new AlcWidgetItem4x4Binding((RelativeLayout) rootView, ivImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
