/*
 * Binds the alc_widget_item_2x2 layout, whose root is a LinearLayout holding an SvgaFixImageView
 * and a TextView, to typed fields. Either inflate overload funnels into bind, which looks up each
 * child by id and builds the instance only when all are present. The root is exposed twice, as
 * getRoot() and as llContainer.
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

@SuppressWarnings("all")
public final class AlcWidgetItem2x2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaFixImageView ivImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  private AlcWidgetItem2x2Binding(@NonNull LinearLayout rootView, @NonNull SvgaFixImageView ivImage,
      @NonNull LinearLayout llContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcWidgetItem2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWidgetItem2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching; attaching happens just below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_widget_item_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWidgetItem2x2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.ViewIds.ivImage;
      SvgaFixImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child lookup never matches the root's
      // own id; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AlcWidgetItem2x2Binding((LinearLayout) rootView, ivImage, llContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
