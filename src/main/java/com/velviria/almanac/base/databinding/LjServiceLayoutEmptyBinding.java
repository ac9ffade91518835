/*
 * Binds the ConstraintLayout root of the lj_service_layout_empty layout to an ImageView and two
 * TextViews, and also exposes the root itself as vLlBaseEmpty. bind resolves the image first,
 * takes the root as vLlBaseEmpty without a lookup, then resolves the message and retry text views.
 * Any missing child stops bind with a NullPointerException that names it, so callers never see a
 * binding with a null field.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class LjServiceLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vIvBaseEmpty;

  @NonNull
  public final ConstraintLayout vLlBaseEmpty;

  @NonNull
  public final TextView vTvBaseEmptyMsg;

  @NonNull
  public final TextView vTvBaseEmptyRetry;

  private LjServiceLayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vIvBaseEmpty, @NonNull ConstraintLayout vLlBaseEmpty,
      @NonNull TextView vTvBaseEmptyMsg, @NonNull TextView vTvBaseEmptyRetry) {
    this.rootView = rootView;
    this.vIvBaseEmpty = vIvBaseEmpty;
    this.vLlBaseEmpty = vLlBaseEmpty;
    this.vTvBaseEmptyMsg = vTvBaseEmptyMsg;
    this.vTvBaseEmptyRetry = vTvBaseEmptyRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LjServiceLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LjServiceLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs. attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.lj_service_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LjServiceLayoutEmptyBinding bind(@NonNull View rootView) {
    // Example: if only vTvBaseEmptyRetry is absent, id holds R.id.vTvBaseEmptyRetry at the break,
    // and the message ends with that ID's resource name.
    int id;
    missingId: {
      id = R.id.vIvBaseEmpty;
      ImageView vIvBaseEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vIvBaseEmpty == null) {
        break missingId;
      }

      // There is no lookup here because vLlBaseEmpty is the root, so it can never be missing. The
      // cast throws ClassCastException if the root is not a ConstraintLayout. id still holds the
      // image's ID, and that lookup has already succeeded.
      ConstraintLayout vLlBaseEmpty = (ConstraintLayout) rootView;

      id = R.id.vTvBaseEmptyMsg;
      TextView vTvBaseEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (vTvBaseEmptyMsg == null) {
        break missingId;
      }

      id = R.id.vTvBaseEmptyRetry;
      TextView vTvBaseEmptyRetry = ViewBindings.findChildViewById(rootView, id);
      if (vTvBaseEmptyRetry == null) {
        break missingId;
      }

      // vLlBaseEmpty and the rootView argument are the same object, so getRoot and vLlBaseEmpty
      // return the same view.
      return new LjServiceLayoutEmptyBinding((ConstraintLayout) rootView, vIvBaseEmpty, vLlBaseEmpty,
          vTvBaseEmptyMsg, vTvBaseEmptyRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
