/*
 * Gives typed access to the two TextViews inside the alc_dialog_drive_punish layout, whose root is
 * a LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * alcDrivePunishKnowTv and then penaltyTv. If either is absent, it throws a NullPointerException
 * with that id's resource name instead of returning a binding.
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

public final class AlcDialogDrivePunishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcDrivePunishKnowTv;

  @NonNull
  public final TextView penaltyTv;

  /**
   * Both text parameters have the same type, so bind must pass them in field order for each field
   * to get the right view.
   */
  private AlcDialogDrivePunishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcDrivePunishKnowTv, @NonNull TextView penaltyTv) {
    this.rootView = rootView;
    this.alcDrivePunishKnowTv = alcDrivePunishKnowTv;
    this.penaltyTv = penaltyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogDrivePunishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogDrivePunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root that bind casts. Attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_dialog_drive_punish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogDrivePunishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.ViewIds.alcDrivePunishKnowTv;
      TextView alcDrivePunishKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (alcDrivePunishKnowTv == null) {
        break missingId;
      }

      // If only penaltyTv is missing, the first lookup succeeds, id keeps penaltyTv's id, and the
      // message names penaltyTv.
      id = R.ViewIds.penaltyTv;
      TextView penaltyTv = ViewBindings.findChildViewById(rootView, id);
      if (penaltyTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new AlcDialogDrivePunishBinding((LinearLayout) rootView, alcDrivePunishKnowTv,
          penaltyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
