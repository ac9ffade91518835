/*
 * Binds a LinearLayout menu holding two text views and exposes them as final fields. inflate
 * creates the layout and forwards its root to bind. bind finds both text views by id and fails
 * fast with the missing id's resource name if either is absent.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcLuopanMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcZeriLlyJi;

  @NonNull
  public final TextView alcZeriLlyYi;

  private AlcLuopanMainMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView alcZeriLlyJi,
      @NonNull TextView alcZeriLlyYi) {
    this.rootView = rootView;
    this.alcZeriLlyJi = alcZeriLlyJi;
    this.alcZeriLlyYi = alcZeriLlyYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLuopanMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLuopanMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. The explicit addView then
    // honours attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.alc_luopan_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLuopanMainMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ji view is checked before the yi view, so when both are missing the exception names
      // the ji id.
      id = R.ViewIds.alc_zeri_lly_ji;
      TextView alcZeriLlyJi = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriLlyJi == null) {
        break missingId;
      }

      id = R.ViewIds.alc_zeri_lly_yi;
      TextView alcZeriLlyYi = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriLlyYi == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new AlcLuopanMainMenuBinding((LinearLayout) rootView, alcZeriLlyJi, alcZeriLlyYi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
