/*
 * Binds a small row with a LinearLayout root to an ImageView and a TextView, both found by id
 * below the root. inflate builds the row and delegates to bind, which returns a binding only when
 * both children are present and otherwise throws a NullPointerException naming the absent id.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlmanacTitleLayoutRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vStvFestival;

  @NonNull
  public final TextView vTvToday;

  private AlmanacTitleLayoutRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vStvFestival, @NonNull TextView vTvToday) {
    this.rootView = rootView;
    this.vStvFestival = vStvFestival;
    this.vTvToday = vTvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacTitleLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the caller gets a
    // detached row with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacTitleLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result as the row itself; a true value would return parent and
    // hand bind the wrong view.
    View root = inflater.inflate(R.layout.almanac_title_layout_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacTitleLayoutRightBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    missingId: {
      // id is set before each search, so the error names vStvFestival if it is missing even when
      // vTvToday is missing too.
      id = R.id.vStvFestival;
      ImageView vStvFestival = ViewBindings.findChildViewById(rootView, id);
      if (vStvFestival == null) {
        break missingId;
      }

      id = R.id.vTvToday;
      TextView vTvToday = ViewBindings.findChildViewById(rootView, id);
      if (vTvToday == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a root that
      // is not a LinearLayout causes ClassCastException.
      return new AlmanacTitleLayoutRightBinding((LinearLayout) rootView, vStvFestival, vTvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
