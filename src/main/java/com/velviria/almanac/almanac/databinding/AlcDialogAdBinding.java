/*
 * Wraps the alc_dialog_ad layout: a LinearLayout root with a FrameLayout and an ImageView. inflate
 * creates the views from that resource, and bind finds the FrameLayout first, then the ImageView,
 * stopping at the first missing id with a NullPointerException that names it. getRoot returns the
 * LinearLayout the binding was made from.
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

public final class AlcDialogAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vFlAd;

  @NonNull
  public final ImageView vImgClose;

  private AlcDialogAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout vFlAd,
      @NonNull ImageView vImgClose) {
    this.rootView = rootView;
    this.vFlAd = vFlAd;
    this.vImgClose = vImgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value; parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.alc_dialog_ad, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.vFlAd;
      FrameLayout vFlAd = ViewBindings.findChildViewById(rootView, id);
      if (vFlAd == null) {
        break missingId;
      }

      id = R.ViewIds.vImgClose;
      ImageView vImgClose = ViewBindings.findChildViewById(rootView, id);
      if (vImgClose == null) {
        break missingId;
      }

      return new AlcDialogAdBinding((LinearLayout) rootView, vFlAd, vImgClose);
    }
    // e.g. if only vImgClose is absent, id was last set to it, so the message names vImgClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
