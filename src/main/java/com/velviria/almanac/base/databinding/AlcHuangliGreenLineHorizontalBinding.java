/*
 * Wraps the horizontal green line layout. Its root LinearLayout serves as both getRoot and the
 * single public field, and bind performs no child lookups, only a null check and a cast.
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

public final class AlcHuangliGreenLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alcLunarShapeGreenLine;

  private AlcHuangliGreenLineHorizontalBinding(@NonNull LinearLayout rootView,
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
  public static AlcHuangliGreenLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHuangliGreenLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, parent only shapes the layout params; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.alc_huangli_green_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHuangliGreenLineHorizontalBinding bind(@NonNull View rootView) {
    // An explicit guard gives a null root a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field aliases the root view itself. If the layout root is not a LinearLayout, this cast
    // throws ClassCastException before a binding exists.
    LinearLayout alcLunarShapeGreenLine = (LinearLayout) rootView;

    return new AlcHuangliGreenLineHorizontalBinding((LinearLayout) rootView, alcLunarShapeGreenLine);
  }
}
