/*
 * Binds the alc_huangli_item_book layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind looks up the two LinearLayouts
 * and the subtitle TextView and throws if any of them is absent.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcHuangliItemBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root: bind sets both from the one cast of rootView, so contentView
   * and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout rvLuoPan1;

  @NonNull
  public final LinearLayout rvLuoPan2;

  @NonNull
  public final TextView tvSubTitle;

  private AlcHuangliItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout rvLuoPan1,
      @NonNull LinearLayout rvLuoPan2, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.rvLuoPan1 = rvLuoPan1;
    this.rvLuoPan2 = rvLuoPan2;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHuangliItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHuangliItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below only on request, so the root gets the parent's layout params
    // either way; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_huangli_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHuangliItemBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here because contentView is the root itself. id stays unassigned until the first
      // find, and a root that is not a ConstraintLayout fails with a ClassCastException before any
      // lookup runs.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.ViewIds.rvLuoPan1;
      LinearLayout rvLuoPan1 = ViewBindings.findChildViewById(rootView, id);
      if (rvLuoPan1 == null) {
        break missingId;
      }

      id = R.ViewIds.rvLuoPan2;
      LinearLayout rvLuoPan2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLuoPan2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new AlcHuangliItemBookBinding((ConstraintLayout) rootView, contentView, rvLuoPan1,
          rvLuoPan2, tvSubTitle);
    }
    // id holds the first of rvLuoPan1, rvLuoPan2 and tvSubTitle that was not found, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
