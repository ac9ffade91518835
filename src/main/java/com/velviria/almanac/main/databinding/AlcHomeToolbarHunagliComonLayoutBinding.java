/*
 * Binds the views of the alc_home_toolbar_hunagli_comon_layout resource: a LinearLayout root
 * holding a message frame with an icon and point text, plus two image buttons. inflate hands the
 * inflated root to bind, which requires all five looked-up children and throws with the resource
 * name of the first missing ID. The root itself is exposed twice, through getRoot and as
 * alcCalendarToobarDateLl.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class AlcHomeToolbarHunagliComonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the root to it rather than looking up a child, so
   * changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout alcCalendarToobarDateLl;

  @NonNull
  public final FrameLayout alcHomeHlMessage;

  @NonNull
  public final ImageView alcHomeHlMessageIv;

  @NonNull
  public final TextView alcHomeHlMessagePoint;

  @NonNull
  public final ImageButton alcHomeHlShareBtn;

  @NonNull
  public final ImageButton alcHomeHlTodayBtn;

  /**
   * Private; only bind calls it, passing the root for both rootView and alcCalendarToobarDateLl.
   */
  private AlcHomeToolbarHunagliComonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcCalendarToobarDateLl, @NonNull FrameLayout alcHomeHlMessage,
      @NonNull ImageView alcHomeHlMessageIv, @NonNull TextView alcHomeHlMessagePoint,
      @NonNull ImageButton alcHomeHlShareBtn, @NonNull ImageButton alcHomeHlTodayBtn) {
    this.rootView = rootView;
    this.alcCalendarToobarDateLl = alcCalendarToobarDateLl;
    this.alcHomeHlMessage = alcHomeHlMessage;
    this.alcHomeHlMessageIv = alcHomeHlMessageIv;
    this.alcHomeHlMessagePoint = alcHomeHlMessagePoint;
    this.alcHomeHlShareBtn = alcHomeHlShareBtn;
    this.alcHomeHlTodayBtn = alcHomeHlTodayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHomeToolbarHunagliComonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHomeToolbarHunagliComonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alc_home_toolbar_hunagli_comon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHomeToolbarHunagliComonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the failed lookup's ID for the message built after the block. For
    // example, if alc_home_hl_share_btn is missing, four lookups run and the message names that
    // ID.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout alcCalendarToobarDateLl = (LinearLayout) rootView;
      id = R.ViewIds.alc_home_hl_message;
      FrameLayout alcHomeHlMessage = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlMessage == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_message_iv;
      ImageView alcHomeHlMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlMessageIv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_message_point;
      TextView alcHomeHlMessagePoint = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlMessagePoint == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_share_btn;
      ImageButton alcHomeHlShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlShareBtn == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_today_btn;
      ImageButton alcHomeHlTodayBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlTodayBtn == null) {
        break missingId;
      }

      return new AlcHomeToolbarHunagliComonLayoutBinding((LinearLayout) rootView,
          alcCalendarToobarDateLl, alcHomeHlMessage, alcHomeHlMessageIv, alcHomeHlMessagePoint,
          alcHomeHlShareBtn, alcHomeHlTodayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
