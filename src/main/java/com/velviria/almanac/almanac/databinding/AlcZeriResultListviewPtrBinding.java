/*
 * Binds a FrameLayout screen that holds a ListView inside a SwipeRefreshLayout-based
 * pull-to-refresh area, exposing both views as non-null fields. inflate creates the view tree
 * without attaching it, optionally adds it to the parent, then calls bind. bind finds the list
 * first and then the refresh layout, and throws naming the first id it cannot find, so a returned
 * binding always has both views.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcZeriResultListviewPtrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView alcBaseListview;

  @NonNull
  public final SwipeRefreshLayout alcBaseSwipelayout;

  private AlcZeriResultListviewPtrBinding(@NonNull FrameLayout rootView,
      @NonNull ListView alcBaseListview, @NonNull SwipeRefreshLayout alcBaseSwipelayout) {
    this.rootView = rootView;
    this.alcBaseListview = alcBaseListview;
    this.alcBaseSwipelayout = alcBaseSwipelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultListviewPtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcZeriResultListviewPtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the result; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alc_zeri_result_listview_ptr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultListviewPtrBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.alc_base_listview;
      ListView alcBaseListview = ViewBindings.findChildViewById(rootView, id);
      if (alcBaseListview == null) {
        break missingId;
      }

      id = R.id.alc_base_swipelayout;
      SwipeRefreshLayout alcBaseSwipelayout = ViewBindings.findChildViewById(rootView, id);
      if (alcBaseSwipelayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new AlcZeriResultListviewPtrBinding((FrameLayout) rootView, alcBaseListview,
          alcBaseSwipelayout);
    }
    // Resolves the failing id to its resource name, for example one ending in alc_base_swipelayout
    // when only the list view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
