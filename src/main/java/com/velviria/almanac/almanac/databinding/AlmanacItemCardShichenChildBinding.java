/*
 * Inflates the shichen child item layout and keeps direct references to its label container and
 * its two text views, which sit under a FrameLayout root. Both inflate overloads go through bind,
 * which looks up each child by id and fails fast with the missing view's resource name. An
 * instance exists only after all three children are found.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacItemCardShichenChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout shiChenLabel;

  @NonNull
  public final TextView tvLuck;

  @NonNull
  public final TextView tvShiChen;

  /**
   * Private, so bind is the only way to get an instance, and only after every child lookup has
   * succeeded.
   */
  private AlmanacItemCardShichenChildBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout shiChenLabel, @NonNull TextView tvLuck, @NonNull TextView tvShiChen) {
    this.rootView = rootView;
    this.shiChenLabel = shiChenLabel;
    this.tvLuck = tvLuck;
    this.tvShiChen = tvShiChen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardShichenChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardShichenChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching the
    // view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.almanac_item_card_shichen_child, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardShichenChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last id tried names the missing view.
    int id;
    // Example: if the label is found but tvLuck is not, id still holds R.ViewIds.tvLuck when the
    // break fires, so the thrown message names tvLuck.
    missingId: {
      id = R.ViewIds.shiChenLabel;
      LinearLayout shiChenLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiChenLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvLuck;
      TextView tvLuck = ViewBindings.findChildViewById(rootView, id);
      if (tvLuck == null) {
        break missingId;
      }

      id = R.ViewIds.tvShiChen;
      TextView tvShiChen = ViewBindings.findChildViewById(rootView, id);
      if (tvShiChen == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new AlmanacItemCardShichenChildBinding((FrameLayout) rootView, shiChenLabel, tvLuck,
          tvShiChen);
    }
    // Turns the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
