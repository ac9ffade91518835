/*
 * Binds the views of the main_activity_jieqi_remind layout to typed final fields. inflate builds
 * the layout, attaching it to a parent only when asked, then passes the root to bind; bind can
 * also be called alone on an existing tree. bind looks up fifteen views by id in a fixed order,
 * casts each to its field's class and builds the instance through the private constructor, with
 * the root itself serving as clContent. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException carrying the resource name of its id, so no partly filled binding
 * is ever returned.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.velviria.almanac.main.view.VerticalTextView;
import com.velviria.almanac.widget.CornerImageView;
import com.velviria.almanac.widget.DrawableTextView;

import oms.mmc.fastlist.view.StatusBarHeightView;

public final class MainActivityJieqiRemindBinding implements ViewBinding {
  /**
   * Same object as clContent; exposed through getRoot rather than directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View divider;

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
  public final TextView tvDay;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvLunarYear;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final DrawableTextView tvSave;

  @NonNull
  public final DrawableTextView tvWNL;

  @NonNull
  public final VerticalTextView tvWeek;

  /**
   * Private so that bind, which checks each view for null first, is the one way to get an
   * instance.
   */
  private MainActivityJieqiRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBegin, @NonNull ConstraintLayout clContent, @NonNull View divider,
      @NonNull AppCompatImageView ivClose, @NonNull CornerImageView ivImg,
      @NonNull LinearLayout llFloat, @NonNull StatusBarHeightView statusView,
      @NonNull SwitchCompat swFloat, @NonNull TextView tvAppName, @NonNull TextView tvDay,
      @NonNull TextView tvFestival, @NonNull TextView tvLunarYear, @NonNull TextView tvMonth,
      @NonNull DrawableTextView tvSave, @NonNull DrawableTextView tvWNL,
      @NonNull VerticalTextView tvWeek) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.clContent = clContent;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.llFloat = llFloat;
    this.statusView = statusView;
    this.swFloat = swFloat;
    this.tvAppName = tvAppName;
    this.tvDay = tvDay;
    this.tvFestival = tvFestival;
    this.tvLunarYear = tvLunarYear;
    this.tvMonth = tvMonth;
    this.tvSave = tvSave;
    this.tvWNL = tvWNL;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the top-level ConstraintLayout so generic ViewBinding code can attach or show the
   * whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container: parent null and attachToParent false.
   */
  @NonNull
  public static MainActivityJieqiRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; parent only supplies layout parameters, and the manual
   * addView runs when attachToParent is true, so parent must then be non-null or the call throws
   * NullPointerException.
   */
  @NonNull
  public static MainActivityJieqiRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_jieqi_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityJieqiRemindBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in `id`.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break leaves id naming the view
      // that was absent; for example, with btnBegin and divider present but ivClose missing, id
      // holds R.ViewIds.ivClose at the throw.
      id = R.ViewIds.btnBegin;
      Button btnBegin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so this step sets no id and
      // cannot fail with a missing view.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.ViewIds.divider;
      // No cast here, matching the field's plain View type; only absence, not class, can fail this
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivImg;
      CornerImageView ivImg = (CornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.ViewIds.llFloat;
      LinearLayout llFloat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFloat == null) {
        break missingId;
      }

      id = R.ViewIds.statusView;
      StatusBarHeightView statusView = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.ViewIds.swFloat;
      SwitchCompat swFloat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swFloat == null) {
        break missingId;
      }

      id = R.ViewIds.tvAppName;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.ViewIds.tvDay;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.ViewIds.tvFestival;
      TextView tvFestival = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.ViewIds.tvLunarYear;
      TextView tvLunarYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLunarYear == null) {
        break missingId;
      }

      id = R.ViewIds.tvMonth;
      TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.ViewIds.tvSave;
      DrawableTextView tvSave = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.ViewIds.tvWNL;
      DrawableTextView tvWNL = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWNL == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeek;
      VerticalTextView tvWeek = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // All fifteen lookups found their views; the root goes in twice, once as rootView and once
      // as clContent.
      return new MainActivityJieqiRemindBinding((ConstraintLayout) rootView, btnBegin, clContent,
          divider, ivClose, ivImg, llFloat, statusView, swFloat, tvAppName, tvDay, tvFestival,
          tvLunarYear, tvMonth, tvSave, tvWNL, tvWeek);
    }
    // Only reached through a break; getResourceName maps the saved numeric id to its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
