/*
 * Wraps the alc_activity_order layout, a FrameLayout root holding one OrderRecyclerView from the
 * app's own view package, and keeps both in final fields. Creation always goes through bind,
 * either directly or from inflate after inflation and optional attachment to a parent. bind checks
 * the one required child and builds the instance through the private constructor. The instance
 * holds no other state.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.view.OrderRecyclerView;

public final class AlcActivityOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OrderRecyclerView alcOrderList;

  private AlcActivityOrderBinding(@NonNull FrameLayout rootView,
      @NonNull OrderRecyclerView alcOrderList) {
    this.rootView = rootView;
    this.alcOrderList = alcOrderList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes layout params. The literal false keeps the inflater from
    // attaching, so the conditional addView below is the single place the root joins the parent.
    View root = inflater.inflate(R.layout.alc_activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityOrderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.alc_order_list;
      // The child must be an OrderRecyclerView. A plain RecyclerView under this id would pass the
      // null check but fail the implicit cast on assignment.
      OrderRecyclerView alcOrderList = ViewBindings.findChildViewById(rootView, id);
      if (alcOrderList == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or a ClassCastException is thrown.
      return new AlcActivityOrderBinding((FrameLayout) rootView, alcOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
