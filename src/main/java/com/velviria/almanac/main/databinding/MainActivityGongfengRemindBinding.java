/*
 * Binds the views of the main_activity_gongfeng_remind layout to typed final fields so callers can
 * reach them without repeated lookups. A caller either uses inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a root it already holds. bind fetches each
 * required view by id, casts it to its declared type and passes them all to the private
 * constructor. An instance therefore exists only once every required view has been found, and the
 * first missing one stops the lookup with a NullPointerException naming that view's resource.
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
import com.velviria.almanac.widget.DrawableTextView;

import oms.mmc.fastlist.view.StatusBarHeightView;

public final class MainActivityGongfengRemindBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the same object also sits in clContent and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final ConstraintLayout clCenter;

  /**
   * Not looked up by id: bind casts the root itself into this field, so clContent and getRoot()
   * are the same view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final StatusBarHeightView statusView;

  @NonNull
  public final SwitchCompat swFloat;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvGods;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final DrawableTextView tvWNL;

  @NonNull
  public final DrawableTextView tvYunShi;

  /**
   * Only bind calls this, after every lookup came back non-null, which is what keeps the NonNull
   * promise on each public field.
   */
  private MainActivityGongfengRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBegin, @NonNull ConstraintLayout clCenter,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBg, @NonNull ImageView ivCenter,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llFloat, @NonNull StatusBarHeightView statusView,
      @NonNull SwitchCompat swFloat, @NonNull TextView tvAppName, @NonNull TextView tvGods,
      @NonNull TextView tvTips, @NonNull DrawableTextView tvWNL,
      @NonNull DrawableTextView tvYunShi) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.clCenter = clCenter;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llFloat = llFloat;
    this.statusView = statusView;
    this.swFloat = swFloat;
    this.tvAppName = tvAppName;
    this.tvGods = tvGods;
    this.tvTips = tvTips;
    this.tvWNL = tvWNL;
    this.tvYunShi = tvYunShi;
  }

  /**
   * Meets the ViewBinding contract by handing back the top-level ConstraintLayout, the view a
   * caller attaches to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until whoever
   * adds it supplies them.
   */
  @NonNull
  public static MainActivityGongfengRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only serves to build layout parameters
   * for the root; the view is added by hand when attachToParent is true, which needs a non-null
   * parent or addView throws. The new tree is bound in both cases.
   */
  @NonNull
  public static MainActivityGongfengRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_gongfeng_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast for clContent and for the constructor; a
   * view found under a listed id but of another class makes its cast throw ClassCastException.
   */
  @NonNull
  public static MainActivityGongfengRemindBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in `id`.
    int id;
    missingId: {
      // Each step writes its id before searching, so if btnBegin is found but clCenter is not, the
      // break leaves id equal to R.ViewIds.clCenter and the exception names that resource.
      id = R.ViewIds.btnBegin;
      Button btnBegin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.ViewIds.clCenter;
      ConstraintLayout clCenter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      // Nothing is searched here, so id is left alone and this step can never break out of the
      // block.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.ViewIds.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivCenter;
      ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivTitle;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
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

      id = R.ViewIds.tvGods;
      TextView tvGods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGods == null) {
        break missingId;
      }

      id = R.ViewIds.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.ViewIds.tvWNL;
      DrawableTextView tvWNL = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWNL == null) {
        break missingId;
      }

      id = R.ViewIds.tvYunShi;
      DrawableTextView tvYunShi = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYunShi == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is passed twice, as rootView
      // and as clContent.
      return new MainActivityGongfengRemindBinding((ConstraintLayout) rootView, btnBegin, clCenter,
          clContent, ivBg, ivCenter, ivClose, ivTitle, llFloat, statusView, swFloat, tvAppName,
          tvGods, tvTips, tvWNL, tvYunShi);
    }
    // Only reached after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
