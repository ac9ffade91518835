/*
 * Wraps a loading list item, a LinearLayout root that holds one progress bar. inflate builds the
 * view and bind resolves the progress bar, so a returned binding has it set.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcJokeRecyclerItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar alcJokeLoading;

  private AlcJokeRecyclerItemLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar alcJokeLoading) {
    this.rootView = rootView;
    this.alcJokeLoading = alcJokeLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcJokeRecyclerItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcJokeRecyclerItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes layout params, and
    // the add happens just below when requested.
    View root = inflater.inflate(R.layout.alc_joke_recycler_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcJokeRecyclerItemLoadingBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block; the one lookup either yields the
    // progress bar or throws straight away.
    int id = R.ViewIds.alc_joke_loading;
    ProgressBar alcJokeLoading = ViewBindings.findChildViewById(rootView, id);
    if (alcJokeLoading == null) {
      // The message carries the resource name of the missing id, pointing to the layout entry that
      // no longer matches this binding.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AlcJokeRecyclerItemLoadingBinding((LinearLayout) rootView, alcJokeLoading);
  }
}
