/*
 * Binds an empty-state layout to typed fields: an ImageView, two TextViews, and the root
 * LinearLayout exposed a second time under its own field. inflate creates the view from resources
 * and delegates to bind, and bind either returns a fully filled binding or throws. The order of
 * the lookups in bind decides which id the error reports when several are absent.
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

public final class AlcYunshiEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcCardYunshiAddImg;

  @NonNull
  public final TextView alcCardYunshiExplainText;

  @NonNull
  public final TextView alcCardYunshiLoadingText;

  @NonNull
  public final LinearLayout alcCardYunshiNullLayout;

  private AlcYunshiEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcCardYunshiAddImg, @NonNull TextView alcCardYunshiExplainText,
      @NonNull TextView alcCardYunshiLoadingText,
      @NonNull LinearLayout alcCardYunshiNullLayout) {
    this.rootView = rootView;
    this.alcCardYunshiAddImg = alcCardYunshiAddImg;
    this.alcCardYunshiExplainText = alcCardYunshiExplainText;
    this.alcCardYunshiLoadingText = alcCardYunshiLoadingText;
    this.alcCardYunshiNullLayout = alcCardYunshiNullLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcYunshiEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcYunshiEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view rather than the parent, so bind
    // receives the layout's own root. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.alc_yunshi_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcYunshiEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    missingId: {
      id = R.id.alc_card_yunshi_add_img;
      // The generic lookup casts to the declared type, so a child with the right id but another
      // class throws ClassCastException, not the missing-view error.
      ImageView alcCardYunshiAddImg = ViewBindings.findChildViewById(rootView, id);
      if (alcCardYunshiAddImg == null) {
        break missingId;
      }

      id = R.id.alc_card_yunshi_explain_text;
      TextView alcCardYunshiExplainText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardYunshiExplainText == null) {
        break missingId;
      }

      id = R.id.alc_card_yunshi_loading_text;
      TextView alcCardYunshiLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardYunshiLoadingText == null) {
        break missingId;
      }

      // Taken after the three lookups, so a missing child is reported before a wrongly typed root
      // is found.
      LinearLayout alcCardYunshiNullLayout = (LinearLayout) rootView;

      return new AlcYunshiEmptyViewBinding((LinearLayout) rootView, alcCardYunshiAddImg,
          alcCardYunshiExplainText, alcCardYunshiLoadingText, alcCardYunshiNullLayout);
    }
    // Example: if the image and explain text resolve but the loading text does not, id still
    // equals R.id.alc_card_yunshi_loading_text and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
