/*
 * Binds the festival-list layout to typed fields: a LinearLayout root holding an empty-state
 * TextView, a RecyclerView and a SmartRefreshLayout. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required child by id. It then builds an immutable
 * holder, or throws naming the first child it could not find.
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

import com.velviria.almanac.almanac.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AlcFragmentFestivalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RecyclerView vRvList;

  @NonNull
  public final SmartRefreshLayout vSrlRefresh;

  private AlcFragmentFestivalListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmpty, @NonNull RecyclerView vRvList,
      @NonNull SmartRefreshLayout vSrlRefresh) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.vRvList = vRvList;
    this.vSrlRefresh = vSrlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentFestivalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentFestivalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and attaching is done
    // by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.alc_fragment_festival_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentFestivalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the null check, so a break leaves id naming the first
    // missing view. Lookups run in the order tvEmpty, vRvList, vSrlRefresh.
    missingId: {
      id = R.ViewIds.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.vRvList;
      RecyclerView vRvList = ViewBindings.findChildViewById(rootView, id);
      if (vRvList == null) {
        break missingId;
      }

      id = R.ViewIds.vSrlRefresh;
      SmartRefreshLayout vSrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vSrlRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AlcFragmentFestivalListBinding((LinearLayout) rootView, tvEmpty, vRvList,
          vSrlRefresh);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
