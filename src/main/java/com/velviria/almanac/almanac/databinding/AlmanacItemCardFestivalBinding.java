/*
 * Plain view binding for the festival card: it finds five required child views by id and wraps
 * them together with the root ConstraintLayout. The inflate overloads inflate the layout, add it
 * to the parent only when asked, and then call bind. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacItemCardFestivalBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final RecyclerView rvFestival;

  @NonNull
  public final RecyclerView rvFestivalTab;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvMore;

  private AlmanacItemCardFestivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divider, @NonNull RecyclerView rvFestival,
      @NonNull RecyclerView rvFestivalTab, @NonNull TextView tvCardTitle,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvFestival = rvFestival;
    this.rvFestivalTab = rvFestivalTab;
    this.tvCardTitle = tvCardTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is done separately
    // below. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.almanac_item_card_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardFestivalBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.ViewIds.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.rvFestival;
      RecyclerView rvFestival = ViewBindings.findChildViewById(rootView, id);
      if (rvFestival == null) {
        break missingId;
      }

      id = R.ViewIds.rvFestivalTab;
      RecyclerView rvFestivalTab = ViewBindings.findChildViewById(rootView, id);
      if (rvFestivalTab == null) {
        break missingId;
      }

      id = R.ViewIds.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast assumes the root of this layout is
      // a ConstraintLayout.
      return new AlmanacItemCardFestivalBinding((ConstraintLayout) rootView, divider, rvFestival,
          rvFestivalTab, tvCardTitle, tvMore);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
