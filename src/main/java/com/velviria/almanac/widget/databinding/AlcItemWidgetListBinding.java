/*
 * Binds the alc_item_widget_list layout, a LinearLayout row with a CornerImageView and two text
 * views, to typed fields. Inflation always goes through bind, which checks the three children in
 * order and throws a NullPointerException naming the first absent id. Every field of a binding
 * that gets built is therefore non-null.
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

import com.velviria.almanac.widget.CornerImageView;
import com.velviria.almanac.widget.R;

public final class AlcItemWidgetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  private AlcItemWidgetListBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcItemWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater for layout params only. The root is added with addView
   * afterwards, and only when attachToParent is true.
   */
  @NonNull
  public static AlcItemWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_item_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcItemWidgetListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Order decides which id the error reports. With ivImage present but tvName and tvSelect both
    // gone, id is R.id.tvName when the block is left, and tvSelect is never searched.
    missingId: {
      id = R.id.ivImage;
      CornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, since the layout's root is not
      // checked anywhere else.
      return new AlcItemWidgetListBinding((LinearLayout) rootView, ivImage, tvName, tvSelect);
    }
    // getResourceName turns the int id into its full resource name, so the exception text names
    // the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
