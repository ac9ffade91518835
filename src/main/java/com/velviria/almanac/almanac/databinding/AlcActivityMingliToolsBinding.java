/*
 * Binds R.layout.alc_activity_mingli_tools. inflate builds the tree and bind wraps it, requiring a
 * FrameLayout with id home below a LinearLayout root.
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

public final class AlcActivityMingliToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alcHomeLl;

  @NonNull
  public final FrameLayout home;

  private AlcActivityMingliToolsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcHomeLl, @NonNull FrameLayout home) {
    this.rootView = rootView;
    this.alcHomeLl = alcHomeLl;
    this.home = home;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityMingliToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityMingliToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned root the layout's own, never
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_activity_mingli_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityMingliToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up: it is cast and stored as both rootView and alcHomeLl, so a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout alcHomeLl = (LinearLayout) rootView;

      id = R.id.home;
      FrameLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      return new AlcActivityMingliToolsBinding((LinearLayout) rootView, alcHomeLl, home);
    }
    // Reached only when home is missing, since it is the single lookup; the message names it by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
