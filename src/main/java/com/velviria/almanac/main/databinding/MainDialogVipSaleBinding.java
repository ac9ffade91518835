/*
 * Binds the main_dialog_vip_sale layout, exposing a close ImageView, a SvgaFixImageView and the
 * RecyclerView rvProducts beside the ConstraintLayout root. Inflation goes through inflate, which
 * ends in bind. bind requires all three views to exist and throws otherwise, so every field of a
 * returned binding is non-null.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.main.R;

public final class MainDialogVipSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final SvgaFixImageView ivDialog;

  @NonNull
  public final RecyclerView rvProducts;

  private MainDialogVipSaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull SvgaFixImageView ivDialog, @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivDialog = ivDialog;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogVipSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogVipSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so it can supply layout params. Attachment, if asked for, happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_vip_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogVipSaleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, after a break, it still names the view that
    // was not found.
    missingId: {
      id = R.ViewIds.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivDialog;
      // findChildViewById returns its result through an unchecked generic cast, so a view under
      // this id that is not a SvgaFixImageView fails at this assignment with ClassCastException.
      SvgaFixImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.ViewIds.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      return new MainDialogVipSaleBinding((ConstraintLayout) rootView, btnClose, ivDialog,
          rvProducts);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
