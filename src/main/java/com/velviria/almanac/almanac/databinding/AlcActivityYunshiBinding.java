/*
 * Binds R.layout.alc_activity_yunshi, exposing its content frame and its BaseTopView under a
 * LinearLayout root. bind either returns a binding with both views present or throws, naming the
 * first missing one.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.widget.BaseTopView;

public final class AlcActivityYunshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vFrameContent;

  @NonNull
  public final BaseTopView vTopbar;

  private AlcActivityYunshiBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vFrameContent, @NonNull BaseTopView vTopbar) {
    this.rootView = rootView;
    this.vFrameContent = vFrameContent;
    this.vTopbar = vTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityYunshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityYunshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and adding the view by hand keeps the returned root the
    // layout's own; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.alc_activity_yunshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityYunshiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // vFrameContent is checked before vTopbar, which decides which id the exception reports when
      // both are absent.
      id = R.id.vFrameContent;
      FrameLayout vFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (vFrameContent == null) {
        break missingId;
      }

      id = R.id.vTopbar;
      BaseTopView vTopbar = ViewBindings.findChildViewById(rootView, id);
      if (vTopbar == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after both children are found.
      return new AlcActivityYunshiBinding((LinearLayout) rootView, vFrameContent, vTopbar);
    }
    // Only reachable through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
