/*
 * Typed holder for the alc_item_widget_style_normal layout, exposing only its LinearLayout root.
 * The inflate overloads build the view tree and pass it to bind, which wraps it without looking up
 * any children.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.base.R;

public final class AlcItemWidgetStyleNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlcItemWidgetStyleNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcItemWidgetStyleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcItemWidgetStyleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params here, and addView below does the attaching.
    View root = inflater.inflate(R.layout.alc_item_widget_style_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcItemWidgetStyleNormalBinding bind(@NonNull View rootView) {
    // bind only casts, so a root that is not a LinearLayout throws ClassCastException.
    return new AlcItemWidgetStyleNormalBinding((LinearLayout) rootView);
  }
}
