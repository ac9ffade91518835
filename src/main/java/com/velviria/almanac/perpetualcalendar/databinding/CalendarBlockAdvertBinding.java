/*
 * Wraps a layout whose root is a FrameLayout with no child views bound, so callers reach any
 * content in it only through getRoot.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarBlockAdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CalendarBlockAdvertBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBlockAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBlockAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards lets the parent supply layout params without
    // adding the view before the caller asks.
    View root = inflater.inflate(R.layout.calendar_block_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBlockAdvertBinding bind(@NonNull View rootView) {
    // With nothing to look up, this is the only guard against a null root, which would otherwise
    // be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new CalendarBlockAdvertBinding((FrameLayout) rootView);
  }
}
