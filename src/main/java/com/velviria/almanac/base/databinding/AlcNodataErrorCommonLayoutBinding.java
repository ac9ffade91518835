/*
 * Binds a LinearLayout layout holding one image view and one text view. inflate creates the layout
 * and forwards its root to bind. bind resolves both children by id and builds the holder, or
 * throws with the resource name of the first id it fails to find.
 */
package com.velviria.almanac.base.databinding;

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

import com.velviria.almanac.base.R;

public final class AlcNodataErrorCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcCommonNoDataIv;

  @NonNull
  public final TextView alcCommonNoDataTv;

  private AlcNodataErrorCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcCommonNoDataIv, @NonNull TextView alcCommonNoDataTv) {
    this.rootView = rootView;
    this.alcCommonNoDataIv = alcCommonNoDataIv;
    this.alcCommonNoDataTv = alcCommonNoDataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcNodataErrorCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcNodataErrorCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens only through the addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.alc_nodata_error_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcNodataErrorCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is resolved before the text, which fixes which id the exception names when both
      // are absent.
      id = R.ViewIds.alc_common_no_data_iv;
      ImageView alcCommonNoDataIv = ViewBindings.findChildViewById(rootView, id);
      if (alcCommonNoDataIv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_common_no_data_tv;
      TextView alcCommonNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (alcCommonNoDataTv == null) {
        break missingId;
      }

      return new AlcNodataErrorCommonLayoutBinding((LinearLayout) rootView, alcCommonNoDataIv,
          alcCommonNoDataTv);
    }
    // Reached only by a break out of the labelled block. The label and this local share the name
    // missingId but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
