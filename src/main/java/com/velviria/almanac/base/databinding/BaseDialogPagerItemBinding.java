/*
 * Binds the base_dialog_pager_item layout, a LinearLayout root holding one ImageView, by id
 * lookup. The inflate overloads end in bind, which fails with a NullPointerException naming the
 * ivImage id if that view is absent.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class BaseDialogPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private BaseDialogPagerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the block is left with id set to R.id.ivImage, so the error names that
    // view.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new BaseDialogPagerItemBinding((LinearLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
