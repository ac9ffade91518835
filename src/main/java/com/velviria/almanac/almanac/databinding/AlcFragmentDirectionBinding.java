/*
 * Binds the alc_fragment_direction layout, whose root is a ConstraintLayout, to a LinearLayout and
 * a ResizableImageView. inflate creates the tree and hands its root to bind. bind looks up
 * vFlAdView and then vRimgUp by id and throws a NullPointerException with the first missing id's
 * resource name, so a returned binding always has both fields set.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.ResizableImageView;

public final class AlcFragmentDirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vFlAdView;

  @NonNull
  public final ResizableImageView vRimgUp;

  private AlcFragmentDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vFlAdView, @NonNull ResizableImageView vRimgUp) {
    this.rootView = rootView;
    this.vFlAdView = vFlAdView;
    this.vRimgUp = vRimgUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. With attachToParent true it is added to parent
    // next, so parent may not be null in that case.
    View root = inflater.inflate(R.layout.alc_fragment_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentDirectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.ViewIds.vFlAdView;
      LinearLayout vFlAdView = ViewBindings.findChildViewById(rootView, id);
      if (vFlAdView == null) {
        break missingId;
      }

      id = R.ViewIds.vRimgUp;
      ResizableImageView vRimgUp = ViewBindings.findChildViewById(rootView, id);
      if (vRimgUp == null) {
        break missingId;
      }

      // Both lookups have passed by here. The root cast to ConstraintLayout can still fail with
      // ClassCastException if the layout's top view is another type.
      return new AlcFragmentDirectionBinding((ConstraintLayout) rootView, vFlAdView, vRimgUp);
    }
    // Resolving the name only on failure keeps the successful path free of resource lookups. The
    // name identifies which of the two ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
