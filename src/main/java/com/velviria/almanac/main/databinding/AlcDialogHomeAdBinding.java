/*
 * Holds the home ad dialog's LinearLayout root with its close button and ad image, created by
 * inflating the layout or by binding an existing root view. bind checks for both children by id,
 * close button first, and throws NullPointerException naming the first one it cannot find.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class AlcDialogHomeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton alcHomeDialogAdColseBtn;

  @NonNull
  public final ImageView alcHomeDialogAdImg;

  private AlcDialogHomeAdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton alcHomeDialogAdColseBtn, @NonNull ImageView alcHomeDialogAdImg) {
    this.rootView = rootView;
    this.alcHomeDialogAdColseBtn = alcHomeDialogAdColseBtn;
    this.alcHomeDialogAdImg = alcHomeDialogAdImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false and attaching is done by addView afterwards, so a null parent is
    // only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.alc_dialog_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogHomeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Example: if the close button is present but the image is missing, id holds
      // alc_home_dialog_ad_img when the block is left, and that name goes into the message.
      id = R.id.alc_home_dialog_ad_colse_btn;
      ImageButton alcHomeDialogAdColseBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeDialogAdColseBtn == null) {
        break missingId;
      }

      id = R.id.alc_home_dialog_ad_img;
      ImageView alcHomeDialogAdImg = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeDialogAdImg == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a LinearLayout.
      return new AlcDialogHomeAdBinding((LinearLayout) rootView, alcHomeDialogAdColseBtn,
          alcHomeDialogAdImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
