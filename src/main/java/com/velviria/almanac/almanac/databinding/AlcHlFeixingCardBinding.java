/*
 * Binds alc_hl_feixing_card, whose LinearLayout root must contain a FrameLayout child with id
 * alc_feixing_card. inflate builds the tree and may attach it, then bind finds that single child
 * and throws a NullPointerException naming the id if it is absent.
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

public final class AlcHlFeixingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout alcFeixingCard;

  private AlcHlFeixingCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout alcFeixingCard) {
    this.rootView = rootView;
    this.alcFeixingCard = alcFeixingCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHlFeixingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHlFeixingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_hl_feixing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHlFeixingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child to check, the break path can only ever report alc_feixing_card.
      id = R.id.alc_feixing_card;
      FrameLayout alcFeixingCard = ViewBindings.findChildViewById(rootView, id);
      if (alcFeixingCard == null) {
        break missingId;
      }

      // The FrameLayout stored here is a child distinct from the root; callers reach the root
      // itself through getRoot.
      return new AlcHlFeixingCardBinding((LinearLayout) rootView, alcFeixingCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
