/*
 * Wraps the almanac_zeri_banner_ad_item layout, whose binding holds only its FrameLayout root and
 * has no child view fields. inflate builds the layout and calls bind, which does nothing beyond a
 * null check and a cast.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.almanac.R;

public final class AlmanacZeriBannerAdItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AlmanacZeriBannerAdItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacZeriBannerAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacZeriBannerAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.almanac_zeri_banner_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacZeriBannerAdItemBinding bind(@NonNull View rootView) {
    // The check is explicit because there are no child lookups that would otherwise fail on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new AlmanacZeriBannerAdItemBinding((FrameLayout) rootView);
  }
}
