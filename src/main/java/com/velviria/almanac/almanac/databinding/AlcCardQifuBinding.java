/*
 * Wraps the alc_card_qifu layout: inflate builds the view tree from that resource and passes its
 * root to bind, which finds the banner, the inner container and the image list by id and stores
 * them in final fields. bind expects the layout root to be a ConstraintLayout, and getRoot returns
 * that root. A binding keeps only the references found at bind time and shares no state with other
 * instances.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.youth.banner.Banner;

public final class AlcCardQifuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner qifuBanner;

  @NonNull
  public final ConstraintLayout qifuContainer;

  @NonNull
  public final RecyclerView rvImage;

  private AlcCardQifuBinding(@NonNull ConstraintLayout rootView, @NonNull Banner qifuBanner,
      @NonNull ConstraintLayout qifuContainer, @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.qifuBanner = qifuBanner;
    this.qifuContainer = qifuContainer;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardQifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardQifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.alc_card_qifu, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardQifuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.qifuBanner;
      Banner qifuBanner = ViewBindings.findChildViewById(rootView, id);
      if (qifuBanner == null) {
        break missingId;
      }

      id = R.ViewIds.qifuContainer;
      ConstraintLayout qifuContainer = ViewBindings.findChildViewById(rootView, id);
      if (qifuContainer == null) {
        break missingId;
      }

      id = R.ViewIds.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      return new AlcCardQifuBinding((ConstraintLayout) rootView, qifuBanner, qifuContainer,
          rvImage);
    }
    // Reached from any break above; e.g. with both qifuContainer and rvImage absent, id still
    // holds qifuContainer because the block stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
