/*
 * Gives typed, ready-made references to every view of the alc_card_yunshi layout, so callers do
 * not repeat id lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves twelve children by id: four AlcYunShiProgressBar views, seven TextViews and one
 * LinearLayout. It then passes them with the root to the private constructor, and callers read the
 * public final fields and getRoot from that point on. If any child is absent, bind throws a
 * NullPointerException instead of returning a partly filled object.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.AlcYunShiProgressBar;

public final class AlcCardYunshiBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to CardView, so the layout's top
   * element has to be a CardView for binding to succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alcYunshiAd;

  @NonNull
  public final AlcYunShiProgressBar alcYunshiCaiyunPb;

  @NonNull
  public final TextView alcYunshiCaiyunTv;

  @NonNull
  public final AlcYunShiProgressBar alcYunshiHealthPb;

  @NonNull
  public final TextView alcYunshiHealthTv;

  /**
   * The only child bound as a plain LinearLayout rather than a progress bar or text view.
   */
  @NonNull
  public final LinearLayout alcYunshiLl;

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

  /**
   * Private, so an instance exists only after bind has found every view non-null. All fields are
   * final and fixed from here on.
   */
  private AlcCardYunshiBinding(@NonNull CardView rootView, @NonNull TextView alcYunshiAd,
      @NonNull AlcYunShiProgressBar alcYunshiCaiyunPb, @NonNull TextView alcYunshiCaiyunTv,
      @NonNull AlcYunShiProgressBar alcYunshiHealthPb, @NonNull TextView alcYunshiHealthTv,
      @NonNull LinearLayout alcYunshiLl, @NonNull AlcYunShiProgressBar alcYunshiLovePb,
      @NonNull TextView alcYunshiLoveTv, @NonNull TextView alcYunshiMore,
      @NonNull TextView alcYunshiUserNameTv, @NonNull AlcYunShiProgressBar alcYunshiWorkPb,
      @NonNull TextView alcYunshiWorkTv) {
    this.rootView = rootView;
    this.alcYunshiAd = alcYunshiAd;
    this.alcYunshiCaiyunPb = alcYunshiCaiyunPb;
    this.alcYunshiCaiyunTv = alcYunshiCaiyunTv;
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
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has nothing to build
   * layout params against, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AlcCardYunshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardYunshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root. Because
    // attachToRoot is false, the call returns the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.alc_card_yunshi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always starts from the inflated root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static AlcCardYunshiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first failure. For example, if
    // alc_yunshi_health_pb is absent, the caiyun views are found, id ends as the health_pb id, and
    // the eight later ids are never checked.
    missingId: {
      id = R.id.alc_yunshi_ad;
      // findChildViewById is generic, so a view carrying this id but of another class fails with a
      // ClassCastException at this assignment, not with the missing-view error.
      TextView alcYunshiAd = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiAd == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_caiyun_pb;
      AlcYunShiProgressBar alcYunshiCaiyunPb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiCaiyunPb == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_caiyun_tv;
      TextView alcYunshiCaiyunTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiCaiyunTv == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_health_pb;
      AlcYunShiProgressBar alcYunshiHealthPb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiHealthPb == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_health_tv;
      TextView alcYunshiHealthTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiHealthTv == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_ll;
      LinearLayout alcYunshiLl = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiLl == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_love_pb;
      AlcYunShiProgressBar alcYunshiLovePb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiLovePb == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_love_tv;
      TextView alcYunshiLoveTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiLoveTv == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_more;
      TextView alcYunshiMore = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiMore == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_user_name_tv;
      TextView alcYunshiUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiUserNameTv == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_work_pb;
      AlcYunShiProgressBar alcYunshiWorkPb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiWorkPb == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_work_tv;
      TextView alcYunshiWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiWorkTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The CardView cast comes last, so a root of
      // the wrong type shows up as a ClassCastException after every child was found.
      return new AlcCardYunshiBinding((CardView) rootView, alcYunshiAd, alcYunshiCaiyunPb,
          alcYunshiCaiyunTv, alcYunshiHealthPb, alcYunshiHealthTv, alcYunshiLl, alcYunshiLovePb,
          alcYunshiLoveTv, alcYunshiMore, alcYunshiUserNameTv, alcYunshiWorkPb, alcYunshiWorkTv);
    }
    // getResourceName turns the int id into its full package:type/entry form, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
