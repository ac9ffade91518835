/*
 * Wraps the vertical gray line layout, binding its root LinearLayout both as the root and as the
 * public line field, so the two are the same object. inflate builds the view and bind only checks
 * and casts it.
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

public final class AlcHuangliGrayLineVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alcHlGrayVerticalLine;

  private AlcHuangliGrayLineVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcHlGrayVerticalLine) {
    this.rootView = rootView;
    this.alcHlGrayVerticalLine = alcHlGrayVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHuangliGrayLineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHuangliGrayLineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent just for layout params; a true attachToParent adds root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_huangli_gray_line_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHuangliGrayLineVerticalBinding bind(@NonNull View rootView) {
    // A null argument stops here with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens because the line is the root; a root of another type makes this cast throw
    // ClassCastException.
    LinearLayout alcHlGrayVerticalLine = (LinearLayout) rootView;

    return new AlcHuangliGrayLineVerticalBinding((LinearLayout) rootView, alcHlGrayVerticalLine);
  }
}
