/*
 * Wraps the alc_google_ad layout, whose root is a FrameLayout, and exposes a LinearLayout and an
 * ImageView found inside it. Inflation always ends in bind, which resolves both children by id. If
 * either is missing, bind throws a NullPointerException naming the first one rather than returning
 * a partly filled holder.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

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

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcGoogleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alcGoogleAdcard;

  @NonNull
  public final ImageView alcGoogleAdcardImg;

  /**
   * Receives views bind has already checked; the root stays private and is reached through getRoot
   * as a FrameLayout.
   */
  private AlcGoogleAdBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout alcGoogleAdcard, @NonNull ImageView alcGoogleAdcardImg) {
    this.rootView = rootView;
    this.alcGoogleAdcard = alcGoogleAdcard;
    this.alcGoogleAdcardImg = alcGoogleAdcardImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcGoogleAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the returned root is unattached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcGoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_google_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcGoogleAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.alc_google_adcard;
      LinearLayout alcGoogleAdcard = ViewBindings.findChildViewById(rootView, id);
      if (alcGoogleAdcard == null) {
        break missingId;
      }

      id = R.ViewIds.alc_google_adcard_img;
      ImageView alcGoogleAdcardImg = ViewBindings.findChildViewById(rootView, id);
      if (alcGoogleAdcardImg == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException when bind gets a root of another
      // type, even if both children exist.
      return new AlcGoogleAdBinding((FrameLayout) rootView, alcGoogleAdcard, alcGoogleAdcardImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
