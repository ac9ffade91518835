/*
 * Gives typed access to the alc_weather_item_vertical_line_gray layout, which consists of one
 * TextView serving as both the root and alcCardVerticalLine. The single-argument inflate delegates
 * to the three-argument one, which in turn delegates to bind.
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

public final class AlcWeatherItemVerticalLineGrayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView alcCardVerticalLine;

  private AlcWeatherItemVerticalLineGrayBinding(@NonNull TextView rootView,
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
  public static AlcWeatherItemVerticalLineGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWeatherItemVerticalLineGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand means the parent's layout params are applied
    // to root without the inflater attaching it; root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_weather_item_vertical_line_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWeatherItemVerticalLineGrayBinding bind(@NonNull View rootView) {
    // An explicit check is needed because @NonNull is not enforced at runtime; the exception names
    // the offending argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens: the root itself becomes alcCardVerticalLine, and a non-TextView root
    // throws ClassCastException.
    TextView alcCardVerticalLine = (TextView) rootView;

    return new AlcWeatherItemVerticalLineGrayBinding((TextView) rootView, alcCardVerticalLine);
  }
}
