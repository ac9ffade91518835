/*
 * Binds alc_fragment_recommend. After inflation, bind finds the RecyclerView list, the empty-state
 * TextView and the SmartRefreshLayout by id and keeps them beside the LinearLayout root. Every
 * view is required. The lookups run in the order rvList, tvEmpty, vSrlRefresh and stop at the
 * first miss, which becomes a NullPointerException carrying that view's resource name.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velviria.almanac.almanac.R;

public final class AlcFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final SmartRefreshLayout vSrlRefresh;

  private AlcFragmentRecommendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvEmpty, @NonNull SmartRefreshLayout vSrlRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.vSrlRefresh = vSrlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can still build layout params from
    // it, while addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.alc_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.vSrlRefresh;
      SmartRefreshLayout vSrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vSrlRefresh == null) {
        break missingId;
      }

      return new AlcFragmentRecommendBinding((LinearLayout) rootView, rvList, tvEmpty, vSrlRefresh);
    }
    // getResourceName turns the failing int id into its full resource name for the message. For
    // example, a layout without vSrlRefresh yields a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
