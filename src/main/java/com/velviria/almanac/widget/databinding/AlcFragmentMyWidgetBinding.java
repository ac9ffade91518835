/*
 * Gives typed access to the alc_fragment_my_widget layout, whose root is a MultipleStatusView
 * wrapping a RecyclerView. inflate hands the inflated root to bind. bind finds the RecyclerView by
 * id and exposes the root itself again as statusView, so only the list can be reported missing.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.widget.R;

public final class AlcFragmentMyWidgetBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * rootView and statusView are passed the same object by bind.
   */
  private AlcFragmentMyWidgetBinding(@NonNull MultipleStatusView rootView,
      @NonNull RecyclerView rvList, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentMyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching with addView below means parent only supplies layout params; a
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.alc_fragment_my_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentMyWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // If rvList is absent, this is the id reported below.
      id = R.ViewIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches beneath rootView, so a view that is the root
      // itself is taken by casting, and a non-MultipleStatusView root throws ClassCastException.
      MultipleStatusView statusView = (MultipleStatusView) rootView;

      return new AlcFragmentMyWidgetBinding((MultipleStatusView) rootView, rvList, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
