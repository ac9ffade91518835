/*
 * Binds the almanac_zeri_nodata_item layout, a LinearLayout containing an ImageView and a
 * TextView, to typed fields. inflate inflates the layout and hands the root to bind, which finds
 * the image first and then the text and throws on the first one missing. The root is stored both
 * as rootView and as alcZeshiNodataLayout.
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

public final class AlmanacZeriNodataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcCommonNoDataIv;

  @NonNull
  public final TextView alcCommonNoDataTv;

  /**
   * Holds the same object as rootView, since both are set from one cast in bind.
   */
  @NonNull
  public final LinearLayout alcZeshiNodataLayout;

  private AlmanacZeriNodataItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcCommonNoDataIv, @NonNull TextView alcCommonNoDataTv,
      @NonNull LinearLayout alcZeshiNodataLayout) {
    this.rootView = rootView;
    this.alcCommonNoDataIv = alcCommonNoDataIv;
    this.alcCommonNoDataTv = alcCommonNoDataTv;
    this.alcZeshiNodataLayout = alcZeshiNodataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacZeriNodataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacZeriNodataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.almanac_zeri_nodata_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacZeriNodataItemBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed; if the image is present but the text
    // is not, the message names alc_common_no_data_tv.
    int id;
    missingId: {
      id = R.ViewIds.alc_common_no_data_iv;
      ImageView alcCommonNoDataIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alcCommonNoDataIv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_common_no_data_tv;
      TextView alcCommonNoDataTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alcCommonNoDataTv == null) {
        break missingId;
      }

      // Runs only after both children are found; a root of another type throws ClassCastException.
      LinearLayout alcZeshiNodataLayout = (LinearLayout) rootView;

      return new AlmanacZeriNodataItemBinding(alcZeshiNodataLayout, alcCommonNoDataIv,
          alcCommonNoDataTv, alcZeshiNodataLayout);
    }
    // Builds the error text from the resource name of whichever id was being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
