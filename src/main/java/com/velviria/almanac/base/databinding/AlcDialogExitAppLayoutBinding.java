/*
 * Wraps the exit-app dialog layout, giving typed, non-null references to its root ConstraintLayout
 * and eight child views. A caller either inflates the layout through one of the two inflate
 * methods or hands an existing view to bind. Both inflate paths end in bind, which looks up each
 * child by ID in a fixed order and builds the instance only if every lookup succeeds. The
 * references are final and set once in the private constructor, so a binding always matches the
 * view tree it was built from.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcDialogExitAppLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button vExitDialogCancel;

  @NonNull
  public final ConstraintLayout vExitDialogCl;

  @NonNull
  public final ImageView vExitDialogClose;

  @NonNull
  public final Button vExitDialogExit;

  @NonNull
  public final LinearLayout vExitDialogFbLl;

  @NonNull
  public final ImageView vExitDialogLike;

  @NonNull
  public final ConstraintLayout vExitDialogLikeCl;

  @NonNull
  public final TextView vExitDialogTv;

  private AlcDialogExitAppLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button vExitDialogCancel, @NonNull ConstraintLayout vExitDialogCl,
      @NonNull ImageView vExitDialogClose, @NonNull Button vExitDialogExit,
      @NonNull LinearLayout vExitDialogFbLl, @NonNull ImageView vExitDialogLike,
      @NonNull ConstraintLayout vExitDialogLikeCl, @NonNull TextView vExitDialogTv) {
    this.rootView = rootView;
    this.vExitDialogCancel = vExitDialogCancel;
    this.vExitDialogCl = vExitDialogCl;
    this.vExitDialogClose = vExitDialogClose;
    this.vExitDialogExit = vExitDialogExit;
    this.vExitDialogFbLl = vExitDialogFbLl;
    this.vExitDialogLike = vExitDialogLike;
    this.vExitDialogLikeCl = vExitDialogLikeCl;
    this.vExitDialogTv = vExitDialogTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogExitAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached for the caller to place, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogExitAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Attachment is false here so the inflater returns the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.alc_dialog_exit_app_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogExitAppLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on a break id names the first view not
    // found. For example, if vExitDialogClose is absent, the message uses R.id.vExitDialogClose
    // and the later views are never looked up.
    missingId: {
      id = R.id.vExitDialogCancel;
      Button vExitDialogCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (vExitDialogCancel == null) {
        break missingId;
      }

      id = R.id.vExitDialogCl;
      ConstraintLayout vExitDialogCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vExitDialogCl == null) {
        break missingId;
      }

      id = R.id.vExitDialogClose;
      ImageView vExitDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vExitDialogClose == null) {
        break missingId;
      }

      id = R.id.vExitDialogExit;
      Button vExitDialogExit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (vExitDialogExit == null) {
        break missingId;
      }

      id = R.id.vExitDialogFbLl;
      LinearLayout vExitDialogFbLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vExitDialogFbLl == null) {
        break missingId;
      }

      id = R.id.vExitDialogLike;
      ImageView vExitDialogLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vExitDialogLike == null) {
        break missingId;
      }

      id = R.id.vExitDialogLikeCl;
      ConstraintLayout vExitDialogLikeCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vExitDialogLikeCl == null) {
        break missingId;
      }

      id = R.id.vExitDialogTv;
      TextView vExitDialogTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vExitDialogTv == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means a root of any other type throws
      // ClassCastException here, after all children were found.
      return new AlcDialogExitAppLayoutBinding((ConstraintLayout) rootView, vExitDialogCancel,
          vExitDialogCl, vExitDialogClose, vExitDialogExit, vExitDialogFbLl, vExitDialogLike,
          vExitDialogLikeCl, vExitDialogTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
