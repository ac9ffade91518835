/*
 * Binds five required child views of the base_title_tongsheng layout, held in a FrameLayout root,
 * to typed final fields. Both inflate overloads inflate that layout and hand the root to bind,
 * which callers may also call directly. bind looks the views up in a fixed order and throws with
 * the resource name of the first one it cannot find, so a returned binding never has a null field.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.SvgaFixImageView;

public final class BaseTitleTongshengBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SvgaFixImageView ivAdvert;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final ConstraintLayout titleAlmanacLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvUser;

  /**
   * Private; only bind calls it, and only after all five lookups have succeeded.
   */
  private BaseTitleTongshengBinding(@NonNull FrameLayout rootView,
      @NonNull SvgaFixImageView ivAdvert, @NonNull ImageView ivToday,
      @NonNull ConstraintLayout titleAlmanacLayout, @NonNull AppCompatTextView tvDate,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivAdvert = ivAdvert;
    this.ivToday = ivToday;
    this.titleAlmanacLayout = titleAlmanacLayout;
    this.tvDate = tvDate;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleTongshengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since the root is attached by
   * parent.addView.
   */
  @NonNull
  public static BaseTitleTongshengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_title_tongsheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleTongshengBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID last tried is still set when a break leaves it.
    int id;
    missingId: {
      // Runs in this order; if ivToday and tvUser are both missing, the exception names ivToday
      // and tvUser is never looked up.
      id = R.ViewIds.ivAdvert;
      SvgaFixImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.ViewIds.ivToday;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.ViewIds.titleAlmanacLayout;
      ConstraintLayout titleAlmanacLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleAlmanacLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child is found, so a missing child is reported
      // before a root of the wrong type.
      return new BaseTitleTongshengBinding((FrameLayout) rootView, ivAdvert, ivToday,
          titleAlmanacLayout, tvDate, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
