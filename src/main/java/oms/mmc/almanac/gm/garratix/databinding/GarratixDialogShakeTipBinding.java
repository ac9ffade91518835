/*
 * Wraps the shake-tip dialog layout so callers reach its root and two image views through typed
 * fields instead of repeated lookups. Callers either inflate the layout here or pass an already
 * inflated root to bind. Both paths end in bind, which finds each child by id, checks that it
 * exists and only then calls the private constructor. A binding therefore never holds a null view,
 * and its fields stay fixed for its lifetime.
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

import com.velviria.almanac.base.view.SvgaFixImageView;

import oms.mmc.almanac.gm.garratix.R;

/**
 * Binds the views of R.layout.garratix_dialog_shake_tip; bind fails unless both ivAnim and ivBg
 * are present under the root.
 */
public final class GarratixDialogShakeTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final SvgaFixImageView ivBg;

  private GarratixDialogShakeTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnim,
      @NonNull SvgaFixImageView ivBg) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixDialogShakeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixDialogShakeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs for its RelativeLayout cast; attaching, when asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.garratix_dialog_shake_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixDialogShakeTipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found;
    // with ivAnim present and ivBg absent, the message names ivBg.
    missingId: {
      id = R.id.ivAnim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SvgaFixImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type makes it
      // throw ClassCastException.
      return new GarratixDialogShakeTipBinding((RelativeLayout) rootView, ivAnim, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
