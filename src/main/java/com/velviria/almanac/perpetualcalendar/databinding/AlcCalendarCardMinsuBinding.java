/*
 * Binds a card layout that holds a RecyclerView, a TextView and an EmptyAndLoadView under a
 * LinearLayout root, and keeps each one in a final field so callers do not look them up again. An
 * instance comes from inflate, which inflates the layout and passes the root to bind, or from
 * calling bind on a view that is already inflated. bind is the only caller of the private
 * constructor, so a binding exists only when every required child was found.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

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

import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.widget.EmptyAndLoadView;

public final class AlcCalendarCardMinsuBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvZiXun;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final EmptyAndLoadView vEmptyBox;

  private AlcCalendarCardMinsuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvZiXun,
      @NonNull TextView tv1, @NonNull EmptyAndLoadView vEmptyBox) {
    this.rootView = rootView;
    this.rvZiXun = rvZiXun;
    this.tv1 = tv1;
    this.vEmptyBox = vEmptyBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCalendarCardMinsuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarCardMinsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only so the root gets layout parameters that suit it. Attaching
    // is done separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alc_calendar_card_minsu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarCardMinsuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing and the block is left, id still
    // names that view. Lookups run in the order written, so the first missing view is the one
    // reported.
    missingId: {
      id = R.ViewIds.rvZiXun;
      RecyclerView rvZiXun = ViewBindings.findChildViewById(rootView, id);
      if (rvZiXun == null) {
        break missingId;
      }

      id = R.ViewIds.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.ViewIds.vEmptyBox;
      EmptyAndLoadView vEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyBox == null) {
        break missingId;
      }

      return new AlcCalendarCardMinsuBinding((LinearLayout) rootView, rvZiXun, tv1, vEmptyBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
