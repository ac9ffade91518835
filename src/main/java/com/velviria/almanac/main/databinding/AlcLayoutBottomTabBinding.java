/*
 * Binds the alc_layout_bottom_tab resource: a RelativeLayout root containing a ConstraintLayout, a
 * SvgaFixImageView, a plain holder View and four DrawableTextView tabs. inflate hands the root to
 * bind, which requires all seven children and throws naming the first missing one. Only then is
 * the private constructor called, so every public field is non-null for the binding's life.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.main.R;
import com.velviria.almanac.widget.DrawableTextView;

public final class AlcLayoutBottomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final SvgaFixImageView ivCenter;

  /**
   * Typed as plain View, so any view with this ID satisfies the lookup. The other children must
   * match their declared classes, or the implicit cast in the lookup throws ClassCastException.
   */
  @NonNull
  public final View ivHolder;

  @NonNull
  public final DrawableTextView tvTab1;

  @NonNull
  public final DrawableTextView tvTab2;

  @NonNull
  public final DrawableTextView tvTab3;

  @NonNull
  public final DrawableTextView tvTab4;

  /**
   * Private; reached only from bind once all seven lookups have succeeded.
   */
  private AlcLayoutBottomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull SvgaFixImageView ivCenter, @NonNull View ivHolder,
      @NonNull DrawableTextView tvTab1, @NonNull DrawableTextView tvTab2,
      @NonNull DrawableTextView tvTab3, @NonNull DrawableTextView tvTab4) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.ivCenter = ivCenter;
    this.ivHolder = ivHolder;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.alc_layout_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutBottomTabBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // For example, if tvTab3 is missing, the sixth lookup breaks out with id on tvTab3, tvTab4 is
    // never looked up, and the message names tvTab3.
    missingId: {
      id = R.ViewIds.clTab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.ViewIds.ivCenter;
      SvgaFixImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.ViewIds.ivHolder;
      View ivHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivHolder == null) {
        break missingId;
      }

      id = R.ViewIds.tvTab1;
      DrawableTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.ViewIds.tvTab2;
      DrawableTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvTab3;
      DrawableTextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.ViewIds.tvTab4;
      DrawableTextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a missing child is reported ahead of a wrongly
      // typed root.
      return new AlcLayoutBottomTabBinding((RelativeLayout) rootView, clTab, ivCenter, ivHolder,
          tvTab1, tvTab2, tvTab3, tvTab4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
