/*
 * Binds the eightcharacters_bazi_bennian_yunshi_fufei_yindao layout. Its root LinearLayout is
 * exposed as fufeiLayout, next to a Button and two LinearLayout children. inflate loads the layout
 * and calls bind. bind checks the three child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class EightcharactersBaziBennianYunshiFufeiYindaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root by a cast instead of an id lookup, so
   * it can never be the view reported missing.
   */
  @NonNull
  public final LinearLayout fufeiLayout;

  @NonNull
  public final Button fufeiLockBtn;

  @NonNull
  public final LinearLayout fufeiShareView;

  @NonNull
  public final LinearLayout fufeiWenan;

  private EightcharactersBaziBennianYunshiFufeiYindaoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fufeiLayout, @NonNull Button fufeiLockBtn,
      @NonNull LinearLayout fufeiShareView, @NonNull LinearLayout fufeiWenan) {
    this.rootView = rootView;
    this.fufeiLayout = fufeiLayout;
    this.fufeiLockBtn = fufeiLockBtn;
    this.fufeiShareView = fufeiShareView;
    this.fufeiWenan = fufeiWenan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersBaziBennianYunshiFufeiYindaoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersBaziBennianYunshiFufeiYindaoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forced to false so that the root view, not parent, is returned; any attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.eightcharacters_bazi_bennian_yunshi_fufei_yindao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersBaziBennianYunshiFufeiYindaoBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException before any missing child could be reported.
      LinearLayout fufeiLayout = (LinearLayout) rootView;

      // fufei_lock_btn is checked before fufei_share_view and fufei_wenan. If the share view and
      // wenan are both absent, only fufei_share_view appears in the message.
      id = R.id.fufei_lock_btn;
      Button fufeiLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (fufeiLockBtn == null) {
        break missingId;
      }

      id = R.id.fufei_share_view;
      LinearLayout fufeiShareView = ViewBindings.findChildViewById(rootView, id);
      if (fufeiShareView == null) {
        break missingId;
      }

      id = R.id.fufei_wenan;
      LinearLayout fufeiWenan = ViewBindings.findChildViewById(rootView, id);
      if (fufeiWenan == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fufeiLayout, so getRoot() and
      // fufeiLayout return the same view.
      return new EightcharactersBaziBennianYunshiFufeiYindaoBinding((LinearLayout) rootView, fufeiLayout,
          fufeiLockBtn, fufeiShareView, fufeiWenan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
