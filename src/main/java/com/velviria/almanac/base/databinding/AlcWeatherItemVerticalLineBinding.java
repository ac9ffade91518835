/*
 * Wraps the alc_weather_item_vertical_line layout, whose root is itself a single TextView, so
 * callers get typed access to it without any lookup. Both inflate overloads funnel into bind,
 * which casts the root rather than searching its children.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.base.R;

public final class AlcWeatherItemVerticalLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView alcCardVerticalLine;

  private AlcWeatherItemVerticalLineBinding(@NonNull TextView rootView,
      @NonNull TextView alcCardVerticalLine) {
    this.rootView = rootView;
    this.alcCardVerticalLine = alcCardVerticalLine;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcWeatherItemVerticalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWeatherItemVerticalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // the view is added afterwards by addView, and with attachToParent true a null parent makes
    // that call throw.
    View root = inflater.inflate(R.layout.alc_weather_item_vertical_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWeatherItemVerticalLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and alcCardVerticalLine are the same object; a root that is not a TextView fails
    // here with ClassCastException.
    TextView alcCardVerticalLine = (TextView) rootView;

    return new AlcWeatherItemVerticalLineBinding((TextView) rootView, alcCardVerticalLine);
  }
}
