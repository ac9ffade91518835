/*
 * Binds the daily card: a ConstraintLayout root holding a nested blockDaily ConstraintLayout, a
 * cover image, an rvUtils RecyclerView and four TextViews. inflate produces a detached or manually
 * attached root. bind looks up all seven children in field order and stops at the first one that
 * is absent.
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

public final class AlmanacItemCardDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockDaily;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rvUtils;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDailyContent;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvLike;

  /**
   * Only assigns fields; there are no checks here, because bind has already verified each view.
   */
  private AlmanacItemCardDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockDaily, @NonNull ImageView ivCover,
      @NonNull RecyclerView rvUtils, @NonNull TextView tvCardTitle,
      @NonNull TextView tvDailyContent, @NonNull TextView tvDailyTitle, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.blockDaily = blockDaily;
    this.ivCover = ivCover;
    this.rvUtils = rvUtils;
    this.tvCardTitle = tvCardTitle;
    this.tvDailyContent = tvDailyContent;
    this.tvDailyTitle = tvDailyTitle;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a root with no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.almanac_item_card_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardDailyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // blockDaily is found as a descendant, so it is a different view from rootView even though
      // both are ConstraintLayouts.
      id = R.id.blockDaily;
      ConstraintLayout blockDaily = ViewBindings.findChildViewById(rootView, id);
      if (blockDaily == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This binding sets no adapter or layout manager on rvUtils.
      id = R.id.rvUtils;
      RecyclerView rvUtils = ViewBindings.findChildViewById(rootView, id);
      if (rvUtils == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvDailyContent;
      TextView tvDailyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyContent == null) {
        break missingId;
      }

      id = R.id.tvDailyTitle;
      TextView tvDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      // Last check; reaching the return below means all seven views were found.
      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      return new AlmanacItemCardDailyBinding((ConstraintLayout) rootView, blockDaily, ivCover,
          rvUtils, tvCardTitle, tvDailyContent, tvDailyTitle, tvLike);
    }
    // The message carries the resource name of the first missing view, not a list of every missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
