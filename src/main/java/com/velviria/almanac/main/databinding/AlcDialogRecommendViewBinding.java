/*
 * Binds the recommend dialog layout: a ConstraintLayout root, a close image, a content container,
 * a row with a like image, and an included sub-layout exposed as its own
 * AlcGarratixInclueLayoutBinding. Instances come from inflate, which creates the layout, or from
 * bind, which checks the five children in a fixed order and stops at the first missing one. The
 * included view is first located as a plain View and only then wrapped, so an absent include is
 * reported by its id like any other child.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class AlcDialogRecommendViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vAlcHlGarraTixClose;

  @NonNull
  public final ConstraintLayout vAlcHlGarraTixContentCl;

  @NonNull
  public final LinearLayout vAlcHlGarraTixFbLl;

  @NonNull
  public final ImageView vAlcHlGarraTixFbLlLike;

  /**
   * Nested binding for the included sub-layout, built from the view found under the
   * vAlcHlGarraTixInclude id.
   */
  @NonNull
  public final AlcGarratixInclueLayoutBinding vAlcHlGarraTixInclude;

  private AlcDialogRecommendViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vAlcHlGarraTixClose,
      @NonNull ConstraintLayout vAlcHlGarraTixContentCl,
      @NonNull LinearLayout vAlcHlGarraTixFbLl,
      @NonNull ImageView vAlcHlGarraTixFbLlLike,
      @NonNull AlcGarratixInclueLayoutBinding vAlcHlGarraTixInclude) {
    this.rootView = rootView;
    this.vAlcHlGarraTixClose = vAlcHlGarraTixClose;
    this.vAlcHlGarraTixContentCl = vAlcHlGarraTixContentCl;
    this.vAlcHlGarraTixFbLl = vAlcHlGarraTixFbLl;
    this.vAlcHlGarraTixFbLlLike = vAlcHlGarraTixFbLlLike;
    this.vAlcHlGarraTixInclude = vAlcHlGarraTixInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.alc_dialog_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogRecommendViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, on a break, it still names the child that failed.
      id = R.id.vAlcHlGarraTixClose;
      ImageView vAlcHlGarraTixClose = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixClose == null) {
        break missingId;
      }

      id = R.id.vAlcHlGarraTixContentCl;
      ConstraintLayout vAlcHlGarraTixContentCl = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixContentCl == null) {
        break missingId;
      }

      id = R.id.vAlcHlGarraTixFbLl;
      LinearLayout vAlcHlGarraTixFbLl = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixFbLl == null) {
        break missingId;
      }

      id = R.id.vAlcHlGarraTixFbLlLike;
      ImageView vAlcHlGarraTixFbLlLike = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixFbLlLike == null) {
        break missingId;
      }

      id = R.id.vAlcHlGarraTixInclude;
      View vAlcHlGarraTixInclude = ViewBindings.findChildViewById(rootView, id);
      if (vAlcHlGarraTixInclude == null) {
        break missingId;
      }
      // Wrapping happens only after all five lookups succeed, so the include's own checks run
      // last.
      AlcGarratixInclueLayoutBinding binding_vAlcHlGarraTixInclude = AlcGarratixInclueLayoutBinding.bind(vAlcHlGarraTixInclude);

      return new AlcDialogRecommendViewBinding((ConstraintLayout) rootView, vAlcHlGarraTixClose,
          vAlcHlGarraTixContentCl, vAlcHlGarraTixFbLl, vAlcHlGarraTixFbLlLike,
          binding_vAlcHlGarraTixInclude);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
