/*
 * Holds direct references to the views of the vip_dialog_try layout, whose root is a LinearLayout.
 * inflate builds the hierarchy and hands it to bind. bind looks up twelve child views by ID and
 * either returns an instance holding all of them or throws, naming the first ID it could not find.
 * Nothing is bound to data here; callers read and configure the public view fields themselves.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.feature.R;

public final class VipDialogTryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private VipDialogTryBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBtn, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItem3, @NonNull TextView tvItem4, @NonNull TextView tvPriceTip,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.llBtn = llBtn;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvPriceTip = tvPriceTip;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogTryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand lets the parent supply layout
    // params, while bind still receives the inflated root rather than the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vip_dialog_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogTryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id naming the missing view, and the lookups stop at the first miss.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tvItem4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws if rootView is not a
      // LinearLayout.
      return new VipDialogTryBinding((LinearLayout) rootView, btnOk, clContainer, ivClose, llBtn,
          tvItem1, tvItem2, tvItem3, tvItem4, tvPriceTip, tvTips, tvTitle, tvTitle1);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
