/*
 * Binds the eightcharacters_bazi_dayunliunian_fufei_yindao layout. Its root LinearLayout doubles
 * as fufeiLayout and holds a Button and a LinearLayout found by id. inflate loads the layout and
 * calls bind. bind casts the root, then looks up fufei_lock_btn and fufei_wenan in that order, and
 * throws a NullPointerException naming the first one absent.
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

public final class EightcharactersBaziDayunliunianFufeiYindaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout fufeiLayout;

  @NonNull
  public final Button fufeiLockBtn;

  @NonNull
  public final LinearLayout fufeiWenan;

  private EightcharactersBaziDayunliunianFufeiYindaoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fufeiLayout, @NonNull Button fufeiLockBtn,
      @NonNull LinearLayout fufeiWenan) {
    this.rootView = rootView;
    this.fufeiLayout = fufeiLayout;
    this.fufeiLockBtn = fufeiLockBtn;
    this.fufeiWenan = fufeiWenan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersBaziDayunliunianFufeiYindaoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersBaziDayunliunianFufeiYindaoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the root comes back; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.eightcharacters_bazi_dayunliunian_fufei_yindao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersBaziDayunliunianFufeiYindaoBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before the lookups, so a root of the wrong type fails with a ClassCastException even
      // when both children exist.
      LinearLayout fufeiLayout = (LinearLayout) rootView;

      id = R.id.fufei_lock_btn;
      Button fufeiLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (fufeiLockBtn == null) {
        break missingId;
      }

      // Unlike the bennian binding, this layout needs no fufei_share_view; only the button and
      // wenan must be present.
      id = R.id.fufei_wenan;
      LinearLayout fufeiWenan = ViewBindings.findChildViewById(rootView, id);
      if (fufeiWenan == null) {
        break missingId;
      }

      // Both rootView and fufeiLayout receive the same root view.
      return new EightcharactersBaziDayunliunianFufeiYindaoBinding((LinearLayout) rootView, fufeiLayout,
          fufeiLockBtn, fufeiWenan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
