/*
 * Binds alc_fragment_subscription_festival, which holds a RecyclerView and a SmartRefreshLayout
 * under a LinearLayout root. inflate produces the tree and optionally attaches it to parent, then
 * always passes it to bind. bind looks up vRvSubscriptionList before vSrlRefresh and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velviria.almanac.almanac.R;

public final class AlcFragmentSubscriptionFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vRvSubscriptionList;

  @NonNull
  public final SmartRefreshLayout vSrlRefresh;

  private AlcFragmentSubscriptionFestivalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vRvSubscriptionList, @NonNull SmartRefreshLayout vSrlRefresh) {
    this.rootView = rootView;
    this.vRvSubscriptionList = vRvSubscriptionList;
    this.vSrlRefresh = vSrlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentSubscriptionFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and false, so the returned root is
    // detached and has no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentSubscriptionFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_fragment_subscription_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentSubscriptionFestivalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path. The local string below shares the label's name, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.vRvSubscriptionList;
      RecyclerView vRvSubscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (vRvSubscriptionList == null) {
        break missingId;
      }

      id = R.id.vSrlRefresh;
      SmartRefreshLayout vSrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vSrlRefresh == null) {
        break missingId;
      }

      return new AlcFragmentSubscriptionFestivalBinding((LinearLayout) rootView,
          vRvSubscriptionList, vSrlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
