/*
 * Wraps the almanac_binder_huangli_detailed_shichen layout, a FrameLayout holding a single text
 * view, tvShiChen. The inflate overloads feed bind, which looks that view up by id. If the view is
 * absent, bind throws a NullPointerException whose message carries the id's resource name.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacBinderHuangliDetailedShichenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvShiChen;

  private AlmanacBinderHuangliDetailedShichenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvShiChen) {
    this.rootView = rootView;
    this.tvShiChen = tvShiChen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBinderHuangliDetailedShichenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderHuangliDetailedShichenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.almanac_binder_huangli_detailed_shichen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBinderHuangliDetailedShichenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tvShiChen;
      AppCompatTextView tvShiChen = ViewBindings.findChildViewById(rootView, id);
      if (tvShiChen == null) {
        break missingId;
      }

      // This line is reached only when tvShiChen was found. The root must be a FrameLayout, or the
      // cast throws ClassCastException.
      return new AlmanacBinderHuangliDetailedShichenBinding((FrameLayout) rootView, tvShiChen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
