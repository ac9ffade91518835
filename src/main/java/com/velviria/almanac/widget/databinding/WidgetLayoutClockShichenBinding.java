/*
 * Holds typed references to the views of the widget_layout_clock_shichen layout: a RelativeLayout
 * root and one ImageView child. Both inflate overloads pass the inflated view to bind, which
 * requires the ImageView and exposes the root both through getRoot and as rlContent.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.R;

public final class WidgetLayoutClockShichenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * rlContent refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlContent;

  private WidgetLayoutClockShichenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutClockShichenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutClockShichenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; a non-null parent only supplies layout parameters, and
    // attaching happens below only when asked. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.widget_layout_clock_shichen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutClockShichenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // rlContent is the root itself, cast rather than looked up, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      return new WidgetLayoutClockShichenBinding((RelativeLayout) rootView, ivImage, rlContent);
    }
    // Only ivImage can be missing, so id is always ivImage here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
