/*
 * Binds the views of the alc_item_my_widget layout to typed final fields: a LinearLayout root
 * holding a delete icon, a CornerImageView and two text views. Both inflate overloads end in bind.
 * bind looks each child up by id in a fixed order and throws with the resource name of the first
 * one missing. As a result, a binding object exists only when all four views were found, and
 * callers can use every field without null checks.
 */
package com.velviria.almanac.widget.databinding;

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

import com.velviria.almanac.widget.CornerImageView;
import com.velviria.almanac.widget.R;

public final class AlcItemMyWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CornerImageView ivImage;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvName;

  private AlcItemMyWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull CornerImageView ivImage, @NonNull TextView tvInstall, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvInstall = tvInstall;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcItemMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout params. The
   * root is then added to the parent only when asked. The single-argument overload passes a null
   * parent and never attaches.
   */
  @NonNull
  public static AlcItemMyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_item_my_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcItemMyWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookups run in field order, so the error names the earliest absent view. For example, if
    // both tvInstall and tvName are missing, id last holds R.id.tvInstall and the message names
    // that one.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new AlcItemMyWidgetBinding((LinearLayout) rootView, ivDelete, ivImage, tvInstall,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
