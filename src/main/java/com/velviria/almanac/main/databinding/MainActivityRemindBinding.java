/*
 * Binds the remind screen layout, rooted at a ConstraintLayout, into one holder of 36 child views
 * plus the root. inflate creates the tree from R.layout.main_activity_remind and passes it to
 * bind, and bind may also be called on a tree inflated elsewhere. bind resolves the children in a
 * fixed order, stops at the first id it cannot find and throws an exception that names it, so a
 * returned object always has every field set. The root itself is not looked up but cast, and it
 * fills both rootView and clContent.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;
import com.velviria.almanac.widget.CornerImageView;
import com.velviria.almanac.widget.DrawableTextView;

import oms.mmc.fastlist.view.StatusBarHeightView;

public final class MainActivityRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDate;

  /**
   * Declared as plain View, so any view class at this id binds without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CornerImageView ivImg;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final StatusBarHeightView statusView;

  @NonNull
  public final SwitchCompat swFloat;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvChongSha;

  @NonNull
  public final TextView tvChongShaLabel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayLabel;

  @NonNull
  public final TextView tvFangWei;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvJiLabel;

  @NonNull
  public final TextView tvJiShi;

  @NonNull
  public final TextView tvJiWei;

  @NonNull
  public final TextView tvLucky;

  @NonNull
  public final TextView tvLuckyLabel;

  @NonNull
  public final TextView tvLunarDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthEn;

  @NonNull
  public final TextView tvMonthSize;

  @NonNull
  public final TextView tvPinYin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DrawableTextView tvWNL;

  @NonNull
  public final TextView tvWeekMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvYiLabel;

  @NonNull
  public final DrawableTextView tvYunShi;

  /**
   * Parameters follow the fields in ASCII order of their names after rootView; since most share
   * the TextView type, two swapped arguments still compile, so match each position to its field
   * when adding a view.
   */
  private MainActivityRemindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBegin,
      @NonNull ConstraintLayout clCenter, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clDate, @NonNull View divider, @NonNull ImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull CornerImageView ivImg,
      @NonNull LinearLayout llFloat, @NonNull StatusBarHeightView statusView,
      @NonNull SwitchCompat swFloat, @NonNull TextView tvAppName, @NonNull TextView tvChongSha,
      @NonNull TextView tvChongShaLabel, @NonNull TextView tvDay, @NonNull TextView tvDayLabel,
      @NonNull TextView tvFangWei, @NonNull TextView tvJi, @NonNull TextView tvJiLabel,
      @NonNull TextView tvJiShi, @NonNull TextView tvJiWei, @NonNull TextView tvLucky,
      @NonNull TextView tvLuckyLabel, @NonNull TextView tvLunarDay, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthEn, @NonNull TextView tvMonthSize, @NonNull TextView tvPinYin,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull DrawableTextView tvWNL,
      @NonNull TextView tvWeekMonth, @NonNull TextView tvYear, @NonNull TextView tvYi,
      @NonNull TextView tvYiLabel, @NonNull DrawableTextView tvYunShi) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.clCenter = clCenter;
    this.clContent = clContent;
    this.clDate = clDate;
    this.divider = divider;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.llFloat = llFloat;
    this.statusView = statusView;
    this.swFloat = swFloat;
    this.tvAppName = tvAppName;
    this.tvChongSha = tvChongSha;
    this.tvChongShaLabel = tvChongShaLabel;
    this.tvDay = tvDay;
    this.tvDayLabel = tvDayLabel;
    this.tvFangWei = tvFangWei;
    this.tvJi = tvJi;
    this.tvJiLabel = tvJiLabel;
    this.tvJiShi = tvJiShi;
    this.tvJiWei = tvJiWei;
    this.tvLucky = tvLucky;
    this.tvLuckyLabel = tvLuckyLabel;
    this.tvLunarDay = tvLunarDay;
    this.tvMonth = tvMonth;
    this.tvMonthEn = tvMonthEn;
    this.tvMonthSize = tvMonthSize;
    this.tvPinYin = tvPinYin;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWNL = tvWNL;
    this.tvWeekMonth = tvWeekMonth;
    this.tvYear = tvYear;
    this.tvYi = tvYi;
    this.tvYiLabel = tvYiLabel;
    this.tvYunShi = tvYunShi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return parent, not the new root
    // that bind needs; parent is still passed for its layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityRemindBinding bind(@NonNull View rootView) {
    // Overwritten right before each lookup, so after a break it holds the id of the view that was
    // not found.
    int id;
    // The label and the String missingId further down share a name but live in separate Java
    // namespaces; break jumps past the block to the error path, while a full pass returns from
    // inside it.
    missingId: {
      // Example: if btnBegin is found but clCenter is not, id equals R.ViewIds.clCenter at the
      // break, no later view is searched, and the message names clCenter.
      id = R.ViewIds.btnBegin;
      // findChildViewById searches only the descendants of rootView and returns null when rootView
      // is not a ViewGroup; its result type is inferred from this local, so a view of another
      // class at the id throws ClassCastException rather than reaching the null check.
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.ViewIds.clCenter;
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      // clContent is the root layout itself
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The root was taken by cast, not by findChildViewById, which skips the root itself, so id
      // was not reassigned for it; a root that is not a ConstraintLayout throws ClassCastException
      // at that cast, after btnBegin and clCenter were already found.
      id = R.ViewIds.clDate;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.ViewIds.divider;
      // Only a null result can fail this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivImg;
      // This lookup and the tvWNL and tvYunShi lookups expect view classes from
      // com.velviria.almanac.widget, so the layout must declare those classes or subclasses at
      // these ids.
      CornerImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.ViewIds.llFloat;
      LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
      if (llFloat == null) {
        break missingId;
      }

      id = R.ViewIds.statusView;
      // statusView must be a StatusBarHeightView from the fastlist library, or this assignment
      // throws ClassCastException.
      StatusBarHeightView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.ViewIds.swFloat;
      SwitchCompat swFloat = ViewBindings.findChildViewById(rootView, id);
      if (swFloat == null) {
        break missingId;
      }

      // From here the lookups are TextView children in the same name order as the fields; a miss
      // anywhere reports that id, and views after it are not searched.
      id = R.ViewIds.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.ViewIds.tvChongSha;
      TextView tvChongSha = ViewBindings.findChildViewById(rootView, id);
      if (tvChongSha == null) {
        break missingId;
      }

      id = R.ViewIds.tvChongShaLabel;
      TextView tvChongShaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChongShaLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.ViewIds.tvDayLabel;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvFangWei;
      TextView tvFangWei = ViewBindings.findChildViewById(rootView, id);
      if (tvFangWei == null) {
        break missingId;
      }

      id = R.ViewIds.tvJi;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.ViewIds.tvJiLabel;
      TextView tvJiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJiLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvJiShi;
      TextView tvJiShi = ViewBindings.findChildViewById(rootView, id);
      if (tvJiShi == null) {
        break missingId;
      }

      id = R.ViewIds.tvJiWei;
      TextView tvJiWei = ViewBindings.findChildViewById(rootView, id);
      if (tvJiWei == null) {
        break missingId;
      }

      id = R.ViewIds.tvLucky;
      TextView tvLucky = ViewBindings.findChildViewById(rootView, id);
      if (tvLucky == null) {
        break missingId;
      }

      id = R.ViewIds.tvLuckyLabel;
      TextView tvLuckyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvLunarDay;
      TextView tvLunarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDay == null) {
        break missingId;
      }

      id = R.ViewIds.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.ViewIds.tvMonthEn;
      TextView tvMonthEn = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthEn == null) {
        break missingId;
      }

      id = R.ViewIds.tvMonthSize;
      TextView tvMonthSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSize == null) {
        break missingId;
      }

      id = R.ViewIds.tvPinYin;
      TextView tvPinYin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinYin == null) {
        break missingId;
      }

      id = R.ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvWNL;
      // A plain TextView at this id fails the cast to DrawableTextView and throws
      // ClassCastException, not the missing-view exception.
      DrawableTextView tvWNL = ViewBindings.findChildViewById(rootView, id);
      if (tvWNL == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeekMonth;
      TextView tvWeekMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekMonth == null) {
        break missingId;
      }

      id = R.ViewIds.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.ViewIds.tvYi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.ViewIds.tvYiLabel;
      TextView tvYiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYiLabel == null) {
        break missingId;
      }

      // Last lookup; passing it means all 35 searched views exist.
      id = R.ViewIds.tvYunShi;
      DrawableTextView tvYunShi = ViewBindings.findChildViewById(rootView, id);
      if (tvYunShi == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order; clContent goes in twice, as
      // rootView and as the clContent field, which makes getRoot() return the same object as
      // clContent.
      return new MainActivityRemindBinding(clContent, btnBegin, clCenter, clContent, clDate,
          divider, ivBg, ivClose, ivImg, llFloat, statusView, swFloat, tvAppName, tvChongSha,
          tvChongShaLabel, tvDay, tvDayLabel, tvFangWei, tvJi, tvJiLabel, tvJiShi, tvJiWei, tvLucky,
          tvLuckyLabel, tvLunarDay, tvMonth, tvMonthEn, tvMonthSize, tvPinYin, tvTime, tvTitle,
          tvWNL, tvWeekMonth, tvYear, tvYi, tvYiLabel, tvYunShi);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends here, before any holder is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
