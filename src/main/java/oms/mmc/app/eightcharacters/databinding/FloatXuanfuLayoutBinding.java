/*
 * Holds the two named views of the float_xuanfu_layout layout: an ImageView and a RelativeLayout
 * under a FrameLayout root. inflate builds the tree and passes it to bind. bind finds each view by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class FloatXuanfuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatId;

  @NonNull
  public final RelativeLayout monkRelativeRoot;

  private FloatXuanfuLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView floatId,
      @NonNull RelativeLayout monkRelativeRoot) {
    this.rootView = rootView;
    this.floatId = floatId;
    this.monkRelativeRoot = monkRelativeRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatXuanfuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatXuanfuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, the root is added afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.float_xuanfu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatXuanfuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first miss: if float_id is absent, monk_relative_root is never looked up and
    // the message names float_id.
    missingId: {
      id = R.Id.float_id;
      ImageView floatId = ViewBindings.findChildViewById(rootView, id);
      if (floatId == null) {
        break missingId;
      }

      id = R.Id.monk_relative_root;
      RelativeLayout monkRelativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (monkRelativeRoot == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a tree with a different root type fails with
      // ClassCastException.
      return new FloatXuanfuLayoutBinding((FrameLayout) rootView, floatId, monkRelativeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
