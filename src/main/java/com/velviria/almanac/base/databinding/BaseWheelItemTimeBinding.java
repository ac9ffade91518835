/*
 * Binds the base_wheel_item_time layout, whose root is itself a TextView and is exposed twice: as
 * the root through getRoot and as tvText. No child lookups are done.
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

public final class BaseWheelItemTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private BaseWheelItemTimeBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWheelItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWheelItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since it is attached by addView.
    View root = inflater.inflate(R.layout.base_wheel_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWheelItemTimeBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException on a null root instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the text view.
    TextView tvText = (TextView) rootView;

    // Both constructor arguments are the same object, so changes made through tvText show on
    // getRoot().
    return new BaseWheelItemTimeBinding((TextView) rootView, tvText);
  }
}
