/*
 * View binding for the LuoPan purchase layout: bind looks up two text buttons, two images and the
 * RecyclerCoverFlow by id, and fails with the name of the first missing id. contentView is the
 * root LinearLayout itself, not a child, so getRoot() and contentView return the same view.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import recycler.coverflow.RecyclerCoverFlow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class ActivityLuoPanBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivLuoPanAll;

  @NonNull
  public final RecyclerCoverFlow rvLuoPan;

  private ActivityLuoPanBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnVip, @NonNull LinearLayout contentView, @NonNull ImageView ivCompass,
      @NonNull ImageView ivLuoPanAll, @NonNull RecyclerCoverFlow rvLuoPan) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnVip = btnVip;
    this.contentView = contentView;
    this.ivCompass = ivCompass;
    this.ivLuoPanAll = ivLuoPanAll;
    this.rvLuoPan = rvLuoPan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuoPanBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuoPanBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and added by hand, so the parent still supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_luo_pan_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuoPanBuyBinding bind(@NonNull View rootView) {
    // The root doubles as contentView, so the cast runs before any lookup and fails at once if the
    // root is not a LinearLayout.
    LinearLayout contentView = (LinearLayout) rootView;

    int id;
    // Lookups run in field order and stop at the first null; id is set before each one, so it
    // names the view that was missing.
    missingId: {
      id = R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnVip;
      TextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.ivCompass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.ivLuoPanAll;
      ImageView ivLuoPanAll = ViewBindings.findChildViewById(rootView, id);
      if (ivLuoPanAll == null) {
        break missingId;
      }

      id = R.id.rvLuoPan;
      RecyclerCoverFlow rvLuoPan = ViewBindings.findChildViewById(rootView, id);
      if (rvLuoPan == null) {
        break missingId;
      }

      // Reached only when all five views were found, so every field is non-null.
      return new ActivityLuoPanBuyBinding((LinearLayout) rootView, btnBuy, btnVip, contentView,
          ivCompass, ivLuoPanAll, rvLuoPan);
    }
    // The message gives the resource name, such as package:id/btnBuy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
