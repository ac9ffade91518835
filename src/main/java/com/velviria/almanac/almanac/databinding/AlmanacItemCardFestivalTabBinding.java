/*
 * View binding for a festival tab item that finds the single required tvTab view under a
 * ConstraintLayout root. inflate adds the root to the parent only when asked and then calls bind,
 * which throws a NullPointerException naming the id if tvTab is absent.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacItemCardFestivalTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTab;

  private AlmanacItemCardFestivalTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardFestivalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardFestivalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params without adding it; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.almanac_item_card_festival_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardFestivalTabBinding bind(@NonNull View rootView) {
    // Records the id being checked, so the error below can name it.
    int id;
    missingId: {
      id = R.ViewIds.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Returned only after tvTab was found; the root must be a ConstraintLayout, or the cast
      // throws.
      return new AlmanacItemCardFestivalTabBinding((ConstraintLayout) rootView, tvTab);
    }
    // Reached only through the break, when tvTab was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
