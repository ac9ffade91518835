/*
 * Binds a small layout that pairs an ImageView with a title TextView under a LinearLayout root.
 * inflate inflates the layout and hands its root to bind. bind finds alc_card_ad_img, then
 * alc_card_ad_title_tv, and builds the binding only when both exist; otherwise it throws, naming
 * the one that is absent.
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

public final class AlcCardAdImageViewBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcCardAdImg;

  @NonNull
  public final TextView alcCardAdTitleTv;

  private AlcCardAdImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcCardAdImg, @NonNull TextView alcCardAdTitleTv) {
    this.rootView = rootView;
    this.alcCardAdImg = alcCardAdImg;
    this.alcCardAdTitleTv = alcCardAdTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardAdImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardAdImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters. With attachToParent true it
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.alc_card_ad_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardAdImageViewBinding bind(@NonNull View rootView) {
    int id;
    // If the image is present but the title is missing, the second check breaks out with id set to
    // alc_card_ad_title_tv, and that name goes into the exception message.
    missingId: {
      id = R.ViewIds.alc_card_ad_img;
      ImageView alcCardAdImg = ViewBindings.findChildViewById(rootView, id);
      if (alcCardAdImg == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_ad_title_tv;
      TextView alcCardAdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alcCardAdTitleTv == null) {
        break missingId;
      }

      return new AlcCardAdImageViewBinding((LinearLayout) rootView, alcCardAdImg, alcCardAdTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
