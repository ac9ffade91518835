/*
 * Binds alc_fragment_taisui to a FrameLayout and an ImageView held alongside its LinearLayout
 * root. Both inflate overloads end in bind, which looks the two children up by id in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcFragmentTaisuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vFlAdView;

  @NonNull
  public final ImageView vRimgUp;

  private AlcFragmentTaisuiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout vFlAdView,
      @NonNull ImageView vRimgUp) {
    this.rootView = rootView;
    this.vFlAdView = vFlAdView;
    this.vRimgUp = vRimgUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentTaisuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentTaisuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the inflater returns the layout's own root.
    // addView attaches it only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_fragment_taisui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentTaisuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vFlAdView;
      FrameLayout vFlAdView = ViewBindings.findChildViewById(rootView, id);
      if (vFlAdView == null) {
        break missingId;
      }

      id = R.id.vRimgUp;
      ImageView vRimgUp = ViewBindings.findChildViewById(rootView, id);
      if (vRimgUp == null) {
        break missingId;
      }

      // Reached only when both vFlAdView and vRimgUp were found; the cast requires rootView to be
      // a LinearLayout.
      return new AlcFragmentTaisuiBinding((LinearLayout) rootView, vFlAdView, vRimgUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
