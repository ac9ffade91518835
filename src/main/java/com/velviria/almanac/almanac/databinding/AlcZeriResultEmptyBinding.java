/*
 * Gives typed access to the alc_zeri_result_empty layout, whose LinearLayout root holds one
 * TextView. Both inflate overloads build the view tree and pass its root to bind. bind looks the
 * TextView up and throws a NullPointerException naming its id when it is absent. Otherwise it
 * hands the views to the private constructor, the only place the fields are set.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcZeriResultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind stores the root itself here, so this field and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout alcBaseEmptyview;

  @NonNull
  public final TextView alcZeriResultEmptyTips;

  private AlcZeriResultEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcBaseEmptyview, @NonNull TextView alcZeriResultEmptyTips) {
    this.rootView = rootView;
    this.alcBaseEmptyview = alcBaseEmptyview;
    this.alcZeriResultEmptyTips = alcZeriResultEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcZeriResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching is done by the addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.alc_zeri_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultEmptyBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the given view is not a LinearLayout.
      LinearLayout alcBaseEmptyview = (LinearLayout) rootView;

      id = R.id.alc_zeri_result_empty_tips;
      TextView alcZeriResultEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultEmptyTips == null) {
        break missingId;
      }

      return new AlcZeriResultEmptyBinding((LinearLayout) rootView, alcBaseEmptyview,
          alcZeriResultEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
