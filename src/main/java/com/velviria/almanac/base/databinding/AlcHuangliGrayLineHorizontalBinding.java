/*
 * Wraps the horizontal gray line layout, whose root LinearLayout is the only bound view, so
 * getRoot and the public field refer to the same object. inflate delegates to bind, which does no
 * child lookups.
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

public final class AlcHuangliGrayLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alcLunarShapeGreenLine;

  private AlcHuangliGrayLineHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcLunarShapeGreenLine) {
    this.rootView = rootView;
    this.alcLunarShapeGreenLine = alcLunarShapeGreenLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHuangliGrayLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHuangliGrayLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.alc_huangli_gray_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHuangliGrayLineHorizontalBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null root fails here with the message
    // rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to find; the field is the root itself, and a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout alcLunarShapeGreenLine = (LinearLayout) rootView;

    return new AlcHuangliGrayLineHorizontalBinding((LinearLayout) rootView, alcLunarShapeGreenLine);
  }
}
