/*
 * Wraps the garratix_dialog_ready layout, exposing its RelativeLayout root and a single
 * SvgaFixImageView; every inflate path ends in bind, which either returns both or throws.
 */
package oms.mmc.almanac.gm.garratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;

import oms.mmc.almanac.gm.garratix.R;

/**
 * Binding for R.layout.garratix_dialog_ready; only ivAnim is required and the root must be a
 * RelativeLayout.
 */
public final class GarratixDialogReadyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SvgaFixImageView ivAnim;

  private GarratixDialogReadyBinding(@NonNull RelativeLayout rootView,
      @NonNull SvgaFixImageView ivAnim) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixDialogReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixDialogReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToParent true, a non-null parent is
    // needed for the addView below.
    View root = inflater.inflate(R.layout.garratix_dialog_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixDialogReadyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id always names ivAnim whenever the throw below is reached.
      id = R.ViewIds.ivAnim;
      SvgaFixImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      // Cast after the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException only when ivAnim exists.
      return new GarratixDialogReadyBinding((RelativeLayout) rootView, ivAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
