/*
 * Wraps the tips item layout: an avatar, a RecyclerView and four text views over a
 * ConstraintLayout root. Both inflate overloads produce the layout root and route it to bind. Bind
 * requires all six children in turn and throws on the first absent one, naming it by resource
 * name.
 */
package oms.mmc.almanac.gm.garratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.almanac.gm.garratix.R;

/**
 * Binds the views of R.layout.garratix_item_tips; six child views, including the RecyclerView
 * rvTips, must all be present.
 */
public final class GarratixItemTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Bound as found; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  private GarratixItemTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rvTips, @NonNull TextView tvChange, @NonNull TextView tvCustom,
      @NonNull TextView tvTips, @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvTips = rvTips;
    this.tvChange = tvChange;
    this.tvCustom = tvCustom;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so bind receives the ConstraintLayout root even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.garratix_item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixItemTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run ivAvatar, rvTips, tvChange, tvCustom, tvTips, tvTips1; the first null breaks out
    // with id at that lookup, so a layout lacking tvCustom reports tvCustom even if tvTips1 is
    // also absent.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvTips;
      // The result is assigned to RecyclerView, so a different view type at this id throws
      // ClassCastException rather than the missing-view message.
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      // Only reached once all six views are non-null; the cast needs a ConstraintLayout root.
      return new GarratixItemTipsBinding((ConstraintLayout) rootView, ivAvatar, rvTips, tvChange,
          tvCustom, tvTips, tvTips1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
