/*
 * Gives typed access to the views of layout alc_hl_yunshi_card, whose root is a FrameLayout.
 * inflate builds the tree, and bind resolves thirteen required children, four of them
 * AlcYunShiProgressBar instances and one a ConstraintLayout. It checks them one after another and
 * gives up at the first one that is missing. The resolved views go to the private constructor,
 * which stores them in final fields, and getRoot hands back the FrameLayout.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;
import com.velviria.almanac.base.view.AlcYunShiProgressBar;

public final class AlcHlYunshiCardBinding implements ViewBinding {
  /**
   * Held as FrameLayout, the type bind casts the root to, so getRoot can return that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alcYunshiAd;

  @NonNull
  public final AlcYunShiProgressBar alcYunshiCaiyunPb;

  @NonNull
  public final TextView alcYunshiCaiyunTv;

  @NonNull
  public final TextView alcYunshiFenshu;

  @NonNull
  public final AlcYunShiProgressBar alcYunshiHealthPb;

  @NonNull
  public final TextView alcYunshiHealthTv;

  @NonNull
  public final ConstraintLayout alcYunshiLl;

  @NonNull
  public final AlcYunShiProgressBar alcYunshiLovePb;

  @NonNull
  public final TextView alcYunshiLoveTv;

  @NonNull
  public final TextView alcYunshiMore;

  @NonNull
  public final TextView alcYunshiUserNameTv;

  @NonNull
  public final AlcYunShiProgressBar alcYunshiWorkPb;

  @NonNull
  public final TextView alcYunshiWorkTv;

  private AlcHlYunshiCardBinding(@NonNull FrameLayout rootView, @NonNull TextView alcYunshiAd,
      @NonNull AlcYunShiProgressBar alcYunshiCaiyunPb, @NonNull TextView alcYunshiCaiyunTv,
      @NonNull TextView alcYunshiFenshu, @NonNull AlcYunShiProgressBar alcYunshiHealthPb,
      @NonNull TextView alcYunshiHealthTv, @NonNull ConstraintLayout alcYunshiLl,
      @NonNull AlcYunShiProgressBar alcYunshiLovePb, @NonNull TextView alcYunshiLoveTv,
      @NonNull TextView alcYunshiMore, @NonNull TextView alcYunshiUserNameTv,
      @NonNull AlcYunShiProgressBar alcYunshiWorkPb, @NonNull TextView alcYunshiWorkTv) {
    this.rootView = rootView;
    this.alcYunshiAd = alcYunshiAd;
    this.alcYunshiCaiyunPb = alcYunshiCaiyunPb;
    this.alcYunshiCaiyunTv = alcYunshiCaiyunTv;
    this.alcYunshiFenshu = alcYunshiFenshu;
    this.alcYunshiHealthPb = alcYunshiHealthPb;
    this.alcYunshiHealthTv = alcYunshiHealthTv;
    this.alcYunshiLl = alcYunshiLl;
    this.alcYunshiLovePb = alcYunshiLovePb;
    this.alcYunshiLoveTv = alcYunshiLoveTv;
    this.alcYunshiMore = alcYunshiMore;
    this.alcYunshiUserNameTv = alcYunshiUserNameTv;
    this.alcYunshiWorkPb = alcYunshiWorkPb;
    this.alcYunshiWorkTv = alcYunshiWorkTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHlYunshiCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHlYunshiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the lines below. With false, the inflater returns the inflated root
    // itself, which bind needs, while parent, when given, still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.alc_hl_yunshi_card, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHlYunshiCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, alc_yunshi_ad first and alc_yunshi_work_tv last. Each assignment
    // to id comes before its lookup. If alc_yunshi_love_pb is absent, the break leaves id =
    // ViewIds.alc_yunshi_love_pb and the remaining five lookups are skipped.
    missingId: {
      id = ViewIds.alc_yunshi_ad;
      TextView alcYunshiAd = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiAd == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_caiyun_pb;
      // The result is cast to the assignment's type. If the view under this id is not an
      // AlcYunShiProgressBar, the line fails with ClassCastException instead of taking the
      // missing-view path.
      AlcYunShiProgressBar alcYunshiCaiyunPb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiCaiyunPb == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_caiyun_tv;
      TextView alcYunshiCaiyunTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiCaiyunTv == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_fenshu;
      TextView alcYunshiFenshu = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiFenshu == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_health_pb;
      AlcYunShiProgressBar alcYunshiHealthPb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiHealthPb == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_health_tv;
      TextView alcYunshiHealthTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiHealthTv == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_ll;
      ConstraintLayout alcYunshiLl = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiLl == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_love_pb;
      AlcYunShiProgressBar alcYunshiLovePb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiLovePb == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_love_tv;
      TextView alcYunshiLoveTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiLoveTv == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_more;
      TextView alcYunshiMore = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiMore == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_user_name_tv;
      TextView alcYunshiUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiUserNameTv == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_work_pb;
      AlcYunShiProgressBar alcYunshiWorkPb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiWorkPb == null) {
        break missingId;
      }

      id = ViewIds.alc_yunshi_work_tv;
      TextView alcYunshiWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiWorkTv == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups succeed; the root must actually be a FrameLayout for
      // this cast to pass.
      return new AlcHlYunshiCardBinding((FrameLayout) rootView, alcYunshiAd, alcYunshiCaiyunPb,
          alcYunshiCaiyunTv, alcYunshiFenshu, alcYunshiHealthPb, alcYunshiHealthTv, alcYunshiLl,
          alcYunshiLovePb, alcYunshiLoveTv, alcYunshiMore, alcYunshiUserNameTv, alcYunshiWorkPb,
          alcYunshiWorkTv);
    }
    // Only the break path reaches here. getResourceName gives the qualified name of the missing
    // id, which is appended to a fixed prefix and thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
