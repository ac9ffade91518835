/*
 * Wraps the hello item layout, exposing its avatar image and time text as typed fields on a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which looks up each child in
 * turn. It builds the binding only when every lookup succeeds, and otherwise throws with the
 * missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.almanac.gm.garratix.R;

/**
 * Binds the views of R.layout.garratix_item_hello; both ivAvatar and tvTime must exist under the
 * root.
 */
public final class GarratixItemHelloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTime;

  private GarratixItemHelloBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixItemHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixItemHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached, so the returned
    // view stays the ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.garratix_item_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixItemHelloBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run ivAvatar then tvTime; breaking out of this block skips the constructor and
    // leaves id at the failed lookup, which the throw below turns into a readable name.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new GarratixItemHelloBinding((ConstraintLayout) rootView, ivAvatar, tvTime);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
