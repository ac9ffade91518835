/*
 * Binds the almanac_yuyin_list layout, a LinearLayout root with a load-more container, a
 * SubscribeRecyclerView and an included failure layout. inflate builds the tree and passes the
 * root to bind. bind finds the three children in order and stops at the first missing one with a
 * NullPointerException naming its id. The failure layout is not exposed as a view: its root is
 * handed to AlcLayoutCoreFailBinding.bind, and the field keeps that nested binding, so the
 * include's own children are reached through it.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.databinding.AlcLayoutCoreFailBinding;
import com.velviria.almanac.base.view.SubscribeRecyclerView;
import com.velviria.almanac.base.view.recyclerview.LoadMoreRecyclerViewContainer;

public final class AlmanacYuyinListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecyclerViewContainer almanacYuyinLoadMoreContainer;

  @NonNull
  public final SubscribeRecyclerView almanacYuyinLoadMoreRecyclerview;

  /**
   * Holds the nested binding built from the included layout's root, not the view itself.
   */
  @NonNull
  public final AlcLayoutCoreFailBinding almanacYuyinLoadMoreReloadLay;

  private AlmanacYuyinListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecyclerViewContainer almanacYuyinLoadMoreContainer,
      @NonNull SubscribeRecyclerView almanacYuyinLoadMoreRecyclerview,
      @NonNull AlcLayoutCoreFailBinding almanacYuyinLoadMoreReloadLay) {
    this.rootView = rootView;
    this.almanacYuyinLoadMoreContainer = almanacYuyinLoadMoreContainer;
    this.almanacYuyinLoadMoreRecyclerview = almanacYuyinLoadMoreRecyclerview;
    this.almanacYuyinLoadMoreReloadLay = almanacYuyinLoadMoreReloadLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacYuyinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacYuyinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation; true with a null parent throws there.
    View root = inflater.inflate(R.layout.almanac_yuyin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacYuyinListBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.ViewIds.almanac_yuyin_load_more_container;
      LoadMoreRecyclerViewContainer almanacYuyinLoadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinLoadMoreContainer == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_yuyin_load_more_recyclerview;
      SubscribeRecyclerView almanacYuyinLoadMoreRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinLoadMoreRecyclerview == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_yuyin_load_more_reload_lay;
      // Found as a plain View because only its root is needed to build the nested binding below.
      // The null check still comes first, so a missing include is reported under this id.
      View almanacYuyinLoadMoreReloadLay = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinLoadMoreReloadLay == null) {
        break missingId;
      }
      // Wraps the found root in the include's own binding; this runs after the null check, so that
      // bind never receives null.
      AlcLayoutCoreFailBinding binding_almanacYuyinLoadMoreReloadLay = AlcLayoutCoreFailBinding.bind(almanacYuyinLoadMoreReloadLay);

      return new AlmanacYuyinListBinding((LinearLayout) rootView, almanacYuyinLoadMoreContainer,
          almanacYuyinLoadMoreRecyclerview, binding_almanacYuyinLoadMoreReloadLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
