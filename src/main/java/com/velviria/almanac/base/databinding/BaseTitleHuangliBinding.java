/*
 * Binds the eleven child views of the base_title_huangli layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate methods end in bind, and bind also accepts a
 * root that was inflated elsewhere. bind looks up each view by ID in a fixed order and throws at
 * the first one it cannot find, so any instance it returns has every field set.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.SvgaFixImageView;

public final class BaseTitleHuangliBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alcDataArea;

  @NonNull
  public final SvgaFixImageView ivAdvert;

  @NonNull
  public final SvgaFixImageView ivNews;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleAlmanacLayout;

  @NonNull
  public final RelativeLayout titleNewsLayout;

  @NonNull
  public final TextView tvBackHuangLi;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsLunarDate;

  @NonNull
  public final ImageView yunshiChangeIv;

  private BaseTitleHuangliBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout alcDataArea,
      @NonNull SvgaFixImageView ivAdvert, @NonNull SvgaFixImageView ivNews,
      @NonNull ImageView ivToday, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleAlmanacLayout, @NonNull RelativeLayout titleNewsLayout,
      @NonNull TextView tvBackHuangLi, @NonNull TextView tvNewsDate,
      @NonNull TextView tvNewsLunarDate, @NonNull ImageView yunshiChangeIv) {
    this.rootView = rootView;
    this.alcDataArea = alcDataArea;
    this.ivAdvert = ivAdvert;
    this.ivNews = ivNews;
    this.ivToday = ivToday;
    this.tabLayout = tabLayout;
    this.titleAlmanacLayout = titleAlmanacLayout;
    this.titleNewsLayout = titleNewsLayout;
    this.tvBackHuangLi = tvBackHuangLi;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsLunarDate = tvNewsLunarDate;
    this.yunshiChangeIv = yunshiChangeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static BaseTitleHuangliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleHuangliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it, while
    // attaching is held back; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_title_huangli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleHuangliBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so the last assigned ID survives the break and names the
    // view that was not found.
    int id;
    missingId: {
      // Each ID is stored before its lookup and the lookups run in this order, so only the first
      // absent view is reported: if ivAdvert and tvNewsDate are both missing, the message names
      // ivAdvert.
      id = R.ViewIds.alcDataArea;
      LinearLayout alcDataArea = ViewBindings.findChildViewById(rootView, id);
      if (alcDataArea == null) {
        break missingId;
      }

      id = R.ViewIds.ivAdvert;
      SvgaFixImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.ViewIds.ivNews;
      SvgaFixImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.ViewIds.ivToday;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.ViewIds.yunshiChangeIv;
      ImageView yunshiChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (yunshiChangeIv == null) {
        break missingId;
      }

      // The cast comes after every child is found, so a missing child is reported first; a root
      // that is not a FrameLayout fails here with a ClassCastException.
      return new BaseTitleHuangliBinding((FrameLayout) rootView, alcDataArea, ivAdvert, ivNews,
          ivToday, tabLayout, titleAlmanacLayout, titleNewsLayout, tvBackHuangLi, tvNewsDate,
          tvNewsLunarDate, yunshiChangeIv);
    }
    // Turns the integer ID into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
