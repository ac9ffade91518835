/*
 * Inflates week item views straight into a required parent and binds to that parent, exposing only
 * a root and no child fields.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcLayoutWeekItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AlcLayoutWeekItemsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutWeekItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the inflated views are placed inside it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind receives the parent, and
    // getRoot returns that container, not the inflated view.
    inflater.inflate(R.layout.alc_layout_week_items, parent);
    return bind(parent);
  }

  @NonNull
  public static AlcLayoutWeekItemsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlcLayoutWeekItemsBinding(rootView);
  }
}
