/*
 * Gives typed access to the alc_zeri_result_error layout, a LinearLayout root holding one
 * ImageView. inflate creates the tree and delegates to bind, which resolves the ImageView by id.
 * If it cannot be found, bind reports it by resource name in a NullPointerException; otherwise it
 * builds the binding through the private constructor.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcZeriResultErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root, not a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout alcBaseErrorview;

  @NonNull
  public final ImageView alcZeriResultErrorUpdate;

  private AlcZeriResultErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcBaseErrorview, @NonNull ImageView alcZeriResultErrorUpdate) {
    this.rootView = rootView;
    this.alcBaseErrorview = alcBaseErrorview;
    this.alcZeriResultErrorUpdate = alcZeriResultErrorUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcZeriResultErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent contributes only layout parameters; a true
    // attachToParent with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.alc_zeri_result_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultErrorBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      LinearLayout alcBaseErrorview = (LinearLayout) rootView;

      id = R.id.alc_zeri_result_error_update;
      // findChildViewById is generic, so if the view under this id is not an ImageView the
      // assignment throws ClassCastException instead of reaching the null check.
      ImageView alcZeriResultErrorUpdate = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultErrorUpdate == null) {
        break missingId;
      }

      return new AlcZeriResultErrorBinding((LinearLayout) rootView, alcBaseErrorview,
          alcZeriResultErrorUpdate);
    }
    // Reached only by the break above, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
