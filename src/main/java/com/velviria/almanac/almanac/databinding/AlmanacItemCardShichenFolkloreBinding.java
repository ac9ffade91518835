/*
 * Binds the folklore layout, whose root view is itself the single bound TextView, so rootView and
 * tvFolklore refer to the same object. inflate follows the same inflate-then-optionally-attach
 * pattern as the other view bindings and then calls bind.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.almanac.R;

public final class AlmanacItemCardShichenFolkloreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFolklore;

  private AlmanacItemCardShichenFolkloreBinding(@NonNull TextView rootView,
      @NonNull TextView tvFolklore) {
    this.rootView = rootView;
    this.tvFolklore = tvFolklore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardShichenFolkloreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardShichenFolkloreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.almanac_item_card_shichen_folklore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardShichenFolkloreBinding bind(@NonNull View rootView) {
    // No child lookup happens here that could report a missing view, so a null root is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView.
    TextView tvFolklore = (TextView) rootView;

    return new AlmanacItemCardShichenFolkloreBinding((TextView) rootView, tvFolklore);
  }
}
