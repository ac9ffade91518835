/*
 * Binds the alc_common_recycler_layout tree, treated as a LinearLayout root, to three typed
 * fields: a LoadMoreRecyclerViewContainer, a RefreshLayout and a SubscribeRecyclerView. inflate
 * creates the tree and passes its root to bind, which looks the three views up in that order. bind
 * builds the instance only if all three are present, and otherwise throws a NullPointerException
 * naming the first absent id.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.SubscribeRecyclerView;
import com.velviria.almanac.base.view.recyclerview.LoadMoreRecyclerViewContainer;
import com.talvavan.pay.refresh.RefreshLayout;

public final class AlcCommonRecyclerLayoutBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecyclerViewContainer alcCommonLoadMore;

  @NonNull
  public final RefreshLayout alcCommonLoadMoreRefresh;

  @NonNull
  public final SubscribeRecyclerView alcCommonRecyclerView;

  private AlcCommonRecyclerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecyclerViewContainer alcCommonLoadMore,
      @NonNull RefreshLayout alcCommonLoadMoreRefresh,
      @NonNull SubscribeRecyclerView alcCommonRecyclerView) {
    this.rootView = rootView;
    this.alcCommonLoadMore = alcCommonLoadMore;
    this.alcCommonLoadMoreRefresh = alcCommonLoadMoreRefresh;
    this.alcCommonRecyclerView = alcCommonRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCommonRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. Without a parent, the root's layout params are not resolved, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCommonRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // still returning the inflated root.
    View root = inflater.inflate(R.layout.alc_common_recycler_layout, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCommonRecyclerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup starts from the root, so every view only has to sit somewhere below it, however
    // deeply the three are nested inside one another.
    missingId: {
      id = R.id.alc_common_load_more;
      // The generic lookup result is cast on assignment. A view with this id but a different class
      // throws ClassCastException here.
      LoadMoreRecyclerViewContainer alcCommonLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (alcCommonLoadMore == null) {
        break missingId;
      }

      id = R.id.alc_common_load_more_refresh;
      RefreshLayout alcCommonLoadMoreRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alcCommonLoadMoreRefresh == null) {
        break missingId;
      }

      id = R.id.alc_common_recycler_view;
      SubscribeRecyclerView alcCommonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alcCommonRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three views exist. The LinearLayout cast is the last check.
      return new AlcCommonRecyclerLayoutBinding((LinearLayout) rootView, alcCommonLoadMore,
          alcCommonLoadMoreRefresh, alcCommonRecyclerView);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
