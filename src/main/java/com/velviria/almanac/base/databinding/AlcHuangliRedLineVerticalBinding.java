/*
 * Wraps the vertical red line layout with no child fields. The binding keeps just the root
 * LinearLayout, and inflate passes the inflated view to bind for a null check and cast.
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

public final class AlcHuangliRedLineVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlcHuangliRedLineVerticalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHuangliRedLineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHuangliRedLineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens only through addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_huangli_red_line_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHuangliRedLineVerticalBinding bind(@NonNull View rootView) {
    // Null input is rejected with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root makes this cast throw ClassCastException.
    return new AlcHuangliRedLineVerticalBinding((LinearLayout) rootView);
  }
}
