/*
 * Binds a layout whose root is a single AppCompatTextView. The root and the label are the same
 * view, so bind only checks for null and casts, with no child lookup.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.almanac.R;

public final class AlmanacBinderZeriHolidayBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Holds the same object as rootView, because the label is the layout root.
   */
  @NonNull
  public final AppCompatTextView tvLabel;

  private AlmanacBinderZeriHolidayBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBinderZeriHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderZeriHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the label itself, then adds it to
    // the parent explicitly when asked.
    View root = inflater.inflate(R.layout.almanac_binder_zeri_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBinderZeriHolidayBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so an explicit check gives a named exception instead of
    // a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView tvLabel = (AppCompatTextView) rootView;

    return new AlmanacBinderZeriHolidayBinding((AppCompatTextView) rootView, tvLabel);
  }
}
