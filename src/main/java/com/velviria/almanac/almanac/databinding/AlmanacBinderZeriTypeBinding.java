/*
 * Binds a layout consisting only of an AppCompatTextView. The root doubles as the label, so bind
 * performs a null check and a cast and never searches children.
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

public final class AlmanacBinderZeriTypeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView; the layout has no child views.
   */
  @NonNull
  public final AppCompatTextView tvLabel;

  private AlmanacBinderZeriTypeBinding(@NonNull AppCompatTextView rootView,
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
  public static AlmanacBinderZeriTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderZeriTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the label itself, not the parent, is what gets bound; it is added
    // to the parent afterwards if requested.
    View root = inflater.inflate(R.layout.almanac_binder_zeri_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBinderZeriTypeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, hence this check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    AppCompatTextView tvLabel = (AppCompatTextView) rootView;

    return new AlmanacBinderZeriTypeBinding((AppCompatTextView) rootView, tvLabel);
  }
}
