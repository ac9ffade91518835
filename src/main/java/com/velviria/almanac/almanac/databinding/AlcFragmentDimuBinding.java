/*
 * Binds the alc_fragment_dimu layout, whose root is a ConstraintLayout, to a LinearLayout and a
 * RecyclerView found among its children. inflate produces a detached or parent-attached root and
 * passes it to bind. bind resolves vFlAdView, then vRvDimuList, and stops at the first one missing
 * by throwing a NullPointerException that carries the missing id's resource name.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcFragmentDimuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vFlAdView;

  @NonNull
  public final RecyclerView vRvDimuList;

  private AlcFragmentDimuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vFlAdView, @NonNull RecyclerView vRvDimuList) {
    this.rootView = rootView;
    this.vFlAdView = vFlAdView;
    this.vRvDimuList = vRvDimuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentDimuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentDimuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding the root to parent is done separately when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.alc_fragment_dimu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentDimuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.ViewIds.vFlAdView;
      LinearLayout vFlAdView = ViewBindings.findChildViewById(rootView, id);
      if (vFlAdView == null) {
        break missingId;
      }

      // If this lookup returns null, id already holds the list's id, so the exception below names
      // vRvDimuList rather than vFlAdView.
      id = R.ViewIds.vRvDimuList;
      RecyclerView vRvDimuList = ViewBindings.findChildViewById(rootView, id);
      if (vRvDimuList == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found. A different root type
      // ends in ClassCastException.
      return new AlcFragmentDimuBinding((ConstraintLayout) rootView, vFlAdView, vRvDimuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
