/*
 * Binds the eleven child views of the base_title_main layout, held in a FrameLayout root, to typed
 * final fields. The inflate overloads inflate that layout and pass the root to bind, which callers
 * may also call directly on a root they already hold. bind checks the views one at a time in a
 * fixed order and stops at the first one it cannot find. It throws with that view's resource name,
 * so no instance exists with an unset field.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.SvgaFixImageView;

public final class BaseTitleMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alcDataArea;

  @NonNull
  public final SvgaFixImageView ivNews;

  @NonNull
  public final SvgaFixImageView ivNotice;

  @NonNull
  public final AppCompatImageView ivToday;

  @NonNull
  public final ConstraintLayout titleAlmanacLayout;

  @NonNull
  public final RelativeLayout titleNewsLayout;

  @NonNull
  public final TextView tvBackHuangLi;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvMinYear;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsLunarDate;

  /**
   * Reached only from bind, after every lookup has returned a view, so none of the arguments can
   * be null.
   */
  private BaseTitleMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout alcDataArea,
      @NonNull SvgaFixImageView ivNews, @NonNull SvgaFixImageView ivNotice,
      @NonNull AppCompatImageView ivToday, @NonNull ConstraintLayout titleAlmanacLayout,
      @NonNull RelativeLayout titleNewsLayout, @NonNull TextView tvBackHuangLi,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvMinYear, @NonNull TextView tvNewsDate,
      @NonNull TextView tvNewsLunarDate) {
    this.rootView = rootView;
    this.alcDataArea = alcDataArea;
    this.ivNews = ivNews;
    this.ivNotice = ivNotice;
    this.ivToday = ivToday;
    this.titleAlmanacLayout = titleAlmanacLayout;
    this.titleNewsLayout = titleNewsLayout;
    this.tvBackHuangLi = tvBackHuangLi;
    this.tvDate = tvDate;
    this.tvMinYear = tvMinYear;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsLunarDate = tvNewsLunarDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the view is
   * added with parent.addView rather than by the inflater.
   */
  @NonNull
  public static BaseTitleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.base_title_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it still identifies the missing view for
    // the message built below the block.
    int id;
    missingId: {
      id = R.ViewIds.alcDataArea;
      LinearLayout alcDataArea = ViewBindings.findChildViewById(rootView, id);
      if (alcDataArea == null) {
        break missingId;
      }

      // The order of these blocks decides which ID is reported; if ivNotice and tvDate are both
      // absent, the loop stops at ivNotice and tvDate is never looked up.
      id = R.ViewIds.ivNews;
      SvgaFixImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.ViewIds.ivNotice;
      SvgaFixImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.ViewIds.ivToday;
      // The result is assigned to an AppCompatImageView, so a view of another class under this ID
      // fails with a ClassCastException instead of reaching the null check.
      AppCompatImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.ViewIds.titleAlmanacLayout;
      ConstraintLayout titleAlmanacLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleAlmanacLayout == null) {
        break missingId;
      }

      id = R.ViewIds.titleNewsLayout;
      RelativeLayout titleNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvBackHuangLi;
      TextView tvBackHuangLi = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHuangLi == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvMinYear;
      TextView tvMinYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMinYear == null) {
        break missingId;
      }

      id = R.ViewIds.tvNewsDate;
      TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvNewsLunarDate;
      TextView tvNewsLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsLunarDate == null) {
        break missingId;
      }

      // Casting the root comes last, so a root that is not a FrameLayout only fails once all
      // eleven children are found.
      return new BaseTitleMainBinding((FrameLayout) rootView, alcDataArea, ivNews, ivNotice, ivToday,
          titleAlmanacLayout, titleNewsLayout, tvBackHuangLi, tvDate, tvMinYear, tvNewsDate,
          tvNewsLunarDate);
    }
    // Converts the ID into its resource name for the message; it runs only when the block was left
    // by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
