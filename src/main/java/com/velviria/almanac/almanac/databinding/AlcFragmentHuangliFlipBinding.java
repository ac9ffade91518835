/*
 * Binds a layout whose root is a single FlipView. The holder exposes that root both through
 * getRoot and as a public field. It has no children to look up, so bind only checks for null and
 * casts.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.home.flipview.FlipView;

public final class AlcFragmentHuangliFlipBinding implements ViewBinding {
  @NonNull
  private final FlipView rootView;

  /**
   * Holds the same FlipView instance as rootView.
   */
  @NonNull
  public final FlipView almanacFlipController;

  private AlcFragmentHuangliFlipBinding(@NonNull FlipView rootView,
      @NonNull FlipView almanacFlipController) {
    this.rootView = rootView;
    this.almanacFlipController = almanacFlipController;
  }

  @Override
  @NonNull
  public FlipView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentHuangliFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentHuangliFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done below only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.alc_fragment_huangli_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentHuangliFlipBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of child lookups, turning a null root into a
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    FlipView almanacFlipController = (FlipView) rootView;

    return new AlcFragmentHuangliFlipBinding((FlipView) rootView, almanacFlipController);
  }
}
