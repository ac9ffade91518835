/*
 * Binds the luck-picture layout to typed fields: a LinearLayout root with two CornerImageViews, a
 * ConstraintLayout buy area, a LinearLayout ad container, a ResizableImageView and two
 * SuperTextViews. inflate inflates the layout and hands it to bind. bind resolves all seven
 * children one by one and builds a holder whose public fields are final. A missing child stops the
 * lookups at once and throws NullPointerException naming that child's id.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.ResizableImageView;
import com.velviria.almanac.widget.CornerImageView;
import com.garnemex.textview.view.SuperTextView;

public final class AlcFragmentLuckPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView vCimgBg;

  @NonNull
  public final CornerImageView vCimgbottonBg;

  @NonNull
  public final ConstraintLayout vClBuyArea;

  /**
   * Typed as LinearLayout in this layout, so the view with this id must be a LinearLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout vFlAdView;

  @NonNull
  public final ResizableImageView vImgLuckPic;

  @NonNull
  public final SuperTextView vStvMyLuckPic;

  @NonNull
  public final SuperTextView vStvStartPay;

  private AlcFragmentLuckPictureBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView vCimgBg, @NonNull CornerImageView vCimgbottonBg,
      @NonNull ConstraintLayout vClBuyArea, @NonNull LinearLayout vFlAdView,
      @NonNull ResizableImageView vImgLuckPic, @NonNull SuperTextView vStvMyLuckPic,
      @NonNull SuperTextView vStvStartPay) {
    this.rootView = rootView;
    this.vCimgBg = vCimgBg;
    this.vCimgbottonBg = vCimgbottonBg;
    this.vClBuyArea = vClBuyArea;
    this.vFlAdView = vFlAdView;
    this.vImgLuckPic = vImgLuckPic;
    this.vStvMyLuckPic = vStvMyLuckPic;
    this.vStvStartPay = vStvStartPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentLuckPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentLuckPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below when requested, and
    // a null parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.alc_fragment_luck_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentLuckPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in a fixed order, and id is set just before each one. If, for example,
    // vClBuyArea and vStvStartPay are both absent, the loop breaks at vClBuyArea and the message
    // names it. Later children are never looked up.
    missingId: {
      id = R.ViewIds.vCimgBg;
      // The generic lookup takes its type from the target variable, so an id found on a view of
      // another type throws ClassCastException here rather than reaching the missing-id path.
      CornerImageView vCimgBg = ViewBindings.findChildViewById(rootView, id);
      if (vCimgBg == null) {
        break missingId;
      }

      id = R.ViewIds.vCimgbottonBg;
      CornerImageView vCimgbottonBg = ViewBindings.findChildViewById(rootView, id);
      if (vCimgbottonBg == null) {
        break missingId;
      }

      id = R.ViewIds.vClBuyArea;
      ConstraintLayout vClBuyArea = ViewBindings.findChildViewById(rootView, id);
      if (vClBuyArea == null) {
        break missingId;
      }

      id = R.ViewIds.vFlAdView;
      LinearLayout vFlAdView = ViewBindings.findChildViewById(rootView, id);
      if (vFlAdView == null) {
        break missingId;
      }

      id = R.ViewIds.vImgLuckPic;
      ResizableImageView vImgLuckPic = ViewBindings.findChildViewById(rootView, id);
      if (vImgLuckPic == null) {
        break missingId;
      }

      id = R.ViewIds.vStvMyLuckPic;
      SuperTextView vStvMyLuckPic = ViewBindings.findChildViewById(rootView, id);
      if (vStvMyLuckPic == null) {
        break missingId;
      }

      id = R.ViewIds.vStvStartPay;
      SuperTextView vStvStartPay = ViewBindings.findChildViewById(rootView, id);
      if (vStvStartPay == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AlcFragmentLuckPictureBinding((LinearLayout) rootView, vCimgBg, vCimgbottonBg,
          vClBuyArea, vFlAdView, vImgLuckPic, vStvMyLuckPic, vStvStartPay);
    }
    // Reached only by a break. getResourceName maps the failing id to a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
