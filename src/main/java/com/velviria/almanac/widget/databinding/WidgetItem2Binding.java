/*
 * Holds typed references to the views of the widget_item_2 layout: a LinearLayout root with three
 * SvgaFixImageView and three TextView children. Both inflate overloads end in bind, and callers
 * with an already inflated view can call bind directly. bind looks up each child by id and throws
 * if one is absent, so any constructed binding has every field set.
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

public final class WidgetItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaFixImageView ivImage1;

  @NonNull
  public final SvgaFixImageView ivImage2;

  @NonNull
  public final SvgaFixImageView ivImage3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  private WidgetItem2Binding(@NonNull LinearLayout rootView, @NonNull SvgaFixImageView ivImage1,
      @NonNull SvgaFixImageView ivImage2, @NonNull SvgaFixImageView ivImage3,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  /**
   * Returns the same LinearLayout that bind received, so callers attach or display this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout parameters.
    // Attaching is done below instead, so the view returned here stays the layout's own root.
    // Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItem2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup misses and breaks out of this block, id still
    // holds that view's id. Checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.ivImage1;
      SvgaFixImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      SvgaFixImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      SvgaFixImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new WidgetItem2Binding((LinearLayout) rootView, ivImage1, ivImage2, ivImage3, tvName1,
          tvName2, tvName3);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
