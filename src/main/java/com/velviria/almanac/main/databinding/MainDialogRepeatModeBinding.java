/*
 * Wraps the views of the main_dialog_repeat_mode layout in one object whose public final fields
 * give typed access to a close icon, two image and text pairs, three LinearLayouts, and tips and
 * title text. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind resolves every view
 * up front, so a built binding never holds a null field. Any absent id stops construction with an
 * exception instead.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class MainDialogRepeatModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivEvery;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llEvery;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvEvery;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private MainDialogRepeatModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCustom, @NonNull ImageView ivEvery,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llEvery, @NonNull LinearLayout llWeek,
      @NonNull TextView tvCustom, @NonNull TextView tvEvery, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCustom = ivCustom;
    this.ivEvery = ivEvery;
    this.llCustom = llCustom;
    this.llEvery = llEvery;
    this.llWeek = llWeek;
    this.tvCustom = tvCustom;
    this.tvEvery = tvEvery;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogRepeatModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created with no parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogRepeatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params,
    // while attaching stays under this method's control in the next step.
    View root = inflater.inflate(R.layout.main_dialog_repeat_mode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogRepeatModeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first lookup that returns null, and id still holds
    // that lookup's id. The message after the block therefore names exactly the missing view: a
    // layout lacking tvEvery reports tvEvery, even though the seven earlier views were found.
    missingId: {
      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivCustom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.ViewIds.ivEvery;
      ImageView ivEvery = ViewBindings.findChildViewById(rootView, id);
      if (ivEvery == null) {
        break missingId;
      }

      id = R.ViewIds.llCustom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.ViewIds.llEvery;
      LinearLayout llEvery = ViewBindings.findChildViewById(rootView, id);
      if (llEvery == null) {
        break missingId;
      }

      id = R.ViewIds.llWeek;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.ViewIds.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.ViewIds.tvEvery;
      TextView tvEvery = ViewBindings.findChildViewById(rootView, id);
      if (tvEvery == null) {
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

      // Reached only when all ten lookups have succeeded.
      return new MainDialogRepeatModeBinding((ConstraintLayout) rootView, ivClose, ivCustom, ivEvery,
          llCustom, llEvery, llWeek, tvCustom, tvEvery, tvTips, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
