/*
 * Holds typed references to the views of R.layout.alc_activity_luopan_calibrate. Either inflate
 * overload builds the view tree and passes its root to bind. bind can also be called directly on
 * an already inflated root; it looks up each required child by id and then calls the private
 * constructor. If any child is absent, bind throws instead of returning a partial binding, so
 * every public field of an instance is non-null.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcActivityLuopanCalibrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFinish;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView fslpMakeCorrectAlert;

  @NonNull
  public final AppCompatImageView fslpMakeCorrectImg;

  @NonNull
  public final AppCompatTextView fslpMakeCorrectTip;

  @NonNull
  public final AppCompatTextView tvProgress;

  private AlcActivityLuopanCalibrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFinish, @NonNull ConstraintLayout contentView,
      @NonNull TextView fslpMakeCorrectAlert, @NonNull AppCompatImageView fslpMakeCorrectImg,
      @NonNull AppCompatTextView fslpMakeCorrectTip, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.contentView = contentView;
    this.fslpMakeCorrectAlert = fslpMakeCorrectAlert;
    this.fslpMakeCorrectImg = fslpMakeCorrectImg;
    this.fslpMakeCorrectTip = fslpMakeCorrectTip;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityLuopanCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityLuopanCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the returned
    // view the layout root rather than the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.alc_activity_luopan_calibrate, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityLuopanCalibrateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labelled block with id still set to the view that was not
    // found, so only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.btnFinish;
      AppCompatTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as contentView. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.fslp_make_correct_alert;
      TextView fslpMakeCorrectAlert = ViewBindings.findChildViewById(rootView, id);
      if (fslpMakeCorrectAlert == null) {
        break missingId;
      }

      id = R.id.fslp_make_correct_img;
      AppCompatImageView fslpMakeCorrectImg = ViewBindings.findChildViewById(rootView, id);
      if (fslpMakeCorrectImg == null) {
        break missingId;
      }

      id = R.id.fslp_make_correct_tip;
      AppCompatTextView fslpMakeCorrectTip = ViewBindings.findChildViewById(rootView, id);
      if (fslpMakeCorrectTip == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new AlcActivityLuopanCalibrateBinding((ConstraintLayout) rootView, btnFinish,
          contentView, fslpMakeCorrectAlert, fslpMakeCorrectImg, fslpMakeCorrectTip, tvProgress);
    }
    // getResourceName gives the full package:type/entry name. For example, if btnFinish is found
    // but fslp_make_correct_alert is not, the message ends with that alert id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
