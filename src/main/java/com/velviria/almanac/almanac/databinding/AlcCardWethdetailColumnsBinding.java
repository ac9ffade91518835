/*
 * Wraps the alc_card_wethdetail_columns layout: a LinearLayout root holding one ImageView and two
 * TextViews, which bind looks up in that order. inflate builds the views and passes the root to
 * bind. The first missing id is reported by resource name in a NullPointerException; otherwise the
 * three references and the root are kept for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcCardWethdetailColumnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcCardWethColumnsImageIcon;

  @NonNull
  public final TextView alcCardWethColumnsTextDay;

  @NonNull
  public final TextView alcCardWethColumnsTextTemp;

  private AlcCardWethdetailColumnsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcCardWethColumnsImageIcon,
      @NonNull TextView alcCardWethColumnsTextDay, @NonNull TextView alcCardWethColumnsTextTemp) {
    this.rootView = rootView;
    this.alcCardWethColumnsImageIcon = alcCardWethColumnsImageIcon;
    this.alcCardWethColumnsTextDay = alcCardWethColumnsTextDay;
    this.alcCardWethColumnsTextTemp = alcCardWethColumnsTextTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardWethdetailColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardWethdetailColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; a true
    // attachToParent with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.alc_card_wethdetail_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardWethdetailColumnsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids here use underscores while fields use camel case; each field is its id with the
      // underscores dropped and each following letter upper-cased, e.g.
      // alc_card_weth_columns_text_day becomes alcCardWethColumnsTextDay.
      id = R.ViewIds.alc_card_weth_columns_image_icon;
      ImageView alcCardWethColumnsImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (alcCardWethColumnsImageIcon == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_weth_columns_text_day;
      TextView alcCardWethColumnsTextDay = ViewBindings.findChildViewById(rootView, id);
      if (alcCardWethColumnsTextDay == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_weth_columns_text_temp;
      TextView alcCardWethColumnsTextTemp = ViewBindings.findChildViewById(rootView, id);
      if (alcCardWethColumnsTextTemp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new AlcCardWethdetailColumnsBinding((LinearLayout) rootView,
          alcCardWethColumnsImageIcon, alcCardWethColumnsTextDay, alcCardWethColumnsTextTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
