/*
 * Wraps the user menu layout, a LinearLayout holding cancel, delete and open-share buttons, and
 * exposes those buttons as fields. The inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind looks up each button by id and throws if one is absent,
 * so a returned instance always has all three references set.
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

/**
 * A view binding for layout/layout_user_menu_layout.xml.
 */
public final class LayoutUserMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bzUserCancel;

  @NonNull
  public final Button bzUserDelete;

  @NonNull
  public final Button bzUserOpenShare;

  private LayoutUserMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button bzUserCancel, @NonNull Button bzUserDelete, @NonNull Button bzUserOpenShare) {
    this.rootView = rootView;
    this.bzUserCancel = bzUserCancel;
    this.bzUserDelete = bzUserDelete;
    this.bzUserOpenShare = bzUserOpenShare;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can make layout params that fit it, and attaching
    // is done by hand below. Because of that, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order cancel, delete, open-share. If both the delete and open-share
    // buttons are absent, the block stops at delete, and only that id is reported.
    missingId: {
      id = R.id.bz_user_cancel;
      Button bzUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (bzUserCancel == null) {
        break missingId;
      }

      id = R.id.bz_user_delete;
      Button bzUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (bzUserDelete == null) {
        break missingId;
      }

      id = R.id.bz_user_open_share;
      Button bzUserOpenShare = ViewBindings.findChildViewById(rootView, id);
      if (bzUserOpenShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new LayoutUserMenuLayoutBinding((LinearLayout) rootView, bzUserCancel, bzUserDelete,
          bzUserOpenShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
