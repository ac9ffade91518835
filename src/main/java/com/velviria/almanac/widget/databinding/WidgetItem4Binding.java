/*
 * Holds typed references to the views of the widget_item_4 layout: a LinearLayout root with two
 * SvgaFixImageView and two TextView children. Both inflate overloads inflate widget_item_4 and
 * pass the result to bind, which looks up all four children and builds the binding only if every
 * one is found.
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

public final class WidgetItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaFixImageView ivImage1;

  @NonNull
  public final SvgaFixImageView ivImage2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private WidgetItem4Binding(@NonNull LinearLayout rootView, @NonNull SvgaFixImageView ivImage1,
      @NonNull SvgaFixImageView ivImage2, @NonNull TextView tvName1, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout parameters. Attaching is
    // done separately below, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItem4Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a miss that breaks out of this block leaves id naming
    // the missing view. Lookups follow field order, so the first absent view is the one reported.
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new WidgetItem4Binding((LinearLayout) rootView, ivImage1, ivImage2, tvName1, tvName2);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
