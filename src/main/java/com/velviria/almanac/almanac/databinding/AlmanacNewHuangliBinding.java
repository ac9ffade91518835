/*
 * Binds the almanac_new_huangli layout, a FrameLayout root with a mask image, a tear image and a
 * PageWidget, to final fields. Inflation goes through bind, which resolves the three children in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.view.huangli.PageWidget;

public final class AlmanacNewHuangliBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView blockVipMask;

  @NonNull
  public final ImageView ivTear;

  @NonNull
  public final PageWidget pageWidget;

  private AlmanacNewHuangliBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView blockVipMask, @NonNull ImageView ivTear,
      @NonNull PageWidget pageWidget) {
    this.rootView = rootView;
    this.blockVipMask = blockVipMask;
    this.ivTear = ivTear;
    this.pageWidget = pageWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacNewHuangliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacNewHuangliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.almanac_new_huangli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacNewHuangliBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that after a break it holds the missing view's id. If
    // only ivTear is absent, the lookups stop there and pageWidget is never searched.
    missingId:
    {
      id = R.ViewIds.blockVipMask;
      AppCompatImageView blockVipMask = ViewBindings.findChildViewById(rootView, id);
      if (blockVipMask == null) {
        break missingId;
      }

      id = R.ViewIds.ivTear;
      ImageView ivTear = ViewBindings.findChildViewById(rootView, id);
      if (ivTear == null) {
        break missingId;
      }

      id = R.ViewIds.pageWidget;
      PageWidget pageWidget = ViewBindings.findChildViewById(rootView, id);
      if (pageWidget == null) {
        break missingId;
      }

      return new AlmanacNewHuangliBinding((FrameLayout) rootView, blockVipMask, ivTear, pageWidget);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
