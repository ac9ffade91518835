/*
 * Holds the splash layout's root ConstraintLayout together with its SVGA animation view and
 * default image view. An instance is built either by inflating the layout or by binding an
 * existing root. bind looks up each required child by id and fails with the missing id's resource
 * name when one is absent.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class AlcActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alcStartMain;

  @NonNull
  public final SVGAImageView ivAd;

  @NonNull
  public final ImageView ivDefault;

  private AlcActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alcStartMain, @NonNull SVGAImageView ivAd,
      @NonNull ImageView ivDefault) {
    this.rootView = rootView;
    this.alcStartMain = alcStartMain;
    this.ivAd = ivAd;
    this.ivDefault = ivDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees a detached root; when attachToParent is true, parent
    // must be non-null because it is added by hand.
    View root = inflater.inflate(R.layout.alc_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // alcStartMain is the root itself, so the root must be a ConstraintLayout or the cast
      // throws.
      ConstraintLayout alcStartMain = (ConstraintLayout) rootView;

      // Each lookup records its id first, so a break reports exactly the child that was not found.
      id = R.id.ivAd;
      SVGAImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      return new AlcActivitySplashBinding((ConstraintLayout) rootView, alcStartMain, ivAd,
          ivDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
