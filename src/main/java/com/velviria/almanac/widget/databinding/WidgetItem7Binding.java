/*
 * Holds typed references to the views of the widget_item_7 layout: a LinearLayout root with one
 * SvgaFixImageView and one TextView. Both inflate overloads pass the inflated view to bind, which
 * looks up the two children and exposes the root a second time as llContent.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.widget.R;

public final class WidgetItem7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaFixImageView ivImage1;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName1;

  private WidgetItem7Binding(@NonNull LinearLayout rootView, @NonNull SvgaFixImageView ivImage1,
      @NonNull LinearLayout llContent, @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    // llContent is the same object as rootView, not a separate child view.
    this.llContent = llContent;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItem7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItem7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent only supplies layout parameters; attachToParent
    // true then adds it, and with a null parent addView throws.
    View root = inflater.inflate(R.layout.widget_item_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItem7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage1;
      SvgaFixImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      // llContent is taken from the root by a cast, not by an id lookup, so id is left unchanged
      // and it can never be the view reported as missing. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      return new WidgetItem7Binding((LinearLayout) rootView, ivImage1, llContent, tvName1);
    }
    // id still holds whichever lookup failed last, ivImage1 or tvName1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
