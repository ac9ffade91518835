/*
 * Binds the float-permission dialog layout, rooted at a ConstraintLayout, into a holder of its
 * confirm text, close and icon images, an SvgaFixImageView and two text views. inflate builds the
 * tree from R.layout.main_dialog_float_permission and passes it to bind. bind looks up the six
 * children in field order and throws on the first id it cannot find, so a returned holder has no
 * null field.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.main.R;

public final class MainDialogFloatPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout can put any TextView subclass at this id.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SvgaFixImageView scGrant;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private MainDialogFloatPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull AppCompatImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull SvgaFixImageView scGrant, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.scGrant = scGrant;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogFloatPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogFloatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent; attaching is
    // then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_float_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogFloatPermissionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first missing view; for example, with
    // btnConfirm and ivClose present but ivIcon absent, the message names ivIcon.
    int id;
    missingId: {
      id = R.ViewIds.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.scGrant;
      // scGrant must be an SvgaFixImageView from com.velviria.almanac.base.view, or the inferred
      // cast throws ClassCastException.
      SvgaFixImageView scGrant = ViewBindings.findChildViewById(rootView, id);
      if (scGrant == null) {
        break missingId;
      }

      id = R.ViewIds.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and only runs once all six children are found.
      return new MainDialogFloatPermissionBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          ivIcon, scGrant, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
