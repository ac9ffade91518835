/*
 * Typed holder for the alc_item_widget_style_none layout, whose root is a LinearLayout with no
 * child views exposed. Callers either inflate the layout through an inflate overload or wrap an
 * already inflated root with bind, and both paths end in the private constructor.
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

public final class AlcItemWidgetStyleNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlcItemWidgetStyleNoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcItemWidgetStyleNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcItemWidgetStyleNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params.
    // Attaching is done separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_item_widget_style_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcItemWidgetStyleNoneBinding bind(@NonNull View rootView) {
    return new AlcItemWidgetStyleNoneBinding((LinearLayout) rootView);
  }
}
