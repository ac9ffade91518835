/*
 * Holds typed references to the views of the widget_style_woodfish layout: a RelativeLayout root
 * with an SvgaFixImageView and a TextView child. Both inflate overloads pass the inflated view to
 * bind, which looks up the two children and also exposes the root as rlContainer.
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

public final class WidgetStyleWoodfishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SvgaFixImageView ivIcon;

  /**
   * rlContainer is the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvVip;

  private WidgetStyleWoodfishBinding(@NonNull RelativeLayout rootView,
      @NonNull SvgaFixImageView ivIcon, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlContainer = rlContainer;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStyleWoodfishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStyleWoodfishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent only supplies layout parameters; attachToParent
    // true then adds the view, and with a null parent addView throws.
    View root = inflater.inflate(R.layout.widget_style_woodfish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStyleWoodfishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      SvgaFixImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlContainer comes from casting the root, not from an id lookup, so id is not changed and a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      return new WidgetStyleWoodfishBinding((RelativeLayout) rootView, ivIcon, rlContainer, tvVip);
    }
    // id holds the lookup that failed, either ivIcon or tvVip, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
