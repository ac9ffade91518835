/*
 * Gives typed access to the views of the alc_dialog_widget_shortcut layout: a ConstraintLayout
 * root holding a Button, two ImageViews and two TextViews. Inflating goes through inflate, which
 * hands the new view to bind. bind finds each child by id and builds an instance only when all
 * five are present; otherwise it throws, naming the first one missing.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.R;

public final class AlcDialogWidgetShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSee;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOp;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so construction happens only in bind after every child has been found.
   */
  private AlcDialogWidgetShortcutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSee,
      @NonNull ImageView ivClose, @NonNull ImageView ivOp, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSee = btnSee;
    this.ivClose = ivClose;
    this.ivOp = ivOp;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogWidgetShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogWidgetShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is left to addView below. For that
    // reason parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_dialog_widget_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogWidgetShortcutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order btnSee, ivClose, ivOp, tvTips, tvTitle, and id is set before each
    // one. If several views are absent, the message names only the earliest.
    missingId: {
      id = R.ViewIds.btnSee;
      Button btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivOp;
      ImageView ivOp = ViewBindings.findChildViewById(rootView, id);
      if (ivOp == null) {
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

      // The root view must be a ConstraintLayout or this cast fails with ClassCastException.
      return new AlcDialogWidgetShortcutBinding((ConstraintLayout) rootView, btnSee, ivClose, ivOp,
          tvTips, tvTitle);
    }
    // The id is reported by its full resource name, not its number, to make the failing layout
    // entry identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
