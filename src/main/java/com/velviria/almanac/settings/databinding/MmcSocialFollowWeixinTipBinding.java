/*
 * Binds the mmc_social_follow_weixin_tip layout, a RelativeLayout root holding a LinearLayout, an
 * ImageView and a Button, all required. inflate builds the view tree without attaching it,
 * optionally adds the root to the parent, and passes it to bind. bind looks each child up by id
 * and returns a binding exposing them as public final fields and the root through getRoot. If a
 * child is missing, it throws NullPointerException naming the first id not found.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.settings.R;

public final class MmcSocialFollowWeixinTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout weixinFloatDlgBoxCenter;

  /**
   * Filled from the view id weixin_float_dlg_btn_colse, and the field name follows that id as it
   * stands.
   */
  @NonNull
  public final ImageView weixinFloatDlgBtnColse;

  @NonNull
  public final Button weixinFloatDlgBtnCopy;

  private MmcSocialFollowWeixinTipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout weixinFloatDlgBoxCenter, @NonNull ImageView weixinFloatDlgBtnColse,
      @NonNull Button weixinFloatDlgBtnCopy) {
    this.rootView = rootView;
    this.weixinFloatDlgBoxCenter = weixinFloatDlgBoxCenter;
    this.weixinFloatDlgBtnColse = weixinFloatDlgBtnColse;
    this.weixinFloatDlgBtnCopy = weixinFloatDlgBtnCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmcSocialFollowWeixinTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmcSocialFollowWeixinTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the RelativeLayout root itself; when attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.mmc_social_follow_weixin_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmcSocialFollowWeixinTipBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order box, close image, copy button, and id keeps the first failing id for
    // the message after the block.
    missingId: {
      id = R.ViewIds.weixin_float_dlg_box_center;
      LinearLayout weixinFloatDlgBoxCenter = ViewBindings.findChildViewById(rootView, id);
      if (weixinFloatDlgBoxCenter == null) {
        break missingId;
      }

      id = R.ViewIds.weixin_float_dlg_btn_colse;
      ImageView weixinFloatDlgBtnColse = ViewBindings.findChildViewById(rootView, id);
      if (weixinFloatDlgBtnColse == null) {
        break missingId;
      }

      id = R.ViewIds.weixin_float_dlg_btn_copy;
      // The view with this id must be a Button or a subclass; any other type fails the assignment
      // with ClassCastException.
      Button weixinFloatDlgBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (weixinFloatDlgBtnCopy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException.
      return new MmcSocialFollowWeixinTipBinding((RelativeLayout) rootView, weixinFloatDlgBoxCenter,
          weixinFloatDlgBtnColse, weixinFloatDlgBtnCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
