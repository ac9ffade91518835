/*
 * Wraps the view tree of the alc_activity_zeri_detail_main layout so callers reach its home frame
 * and toolbar through typed fields instead of repeated lookups. Callers either inflate the layout,
 * which builds the tree and then hands it to bind, or call bind directly on a tree they already
 * have. bind checks home first, then toolbar, and throws a NullPointerException naming the first
 * id it cannot find, so a returned binding always holds both views.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcActivityZeriDetailMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout home;

  @NonNull
  public final Toolbar toolbar;

  private AlcActivityZeriDetailMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout home, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.home = home;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityZeriDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityZeriDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so the parent only supplies layout parameters, and the root is
    // attached by hand below; parent must therefore not be null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.alc_activity_zeri_detail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityZeriDetailMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.ViewIds.home;
      FrameLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AlcActivityZeriDetailMainBinding((LinearLayout) rootView, home, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
