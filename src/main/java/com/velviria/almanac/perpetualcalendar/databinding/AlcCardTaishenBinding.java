/*
 * Provides typed access to a card's root LinearLayout and its two required TextViews. Both inflate
 * overloads funnel into bind. bind either finds both views and constructs the binding, or throws a
 * NullPointerException naming the absent view.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCardTaishenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the constructor, which bind calls after confirming the view exists, so it is never
   * null.
   */
  @NonNull
  public final TextView alcCardTaishenNameText;

  @NonNull
  public final TextView alcCardTaishenSummaryText;

  private AlcCardTaishenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcCardTaishenNameText, @NonNull TextView alcCardTaishenSummaryText) {
    this.rootView = rootView;
    this.alcCardTaishenNameText = alcCardTaishenNameText;
    this.alcCardTaishenSummaryText = alcCardTaishenSummaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardTaishenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardTaishenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is the card root; the optional addView
    // afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.alc_card_taishen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardTaishenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.ViewIds.alc_card_taishen_name_text;
      TextView alcCardTaishenNameText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardTaishenNameText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_taishen_summary_text;
      TextView alcCardTaishenSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardTaishenSummaryText == null) {
        break missingId;
      }

      return new AlcCardTaishenBinding((LinearLayout) rootView, alcCardTaishenNameText,
          alcCardTaishenSummaryText);
    }
    // If the first view is found but the second is not, id holds alc_card_taishen_summary_text
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
