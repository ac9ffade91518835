/*
 * Binds the four TextViews of the alc_comment_confirm_dialog layout, whose root is treated as a
 * LinearLayout, to typed fields. inflate produces the root and delegates to bind. bind resolves
 * the cancel, content, sure and title views in that order, and builds the instance only when all
 * four exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * id it could not find.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcCommentConfirmDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so other root types fail
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcCommentConfirmCancel;

  @NonNull
  public final TextView alcCommentConfirmContent;

  @NonNull
  public final TextView alcCommentConfirmSure;

  @NonNull
  public final TextView alcCommentConfirmTitle;

  private AlcCommentConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcCommentConfirmCancel, @NonNull TextView alcCommentConfirmContent,
      @NonNull TextView alcCommentConfirmSure, @NonNull TextView alcCommentConfirmTitle) {
    this.rootView = rootView;
    this.alcCommentConfirmCancel = alcCommentConfirmCancel;
    this.alcCommentConfirmContent = alcCommentConfirmContent;
    this.alcCommentConfirmSure = alcCommentConfirmSure;
    this.alcCommentConfirmTitle = alcCommentConfirmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCommentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCommentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The inflater only borrows parent for layout params,
    // and any attaching happens in the next step through addView.
    View root = inflater.inflate(R.layout.alc_comment_confirm_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCommentConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if only alc_comment_confirm_sure is missing, cancel and content are found, id
    // is left as the sure id, and title is never looked up.
    missingId: {
      id = R.id.alc_comment_confirm_cancel;
      TextView alcCommentConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (alcCommentConfirmCancel == null) {
        break missingId;
      }

      id = R.id.alc_comment_confirm_content;
      TextView alcCommentConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (alcCommentConfirmContent == null) {
        break missingId;
      }

      id = R.id.alc_comment_confirm_sure;
      TextView alcCommentConfirmSure = ViewBindings.findChildViewById(rootView, id);
      if (alcCommentConfirmSure == null) {
        break missingId;
      }

      id = R.id.alc_comment_confirm_title;
      TextView alcCommentConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcCommentConfirmTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found.
      return new AlcCommentConfirmDialogBinding((LinearLayout) rootView, alcCommentConfirmCancel,
          alcCommentConfirmContent, alcCommentConfirmSure, alcCommentConfirmTitle);
    }
    // The message shows the entry name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
