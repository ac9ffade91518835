/*
 * Gives typed access to the two ImageViews of the perpetual_title_bar_right layout, whose root is
 * a LinearLayout. The layout id alc_menu_setting_more maps to the camel-case field
 * alcMenuSettingMore, while vImgBackToToday keeps its id spelling. Either inflate overload or a
 * direct bind call yields a binding that holds both views, or none is created.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class PerpetualTitleBarRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcMenuSettingMore;

  @NonNull
  public final ImageView vImgBackToToday;

  private PerpetualTitleBarRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcMenuSettingMore, @NonNull ImageView vImgBackToToday) {
    this.rootView = rootView;
    this.alcMenuSettingMore = alcMenuSettingMore;
    this.vImgBackToToday = vImgBackToToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerpetualTitleBarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerpetualTitleBarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches only when asked; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.perpetual_title_bar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerpetualTitleBarRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // alc_menu_setting_more is looked up first, so if both views are absent the exception names
    // that one. The resource name comes from the root's own resources.
    missingId: {
      id = R.id.alc_menu_setting_more;
      ImageView alcMenuSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (alcMenuSettingMore == null) {
        break missingId;
      }

      id = R.id.vImgBackToToday;
      ImageView vImgBackToToday = ViewBindings.findChildViewById(rootView, id);
      if (vImgBackToToday == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root.
      return new PerpetualTitleBarRightBinding((LinearLayout) rootView, alcMenuSettingMore,
          vImgBackToToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
