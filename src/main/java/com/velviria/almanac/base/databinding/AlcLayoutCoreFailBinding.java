/*
 * Typed holder for the alc_layout_core_fail layout, whose root is a LinearLayout and which exposes
 * no child views. inflate creates the tree, optionally adds it to a parent, and hands it to bind,
 * which wraps the root.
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

public final class AlcLayoutCoreFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlcLayoutCoreFailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutCoreFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the file are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLayoutCoreFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a caller-supplied attach happens exactly once, below.
    View root = inflater.inflate(R.layout.alc_layout_core_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutCoreFailBinding bind(@NonNull View rootView) {
    return new AlcLayoutCoreFailBinding((LinearLayout) rootView);
  }
}
