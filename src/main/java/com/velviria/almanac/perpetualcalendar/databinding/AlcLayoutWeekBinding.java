/*
 * Binds a layout whose root is a WeekLayout, returning that same view both from getRoot and as
 * alcWeekLayout, with no child lookups.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.view.WeekLayout;

public final class AlcLayoutWeekBinding implements ViewBinding {
  @NonNull
  private final WeekLayout rootView;

  @NonNull
  public final WeekLayout alcWeekLayout;

  private AlcLayoutWeekBinding(@NonNull WeekLayout rootView, @NonNull WeekLayout alcWeekLayout) {
    this.rootView = rootView;
    this.alcWeekLayout = alcWeekLayout;
  }

  @Override
  @NonNull
  public WeekLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLayoutWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_layout_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutWeekBinding bind(@NonNull View rootView) {
    // No lookup would dereference rootView, so without this check a null would be stored in both
    // fields instead of failing at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields; it throws ClassCastException if the inflated root is some other
    // view type.
    WeekLayout view = (WeekLayout) rootView;
    return new AlcLayoutWeekBinding(view, view);
  }
}
