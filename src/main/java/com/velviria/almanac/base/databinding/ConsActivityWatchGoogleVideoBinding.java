/*
 * Binds the root ConstraintLayout of the cons_activity_watch_google_video layout to its progress
 * bar and loading text view. The inflate overloads inflate the layout and hand the root to bind,
 * which looks up both children in a fixed order. Fields are final and set once in the private
 * constructor, so a binding exists only when both views were found.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class ConsActivityWatchGoogleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar GoogleAdProgressBar;

  @NonNull
  public final TextView GoogleAdTvLoading;

  private ConsActivityWatchGoogleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar GoogleAdProgressBar, @NonNull TextView GoogleAdTvLoading) {
    this.rootView = rootView;
    this.GoogleAdProgressBar = GoogleAdProgressBar;
    this.GoogleAdTvLoading = GoogleAdTvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsActivityWatchGoogleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsActivityWatchGoogleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects. Passing parent still gives the root layout params from it.
    View root = inflater.inflate(R.layout.cons_activity_watch_google_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsActivityWatchGoogleVideoBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break the message names that
    // view. For example, if the progress bar is found but the text view is not, id is
    // GoogleAd_tvLoading.
    int id;
    missingId: {
      id = R.id.GoogleAd_progressBar;
      ProgressBar GoogleAdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (GoogleAdProgressBar == null) {
        break missingId;
      }

      id = R.id.GoogleAd_tvLoading;
      TextView GoogleAdTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (GoogleAdTvLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ConsActivityWatchGoogleVideoBinding((ConstraintLayout) rootView,
          GoogleAdProgressBar, GoogleAdTvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
