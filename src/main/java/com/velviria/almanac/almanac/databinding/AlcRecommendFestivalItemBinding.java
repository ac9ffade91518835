/*
 * Gives typed access to the alc_recommend_festival_item view tree: a ConstraintLayout root, a
 * LinearLayout and seven TextViews. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the children in a fixed order and throws on the first one missing. The
 * clContent field is not looked up at all: it is the root view itself, so rootView and clContent
 * refer to the same object.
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

public final class AlcRecommendFestivalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root instead of from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvFestivalEn;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRemark;

  private AlcRecommendFestivalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llDate,
      @NonNull TextView tvCountDown, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvFestival, @NonNull TextView tvFestivalEn, @NonNull TextView tvMonth,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llDate = llDate;
    this.tvCountDown = tvCountDown;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvFestival = tvFestival;
    this.tvFestivalEn = tvFestivalEn;
    this.tvMonth = tvMonth;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcRecommendFestivalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcRecommendFestivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. That root is what bind expects,
    // and parent serves only to build layout params.
    View root = inflater.inflate(R.layout.alc_recommend_festival_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcRecommendFestivalItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root serves as clContent, so there is no lookup and no missing-id check for it. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before any child is
      // checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups run in this order: llDate, tvCountDown, tvDate, tvDay, tvFestival, tvFestivalEn,
      // tvMonth, tvRemark. The first null stops the search, so later ids are never examined.
      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvFestival;
      TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.id.tvFestivalEn;
      TextView tvFestivalEn = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalEn == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is passed twice, once as rootView
      // and once as clContent.
      return new AlcRecommendFestivalItemBinding((ConstraintLayout) rootView, clContent, llDate,
          tvCountDown, tvDate, tvDay, tvFestival, tvFestivalEn, tvMonth, tvRemark);
    }
    // For example, if both tvDay and tvRemark are absent, the break at tvDay leaves id set to
    // R.id.tvDay. The exception then names only tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
