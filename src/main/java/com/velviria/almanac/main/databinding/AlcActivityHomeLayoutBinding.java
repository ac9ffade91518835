/*
 * A view binding for the layout alc_activity_home_layout that keeps typed references to the root
 * ConstraintLayout and nine of its descendant views. The inflate overloads inflate without
 * attaching, optionally add the result to a parent, and then call bind. bind looks up each
 * required ID in a fixed order and throws NullPointerException naming the first ID it cannot find.
 * clContainer is the root itself rather than a looked-up child.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.main.R;
import com.velviria.almanac.main.view.BottomTabView;

import oms.mmc.bcview.drag.BCDragView;

public final class AlcActivityHomeLayoutBinding implements ViewBinding {
  /**
   * This is the object that getRoot returns, and clContainer holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alcGuideLayout;

  @NonNull
  public final FrameLayout alcHomeContent;

  @NonNull
  public final BottomTabView bottomTab;

  /**
   * Taken from the root by a cast, not found by ID, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final LinearLayout llFloatAd;

  @NonNull
  public final SvgaFixImageView sivFloat;

  @NonNull
  public final BCDragView vBCDragView;

  private AlcActivityHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alcGuideLayout, @NonNull FrameLayout alcHomeContent,
      @NonNull BottomTabView bottomTab, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivFinger, @NonNull AppCompatImageView ivGuide,
      @NonNull LinearLayout llFloatAd, @NonNull SvgaFixImageView sivFloat,
      @NonNull BCDragView vBCDragView) {
    this.rootView = rootView;
    this.alcGuideLayout = alcGuideLayout;
    this.alcHomeContent = alcHomeContent;
    this.bottomTab = bottomTab;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.ivFinger = ivFinger;
    this.ivGuide = ivGuide;
    this.llFloatAd = llFloatAd;
    this.sivFloat = sivFloat;
    this.vBCDragView = vBCDragView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot set to false, so this call returns the layout's own
    // root rather than the parent. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.alc_activity_home_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityHomeLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and reaches the throw below.
    missingId: {
      id = R.id.alc_guide_layout;
      FrameLayout alcGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcGuideLayout == null) {
        break missingId;
      }

      id = R.id.alc_home_content;
      FrameLayout alcHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeContent == null) {
        break missingId;
      }

      id = R.id.bottomTab;
      BottomTabView bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than reporting
      // a missing ID.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFinger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.llFloatAd;
      LinearLayout llFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (llFloatAd == null) {
        break missingId;
      }

      id = R.id.sivFloat;
      SvgaFixImageView sivFloat = ViewBindings.findChildViewById(rootView, id);
      if (sivFloat == null) {
        break missingId;
      }

      id = R.id.vBCDragView;
      BCDragView vBCDragView = ViewBindings.findChildViewById(rootView, id);
      if (vBCDragView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and clContainer and the first
      // argument are the same view.
      return new AlcActivityHomeLayoutBinding((ConstraintLayout) rootView, alcGuideLayout,
          alcHomeContent, bottomTab, clContainer, ivClose, ivFinger, ivGuide, llFloatAd, sivFloat,
          vBCDragView);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
