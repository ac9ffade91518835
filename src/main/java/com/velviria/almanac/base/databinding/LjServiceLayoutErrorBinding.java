/*
 * Binds the ConstraintLayout root of the lj_service_layout_error layout to an ImageView, a message
 * TextView and a retry TextView, and also exposes the root as vLlBaseError. The inflate overloads
 * produce the root and pass it to bind, which checks the three children in order and aliases the
 * root in between. The first missing child ends bind with a NullPointerException carrying its
 * resource name, so a binding is returned only when all three exist.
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

public final class LjServiceLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vIvBaseError;

  @NonNull
  public final ConstraintLayout vLlBaseError;

  @NonNull
  public final TextView vTvBaseErrorMsg;

  @NonNull
  public final TextView vTvBaseErrorRetry;

  private LjServiceLayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vIvBaseError, @NonNull ConstraintLayout vLlBaseError,
      @NonNull TextView vTvBaseErrorMsg, @NonNull TextView vTvBaseErrorRetry) {
    this.rootView = rootView;
    this.vIvBaseError = vIvBaseError;
    this.vLlBaseError = vLlBaseError;
    this.vTvBaseErrorMsg = vTvBaseErrorMsg;
    this.vTvBaseErrorRetry = vTvBaseErrorRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LjServiceLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LjServiceLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root. attachToParent true with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.lj_service_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LjServiceLayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vIvBaseError;
      ImageView vIvBaseError = ViewBindings.findChildViewById(rootView, id);
      if (vIvBaseError == null) {
        break missingId;
      }

      // vLlBaseError is the root itself rather than a child, so no null check is needed. A root
      // that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout vLlBaseError = (ConstraintLayout) rootView;

      id = R.id.vTvBaseErrorMsg;
      TextView vTvBaseErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (vTvBaseErrorMsg == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.vTvBaseErrorRetry. The earlier checks have already
      // passed, so the message names the retry view.
      id = R.id.vTvBaseErrorRetry;
      TextView vTvBaseErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (vTvBaseErrorRetry == null) {
        break missingId;
      }

      // vLlBaseError and getRoot refer to the same ConstraintLayout instance.
      return new LjServiceLayoutErrorBinding((ConstraintLayout) rootView, vIvBaseError, vLlBaseError,
          vTvBaseErrorMsg, vTvBaseErrorRetry);
    }
    // Reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
