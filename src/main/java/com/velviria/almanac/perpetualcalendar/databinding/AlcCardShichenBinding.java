/*
 * Holds typed references to a card's root LinearLayout and its two required TextViews. Callers
 * either inflate the layout, which creates the tree and calls bind, or call bind on an existing
 * tree. Both paths end in bind, which either returns a binding with both views set or throws.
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

public final class AlcCardShichenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcCardShichenContentText;

  @NonNull
  public final TextView alcCardTitleText;

  private AlcCardShichenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcCardShichenContentText, @NonNull TextView alcCardTitleText) {
    this.rootView = rootView;
    this.alcCardShichenContentText = alcCardShichenContentText;
    this.alcCardTitleText = alcCardTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardShichenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardShichenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself; when attachToParent is true
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.alc_card_shichen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardShichenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.ViewIds.alc_card_shichen_content_text;
      TextView alcCardShichenContentText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenContentText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_title_text;
      TextView alcCardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardTitleText == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, so neither field can be null.
      return new AlcCardShichenBinding((LinearLayout) rootView, alcCardShichenContentText,
          alcCardTitleText);
    }
    // If the second view is missing, id was last set to alc_card_title_text and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
