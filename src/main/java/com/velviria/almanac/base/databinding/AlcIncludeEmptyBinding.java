/*
 * Binds the empty-state include layout's root LinearLayout to its tip image and tip text views.
 * inflate builds the layout and passes the root to bind. bind looks up the image first and the
 * text second, and returns a binding only when both exist; otherwise it throws, naming the first
 * missing id.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcIncludeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vImgTip;

  @NonNull
  public final TextView vTvTipText;

  private AlcIncludeEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView vImgTip,
      @NonNull TextView vTvTipText) {
    this.rootView = rootView;
    this.vImgTip = vImgTip;
    this.vTvTipText = vTvTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcIncludeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcIncludeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params for root, while attaching is done
    // only by the addView below. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.alc_include_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcIncludeEmptyBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // If vImgTip is found but vTvTipText is not, the second break runs with id set to
    // R.id.vTvTipText, so the error message names the text view. If vImgTip is missing, the text
    // view is never looked up.
    missingId: {
      id = R.id.vImgTip;
      ImageView vImgTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vImgTip == null) {
        break missingId;
      }

      id = R.id.vTvTipText;
      TextView vTvTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vTvTipText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new AlcIncludeEmptyBinding((LinearLayout) rootView, vImgTip, vTvTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
