/*
 * Gives typed access to a card whose root LinearLayout contains two required TextViews. inflate
 * creates the view tree without letting the inflater attach it, optionally adds it to the parent,
 * then passes the root to bind. bind looks up both text views and builds the binding only when
 * both exist.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCardShenshaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcCardShenshaContentSha;

  @NonNull
  public final TextView alcCardShenshaContentShen;

  private AlcCardShenshaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcCardShenshaContentSha, @NonNull TextView alcCardShenshaContentShen) {
    this.rootView = rootView;
    this.alcCardShenshaContentSha = alcCardShenshaContentSha;
    this.alcCardShenshaContentShen = alcCardShenshaContentShen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardShenshaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardShenshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the card root; any
    // attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.alc_card_shensha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardShenshaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.ViewIds.alc_card_shensha_content_sha;
      TextView alcCardShenshaContentSha = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShenshaContentSha == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shensha_content_shen;
      TextView alcCardShenshaContentShen = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShenshaContentShen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is changed to another view type.
      return new AlcCardShenshaBinding((LinearLayout) rootView, alcCardShenshaContentSha,
          alcCardShenshaContentShen);
    }
    // Example: if the first view is found but the second is not, id is
    // alc_card_shensha_content_shen and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
