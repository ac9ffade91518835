/*
 * Binds the alc_fragment_message layout, a FrameLayout root holding a ListView, a LinearLayout
 * with id alc_message_empty_view and a ProgressBar. inflate builds the view tree without attaching
 * it, optionally adds the root to the parent, and passes it to bind. bind looks up the three
 * children by id and returns a binding with them as public final fields, or throws
 * NullPointerException naming the first id that is missing.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.settings.R;

public final class AlcFragmentMessageBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, so getRoot returns a FrameLayout rather than the LinearLayout
   * of the activity bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView alcBaseListview;

  @NonNull
  public final LinearLayout alcMessageEmptyView;

  @NonNull
  public final ProgressBar alcProgressBar;

  private AlcFragmentMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ListView alcBaseListview, @NonNull LinearLayout alcMessageEmptyView,
      @NonNull ProgressBar alcProgressBar) {
    this.rootView = rootView;
    this.alcBaseListview = alcBaseListview;
    this.alcMessageEmptyView = alcMessageEmptyView;
    this.alcProgressBar = alcProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.alc_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as list view, empty view, progress bar; when more than one is missing, only the
    // first of these is named in the exception.
    missingId: {
      id = R.ViewIds.alc_base_listview;
      ListView alcBaseListview = ViewBindings.findChildViewById(rootView, id);
      if (alcBaseListview == null) {
        break missingId;
      }

      id = R.ViewIds.alc_message_empty_view;
      LinearLayout alcMessageEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (alcMessageEmptyView == null) {
        break missingId;
      }

      // The id keeps the mixed case alc_progressBar, while the field above uses the name
      // alcProgressBar.
      id = R.ViewIds.alc_progressBar;
      ProgressBar alcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (alcProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise ClassCastException.
      return new AlcFragmentMessageBinding((FrameLayout) rootView, alcBaseListview,
          alcMessageEmptyView, alcProgressBar);
    }
    // The missing view's resource name, not its numeric id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
