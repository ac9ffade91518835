/*
 * Binds R.layout.alc_activity_zeri_collect, holding a FrameLayout with id home and a Toolbar under
 * a LinearLayout root. bind verifies both before construction, so neither field can be null.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcActivityZeriCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout home;

  @NonNull
  public final Toolbar toolbar;

  private AlcActivityZeriCollectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout home,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.home = home;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityZeriCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityZeriCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the result the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_activity_zeri_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityZeriCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // home is checked first, so it is the one reported if both views are absent.
      id = R.id.home;
      FrameLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the appcompat Toolbar; a view of another type with this id fails the assignment
      // with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AlcActivityZeriCollectBinding((LinearLayout) rootView, home, toolbar);
    }
    // Only reached by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
