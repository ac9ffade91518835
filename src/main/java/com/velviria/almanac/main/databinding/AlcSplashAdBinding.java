/*
 * Wraps the alc_splash_ad resource, whose FrameLayout root is the only bound view, so the binding
 * just holds and returns that root.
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

public final class AlcSplashAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AlcSplashAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.alc_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcSplashAdBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard, so a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException at this cast.
    return new AlcSplashAdBinding((FrameLayout) rootView);
  }
}
