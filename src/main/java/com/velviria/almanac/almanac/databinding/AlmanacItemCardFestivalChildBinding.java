/*
 * View binding for one festival child item: it looks up four required TextViews under a
 * ConstraintLayout root. inflate never passes attach to the inflater and instead adds the root to
 * the parent itself when asked, then delegates to bind. bind checks each id in turn and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class AlmanacItemCardFestivalChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateCount;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so an instance can only come from bind after every view has been found.
   */
  private AlmanacItemCardFestivalChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCover, @NonNull TextView tvDate, @NonNull TextView tvDateCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCover = tvCover;
    this.tvDate = tvDate;
    this.tvDateCount = tvDateCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardFestivalChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardFestivalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false applies the parent's layout params; calling
    // addView with a null parent throws.
    View root = inflater.inflate(R.layout.almanac_item_card_festival_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardFestivalChildBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which id failed.
    int id;
    // A failed lookup breaks to the code after this block, skipping the return.
    missingId: {
      id = R.ViewIds.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvDateCount;
      TextView tvDateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCount == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new AlmanacItemCardFestivalChildBinding((ConstraintLayout) rootView, tvCover, tvDate,
          tvDateCount, tvName);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
