/*
 * Binds the oms_mmc_webbrowser_yunshi layout, a LinearLayout root with two LinearLayout children
 * vLlAddCard and vLlError, by id lookup. Both inflate overloads call bind, which returns a binding
 * only if both children exist. Otherwise it throws and names the first missing id.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class OmsMmcWebbrowserYunshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vLlAddCard;

  @NonNull
  public final LinearLayout vLlError;

  private OmsMmcWebbrowserYunshiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vLlAddCard, @NonNull LinearLayout vLlError) {
    this.rootView = rootView;
    this.vLlAddCard = vLlAddCard;
    this.vLlError = vLlError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OmsMmcWebbrowserYunshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OmsMmcWebbrowserYunshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The manual addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.oms_mmc_webbrowser_yunshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OmsMmcWebbrowserYunshiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, vLlAddCard then vLlError, so when both are missing the error names
    // vLlAddCard.
    missingId: {
      id = R.id.vLlAddCard;
      LinearLayout vLlAddCard = ViewBindings.findChildViewById(rootView, id);
      if (vLlAddCard == null) {
        break missingId;
      }

      id = R.id.vLlError;
      LinearLayout vLlError = ViewBindings.findChildViewById(rootView, id);
      if (vLlError == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new OmsMmcWebbrowserYunshiBinding((LinearLayout) rootView, vLlAddCard, vLlError);
    }
    // getResourceName turns the failed id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
