/*
 * Binds a guide layout whose FrameLayout root holds two ImageViews and a ClipView, and exposes
 * them as final fields. inflate inflates the layout and passes the root to bind. bind finds the
 * three children in turn and calls the private constructor only if all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.guide.ClipView;
import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCalendarGuideCardLayoutBinding implements ViewBinding{
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alcCalendarGuideCardDownImage;

  @NonNull
  public final ImageView alcCalendarGuideCardUpImage;

  @NonNull
  public final ClipView alcGuideClipview;

  private AlcCalendarGuideCardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView alcCalendarGuideCardDownImage,
      @NonNull ImageView alcCalendarGuideCardUpImage, @NonNull ClipView alcGuideClipview) {
    this.rootView = rootView;
    this.alcCalendarGuideCardDownImage = alcCalendarGuideCardDownImage;
    this.alcCalendarGuideCardUpImage = alcCalendarGuideCardUpImage;
    this.alcGuideClipview = alcGuideClipview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCalendarGuideCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarGuideCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching, if asked for, happens afterwards, so
    // bind still receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.alc_calendar_guide_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarGuideCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If alc_calendar_guide_card_down_image is absent, the block is left with id still set to it.
    // The error then names that view, and the up image and ClipView are never searched.
    missingId: {
      id = R.ViewIds.alc_calendar_guide_card_down_image;
      ImageView alcCalendarGuideCardDownImage = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarGuideCardDownImage == null) {
        break missingId;
      }

      id = R.ViewIds.alc_calendar_guide_card_up_image;
      ImageView alcCalendarGuideCardUpImage = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarGuideCardUpImage == null) {
        break missingId;
      }

      id = R.ViewIds.alc_guide_clipview;
      ClipView alcGuideClipview = ViewBindings.findChildViewById(rootView, id);
      if (alcGuideClipview == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; any other type throws
      // ClassCastException here.
      return new AlcCalendarGuideCardLayoutBinding((FrameLayout) rootView,
          alcCalendarGuideCardDownImage, alcCalendarGuideCardUpImage, alcGuideClipview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
