/*
 * Binds a small utility entry, a LinearLayout root holding an icon ImageView and a name TextView,
 * both required and found once in bind.
 */
package com.velviria.almanac.almanac.databinding;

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

import com.velviria.almanac.almanac.R;

public final class AlmanacItemCardDailyUtilsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvUtilsName;

  private AlmanacItemCardDailyUtilsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvUtilsName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvUtilsName = tvUtilsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardDailyUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardDailyUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens through addView only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.almanac_item_card_daily_utils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardDailyUtilsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivIcon is checked first, so if it is absent the exception names it even when tvUtilsName
      // is missing too.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvUtilsName;
      TextView tvUtilsName = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilsName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AlmanacItemCardDailyUtilsBinding((LinearLayout) rootView, ivIcon, tvUtilsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller must catch that type to
    // handle a layout lacking these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
