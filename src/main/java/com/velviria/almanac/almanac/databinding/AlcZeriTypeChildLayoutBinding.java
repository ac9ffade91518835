/*
 * Wraps a child layout whose only exposed view is its LinearLayout root, so bind checks nothing
 * but the root itself. inflate builds the tree from the layout, optionally attaches it, and
 * returns the binding from bind.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.almanac.R;

public final class AlcZeriTypeChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * With no child views to look up, the root is the only state held.
   */
  private AlcZeriTypeChildLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriTypeChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcZeriTypeChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so the returned root is the layout's own view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_zeri_type_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriTypeChildLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly here, since no child lookup would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root; any other view type throws ClassCastException.
    return new AlcZeriTypeChildLayoutBinding((LinearLayout) rootView);
  }
}
