/*
 * Binds layout alc_hl_zhuanye_calravio_layout. inflate creates the tree, and bind finds the
 * RecyclerView and the LinearLayout beneath the root. The private constructor then stores them,
 * with the root, in final fields that do not change afterwards.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;

/**
 * Binding for layout alc_hl_zhuanye_calravio_layout. Its root is a CardView holding a RecyclerView
 * and a LinearLayout, and both are required.
 */
public final class AlcHlZhuanyeCalravioLayoutBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView alcHlZhuangyeCalravioRv;

  @NonNull
  public final LinearLayout alcHlZhuanyeCsLayout;

  private AlcHlZhuanyeCalravioLayoutBinding(@NonNull CardView rootView,
      @NonNull RecyclerView alcHlZhuangyeCalravioRv, @NonNull LinearLayout alcHlZhuanyeCsLayout) {
    this.rootView = rootView;
    this.alcHlZhuangyeCalravioRv = alcHlZhuangyeCalravioRv;
    this.alcHlZhuanyeCsLayout = alcHlZhuanyeCsLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHlZhuanyeCalravioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams generated by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHlZhuanyeCalravioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the CardView itself comes back. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.alc_hl_zhuanye_calravio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHlZhuanyeCalravioLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up first, so if both views are missing the error names
    // alc_hl_zhuangye_calravio_rv.
    missingId: {
      id = ViewIds.alc_hl_zhuangye_calravio_rv;
      RecyclerView alcHlZhuangyeCalravioRv = ViewBindings.findChildViewById(rootView, id);
      if (alcHlZhuangyeCalravioRv == null) {
        break missingId;
      }

      id = ViewIds.alc_hl_zhuanye_cs_layout;
      LinearLayout alcHlZhuanyeCsLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcHlZhuanyeCsLayout == null) {
        break missingId;
      }

      // Both children have been found at this point; only the cast of rootView to CardView can
      // still fail, with ClassCastException.
      return new AlcHlZhuanyeCalravioLayoutBinding((CardView) rootView, alcHlZhuangyeCalravioRv,
          alcHlZhuanyeCsLayout);
    }
    // id still holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
