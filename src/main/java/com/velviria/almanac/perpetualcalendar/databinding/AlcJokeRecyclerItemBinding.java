/*
 * Gives typed access to a list item made of a text view for the joke content and a share button
 * inside a LinearLayout root. inflate creates the item view, adds it to a parent only when asked,
 * and hands it to bind. bind looks up both children and fails fast if either is missing, so
 * callers never see a half-filled binding.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcJokeRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcJokeContentTv;

  @NonNull
  public final Button alcJokeShareBtn;

  private AlcJokeRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcJokeContentTv, @NonNull Button alcJokeShareBtn) {
    this.rootView = rootView;
    this.alcJokeContentTv = alcJokeContentTv;
    this.alcJokeShareBtn = alcJokeShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcJokeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcJokeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and any attaching is done by hand, so with attachToParent
    // false the item gets parent-based layout params but is left for its container to add.
    View root = inflater.inflate(R.layout.alc_joke_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcJokeRecyclerItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The content text view is checked first, so if both views were absent the exception names
      // it and not the share button.
      id = R.ViewIds.alc_joke_content_tv;
      TextView alcJokeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (alcJokeContentTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_joke_share_btn;
      Button alcJokeShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcJokeShareBtn == null) {
        break missingId;
      }

      // Runs only when both lookups found a view; the cast throws ClassCastException if the item's
      // root is not a LinearLayout.
      return new AlcJokeRecyclerItemBinding((LinearLayout) rootView, alcJokeContentTv,
          alcJokeShareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
