/*
 * Holds the views of the alc_widget_item_22x2 layout: an SVGAImageView for the item's image and a
 * TextView for its name, under a LinearLayout root. inflate creates the layout, and bind resolves
 * both children by id. A holder exists only when both views are present; a missing one ends in a
 * NullPointerException naming its resource.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.velviria.almanac.widget.R;

public final class AlcWidgetItem22x2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView ivImage;

  @NonNull
  public final TextView tvName;

  private AlcWidgetItem22x2Binding(@NonNull LinearLayout rootView, @NonNull SVGAImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcWidgetItem22x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWidgetItem22x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned view is the item root that bind expects. With
    // attachToParent true, it is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.alc_widget_item_22x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWidgetItem22x2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivImage is checked first, so when both views are missing the error names ivImage.
      id = R.id.ivImage;
      SVGAImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AlcWidgetItem22x2Binding((LinearLayout) rootView, ivImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
