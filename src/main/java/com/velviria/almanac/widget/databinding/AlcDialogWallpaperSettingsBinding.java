/*
 * Gives typed access to the views of the alc_dialog_wallpaper_settings layout: a LinearLayout root
 * and three TextViews found by id. Both inflate overloads end in bind, which looks up every child
 * before building anything, so an instance exists only when all three views were found and no
 * field is ever null.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.R;

public final class AlcDialogWallpaperSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSetDesk;

  @NonNull
  public final TextView tvSetLock;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private AlcDialogWallpaperSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSetDesk, @NonNull TextView tvSetLock) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSetDesk = tvSetDesk;
    this.tvSetLock = tvSetLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogWallpaperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogWallpaperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root and never attaches it;
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.alc_dialog_wallpaper_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogWallpaperSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id is assigned just before its lookup, so a break leaves id holding the first missing
    // view in the order tvCancel, tvSetDesk, tvSetLock.
    missingId: {
      id = R.ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tvSetDesk;
      TextView tvSetDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDesk == null) {
        break missingId;
      }

      id = R.ViewIds.tvSetLock;
      TextView tvSetLock = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLock == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AlcDialogWallpaperSettingsBinding((LinearLayout) rootView, tvCancel, tvSetDesk,
          tvSetLock);
    }
    // Turns the numeric id into its full resource name so the exception message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
