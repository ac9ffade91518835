/*
 * Binds an item layout made of an ImageView and a TextView inside a LinearLayout root. bind looks
 * up those two children by id and reuses the root itself for alcYueliAdLl, so that field and
 * getRoot return the same object. inflate creates the tree and hands it to bind. A missing child
 * ends in a NullPointerException that names its resource.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCalendarYueliAdItemBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcYueliAdColseImg;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout alcYueliAdLl;

  @NonNull
  public final TextView alcYueliAdTv;

  private AlcCalendarYueliAdItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcYueliAdColseImg, @NonNull LinearLayout alcYueliAdLl,
      @NonNull TextView alcYueliAdTv) {
    this.rootView = rootView;
    this.alcYueliAdColseImg = alcYueliAdColseImg;
    this.alcYueliAdLl = alcYueliAdLl;
    this.alcYueliAdTv = alcYueliAdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCalendarYueliAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarYueliAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the LinearLayout root, not the parent, reaches bind and can
    // serve as alcYueliAdLl.
    View root = inflater.inflate(R.layout.alc_calendar_yueli_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarYueliAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.alc_yueli_ad_colse_img;
      ImageView alcYueliAdColseImg = ViewBindings.findChildViewById(rootView, id);
      if (alcYueliAdColseImg == null) {
        break missingId;
      }

      // The root layout itself serves as the ad container
      LinearLayout alcYueliAdLl = (LinearLayout) rootView;

      // id is reassigned only here, after the root cast. A missing alc_yueli_ad_tv is reported
      // under its own name, while a root that is not a LinearLayout fails earlier with a
      // ClassCastException.
      id = R.ViewIds.alc_yueli_ad_tv;
      TextView alcYueliAdTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYueliAdTv == null) {
        break missingId;
      }

      return new AlcCalendarYueliAdItemBinding((LinearLayout) rootView, alcYueliAdColseImg,
          alcYueliAdLl, alcYueliAdTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
