/*
 * Binds the sticky header row layout lib_adapter_stick_header, a LinearLayout with one header
 * TextView. bind checks that the TextView is present and reuses the root itself as the
 * header-layout field. The binding therefore holds one looked-up child and two references to the
 * same root.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.note.R;

public final class LibAdapterStickHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcListviewHeader;

  /**
   * Refers to the same LinearLayout as rootView, reachable under the root's own ID name.
   */
  @NonNull
  public final LinearLayout alcNoteRvHeaderLayout;

  private LibAdapterStickHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcListviewHeader, @NonNull LinearLayout alcNoteRvHeaderLayout) {
    this.rootView = rootView;
    this.alcListviewHeader = alcListviewHeader;
    this.alcNoteRvHeaderLayout = alcNoteRvHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAdapterStickHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAdapterStickHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when a parent is given; attachToParent then decides
    // whether it is added and requires parent to be non-null.
    View root = inflater.inflate(R.layout.lib_adapter_stick_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAdapterStickHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only ever report alc_listview_header.
    missingId: {
      id = R.ViewIds.alc_listview_header;
      TextView alcListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (alcListviewHeader == null) {
        break missingId;
      }

      // Taken directly from the root instead of looked up; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout alcNoteRvHeaderLayout = (LinearLayout) rootView;

      return new LibAdapterStickHeaderBinding((LinearLayout) rootView, alcListviewHeader,
          alcNoteRvHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
