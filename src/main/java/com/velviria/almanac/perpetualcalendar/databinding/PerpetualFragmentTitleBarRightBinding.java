/*
 * Binds perpetual_fragment_title_bar_right, a LinearLayout holding two ImageViews for the
 * settings-more and today menu icons. Inflation produces the tree and passes it to bind. bind
 * looks up alc_menu_setting_more and then alc_menu_today, and a missing one causes a
 * NullPointerException that names it. A root that is not a LinearLayout fails at the cast, which
 * runs only after both icons are found.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class PerpetualFragmentTitleBarRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcMenuSettingMore;

  @NonNull
  public final ImageView alcMenuToday;

  private PerpetualFragmentTitleBarRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcMenuSettingMore, @NonNull ImageView alcMenuToday) {
    this.rootView = rootView;
    this.alcMenuSettingMore = alcMenuSettingMore;
    this.alcMenuToday = alcMenuToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerpetualFragmentTitleBarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerpetualFragmentTitleBarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root is what bind casts; the parent gets it through
    // addView only on request.
    View root = inflater.inflate(R.layout.perpetual_fragment_title_bar_right, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerpetualFragmentTitleBarRightBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // If both icons are absent, the message names alc_menu_setting_more, because it is tried first
    // and the block is left at once.
    missingId: {
      id = R.ViewIds.alc_menu_setting_more;
      ImageView alcMenuSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (alcMenuSettingMore == null) {
        break missingId;
      }

      id = R.ViewIds.alc_menu_today;
      ImageView alcMenuToday = ViewBindings.findChildViewById(rootView, id);
      if (alcMenuToday == null) {
        break missingId;
      }

      // Both icons are non-null here, so the only remaining failure is the LinearLayout cast.
      return new PerpetualFragmentTitleBarRightBinding((LinearLayout) rootView, alcMenuSettingMore,
          alcMenuToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
