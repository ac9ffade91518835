/*
 * Binds the view_pagecard layout to typed fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds the pager view and the indicator row by ID and wraps them
 * together with the root. It throws as soon as a required child is missing.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.pagerCard.view.SelfViewPagerView;

public final class ViewPagecardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelfViewPagerView pagerCard;

  @NonNull
  public final LinearLayout pagerCardIndicator;

  private ViewPagecardBinding(@NonNull LinearLayout rootView,
      @NonNull SelfViewPagerView pagerCard, @NonNull LinearLayout pagerCardIndicator) {
    this.rootView = rootView;
    this.pagerCard = pagerCard;
    this.pagerCardIndicator = pagerCardIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and is added by hand afterwards.
    // Passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pagecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagecardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. At that point id still holds the ID
    // just searched, so the error names the first missing view, checking pagerCard before
    // pagerCardIndicator.
    missingId: {
      id = R.id.pagerCard;
      SelfViewPagerView pagerCard = ViewBindings.findChildViewById(rootView, id);
      if (pagerCard == null) {
        break missingId;
      }

      id = R.id.pagerCardIndicator;
      LinearLayout pagerCardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerCardIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPagecardBinding((LinearLayout) rootView, pagerCard, pagerCardIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
