/*
 * Wraps the alc_splash_logo resource, whose FrameLayout root is the only bound view; bind checks
 * it for null and casts it.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.main.R;

public final class AlcSplashLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AlcSplashLogoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcSplashLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcSplashLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the view returned is the layout's root; attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.alc_splash_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcSplashLogoBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so this null check is the whole validation, and it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new AlcSplashLogoBinding((FrameLayout) rootView);
  }
}
