/*
 * Wraps the alc_card_today_festival layout, a LinearLayout root with one RecyclerView found by id.
 * inflate creates the views and hands the root to bind, which fails with a NullPointerException
 * naming the id if the list is missing.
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

import com.velviria.almanac.almanac.R;

public final class AlcCardTodayFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vRvFestivalList;

  private AlcCardTodayFestivalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vRvFestivalList) {
    this.rootView = rootView;
    this.vRvFestivalList = vRvFestivalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardTodayFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardTodayFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind; attaching happens
    // on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.alc_card_today_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardTodayFestivalBinding bind(@NonNull View rootView) {
    // With one required view the check is inline rather than a labeled block, but the failure
    // message is built the same way.
    int id = R.ViewIds.vRvFestivalList;
    RecyclerView vRvFestivalList = ViewBindings.findChildViewById(rootView, id);
    if (vRvFestivalList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AlcCardTodayFestivalBinding((LinearLayout) rootView, vRvFestivalList);
  }
}
