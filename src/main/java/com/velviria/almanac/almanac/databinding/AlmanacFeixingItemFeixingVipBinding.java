/*
 * Holds four JiuGongView references for year, month, day and hour found in the
 * almanac_feixing_item_feixing_vip layout, plus its ConstraintLayout root. inflate creates the
 * view tree and delegates to bind. bind searches for the four children in the order day, hour,
 * month, year. It constructs the holder only once all four are present, and otherwise throws
 * naming the missing ID.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.widget.JiuGongView;

public final class AlmanacFeixingItemFeixingVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JiuGongView gongDay;

  @NonNull
  public final JiuGongView gongHour;

  @NonNull
  public final JiuGongView gongMonth;

  @NonNull
  public final JiuGongView gongYear;

  /**
   * Arguments arrive in the order bind looks them up: day, hour, month, year.
   */
  private AlmanacFeixingItemFeixingVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull JiuGongView gongDay, @NonNull JiuGongView gongHour,
      @NonNull JiuGongView gongMonth, @NonNull JiuGongView gongYear) {
    this.rootView = rootView;
    this.gongDay = gongDay;
    this.gongHour = gongHour;
    this.gongMonth = gongMonth;
    this.gongYear = gongYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacFeixingItemFeixingVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacFeixingItemFeixingVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.almanac_feixing_item_feixing_vip, parent, false);
    // parent is only touched when attachToParent is true, so the one-argument inflate passes null
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacFeixingItemFeixingVipBinding bind(@NonNull View rootView) {
    int id;
    // If several views are missing, only the first in lookup order is reported; with gongHour and
    // gongYear both absent, the message names gongHour.
    missingId: {
      id = R.ViewIds.gongDay;
      JiuGongView gongDay = ViewBindings.findChildViewById(rootView, id);
      if (gongDay == null) {
        break missingId;
      }

      id = R.ViewIds.gongHour;
      JiuGongView gongHour = ViewBindings.findChildViewById(rootView, id);
      if (gongHour == null) {
        break missingId;
      }

      id = R.ViewIds.gongMonth;
      JiuGongView gongMonth = ViewBindings.findChildViewById(rootView, id);
      if (gongMonth == null) {
        break missingId;
      }

      id = R.ViewIds.gongYear;
      JiuGongView gongYear = ViewBindings.findChildViewById(rootView, id);
      if (gongYear == null) {
        break missingId;
      }

      // The root cast happens last, after all four lookups succeeded.
      return new AlmanacFeixingItemFeixingVipBinding((ConstraintLayout) rootView, gongDay, gongHour,
          gongMonth, gongYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
