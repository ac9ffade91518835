/*
 * Binds a layout whose root is itself the week pager, so the binding holds one ViewPager under two
 * names and makes no child lookups.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcFragmentWeekBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager alcCalendarWeekViewpager;

  private AlcFragmentWeekBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager alcCalendarWeekViewpager) {
    this.rootView = rootView;
    this.alcCalendarWeekViewpager = alcCalendarWeekViewpager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_fragment_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentWeekBinding bind(@NonNull View rootView) {
    // No child lookup runs here to dereference rootView, so without this check a null root would
    // be stored silently in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and alcCalendarWeekViewpager are the same object; the cast throws
    // ClassCastException if the inflated root is not a ViewPager.
    ViewPager view = (ViewPager) rootView;
    return new AlcFragmentWeekBinding(view, view);
  }
}
