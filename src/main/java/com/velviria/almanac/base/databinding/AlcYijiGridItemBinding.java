/*
 * Binds the alc_yiji_grid_item layout, a FrameLayout root that contains the TextView
 * alc_yiji_item_text. The root is exposed twice, through getRoot and as alcYijiItemView, which are
 * the same object. inflate hands the new tree to bind, which checks for the text child and then
 * constructs the binding.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcYijiGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alcYijiItemText;

  /**
   * Holds the same FrameLayout as rootView; bind takes it from the root rather than looking it up,
   * so it can never be missing.
   */
  @NonNull
  public final FrameLayout alcYijiItemView;

  private AlcYijiGridItemBinding(@NonNull FrameLayout rootView, @NonNull TextView alcYijiItemText,
      @NonNull FrameLayout alcYijiItemView) {
    this.rootView = rootView;
    this.alcYijiItemText = alcYijiItemText;
    this.alcYijiItemView = alcYijiItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcYijiGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcYijiGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_yiji_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcYijiGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.alc_yiji_item_text;
      TextView alcYijiItemText = ViewBindings.findChildViewById(rootView, id);
      if (alcYijiItemText == null) {
        break missingId;
      }

      // No lookup or null check is needed here because this is the root itself; if the root is not
      // a FrameLayout, this cast throws ClassCastException.
      FrameLayout alcYijiItemView = (FrameLayout) rootView;

      return new AlcYijiGridItemBinding((FrameLayout) rootView, alcYijiItemText, alcYijiItemView);
    }
    // alc_yiji_item_text is the only id ever assigned, so this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
