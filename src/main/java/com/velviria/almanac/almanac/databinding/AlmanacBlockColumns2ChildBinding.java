/*
 * Binds a layout with a ConstraintLayout root and a single required ImageView. bind searches the
 * root's children for that id and builds the binding when it is found. If the view is absent, bind
 * throws a NullPointerException carrying the id's resource name.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacBlockColumns2ChildBinding implements ViewBinding {
  /**
   * The layout root, cast in bind; a root of another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  private AlmanacBlockColumns2ChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBlockColumns2ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBlockColumns2ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; it is added to the parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.almanac_block_columns2_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBlockColumns2ChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left only when the lookup fails, carrying the failing id into the error
    // message after it.
    missingId: {
      id = R.ViewIds.ivIcon;
      // Searches the root's children, so an icon placed as the root itself would not be found.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new AlmanacBlockColumns2ChildBinding((ConstraintLayout) rootView, ivIcon);
    }
    // Produces a message such as "Missing required view with ID: " followed by the
    // package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
