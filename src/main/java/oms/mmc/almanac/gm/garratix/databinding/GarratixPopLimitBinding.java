/*
 * Wraps the limit pop-up layout, exposing only its unlock image view over a RelativeLayout root.
 * Inflating creates the tree and hands the root to bind. Bind performs one lookup and either
 * throws naming the id or returns a binding whose single field is non-null.
 */
package oms.mmc.almanac.gm.garratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.almanac.gm.garratix.R;

/**
 * Binds R.layout.garratix_pop_limit; its single required child tvUnlock is an ImageView despite
 * its name.
 */
public final class GarratixPopLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tvUnlock;

  private GarratixPopLimitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvUnlock) {
    this.rootView = rootView;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixPopLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params until it is added to a view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixPopLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation so the result is the layout's RelativeLayout root,
    // never parent.
    View root = inflater.inflate(R.layout.garratix_pop_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixPopLimitBinding bind(@NonNull View rootView) {
    int id = R.id.tvUnlock;
    ImageView tvUnlock = ViewBindings.findChildViewById(rootView, id);
    // A missing tvUnlock stops binding here, with its resource name in the message.
    if (tvUnlock == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new GarratixPopLimitBinding((RelativeLayout) rootView, tvUnlock);
  }
}
