/*
 * Wraps the alc_activity_joke_more layout, a FrameLayout root holding one RecyclerView, and gives
 * callers the root and that list through fields instead of id lookups. The short inflate overload
 * delegates to the full one. The full one inflates without attaching, adds the root to the parent
 * itself when asked, and then hands the root to bind. bind resolves the single child view and
 * either returns a new binding or throws naming the missing id.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcActivityJokeMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView alcCardJokeRecyclerview;

  private AlcActivityJokeMoreBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView alcCardJokeRecyclerview) {
    this.rootView = rootView;
    this.alcCardJokeRecyclerview = alcCardJokeRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityJokeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityJokeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as letting the
    // inflater attach. The returned root is still the layout's own root, which bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.alc_activity_joke_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityJokeMoreBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.alc_card_joke_recyclerview;
      // The lookup searches under rootView. If a view with this id exists but is not a
      // RecyclerView, the generic result fails its cast here with ClassCastException.
      RecyclerView alcCardJokeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (alcCardJokeRecyclerview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new AlcActivityJokeMoreBinding((FrameLayout) rootView, alcCardJokeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
