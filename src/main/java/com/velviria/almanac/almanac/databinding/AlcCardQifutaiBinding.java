/*
 * Wraps the alc_card_qifutai layout, whose root is a LinearLayout: inflate creates the views from
 * that resource, and bind looks up twelve child views by id in the order their fields are
 * declared: two ImageViews, two nested LinearLayouts and eight TextViews. The first id that cannot
 * be found stops the lookup, and its resource name goes into a NullPointerException, so a binding
 * is either complete or not created at all. Each instance only holds these references, and getRoot
 * returns the root it was bound to.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcCardQifutaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final ImageView vIvMingDeng;

  @NonNull
  public final LinearLayout vLlGongMineTia;

  @NonNull
  public final LinearLayout vLlMingDeng;

  @NonNull
  public final TextView vTvContent;

  @NonNull
  public final TextView vTvDay;

  @NonNull
  public final TextView vTvEnd;

  @NonNull
  public final TextView vTvMingDengName;

  @NonNull
  public final TextView vTvName;

  @NonNull
  public final TextView vTvNum;

  @NonNull
  public final TextView vTvQifu;

  @NonNull
  public final TextView vTvStatus;

  /**
   * Takes the root plus one argument per field, in field order; only bind calls it.
   */
  private AlcCardQifutaiBinding(@NonNull LinearLayout rootView, @NonNull ImageView vIvIcon,
      @NonNull ImageView vIvMingDeng, @NonNull LinearLayout vLlGongMineTia,
      @NonNull LinearLayout vLlMingDeng, @NonNull TextView vTvContent, @NonNull TextView vTvDay,
      @NonNull TextView vTvEnd, @NonNull TextView vTvMingDengName, @NonNull TextView vTvName,
      @NonNull TextView vTvNum, @NonNull TextView vTvQifu, @NonNull TextView vTvStatus) {
    this.rootView = rootView;
    this.vIvIcon = vIvIcon;
    this.vIvMingDeng = vIvMingDeng;
    this.vLlGongMineTia = vLlGongMineTia;
    this.vLlMingDeng = vLlMingDeng;
    this.vTvContent = vTvContent;
    this.vTvDay = vTvDay;
    this.vTvEnd = vTvEnd;
    this.vTvMingDengName = vTvMingDengName;
    this.vTvName = vTvName;
    this.vTvNum = vTvNum;
    this.vTvQifu = vTvQifu;
    this.vTvStatus = vTvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardQifutaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardQifutaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root, which bind requires,
    // rather than parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.alc_card_qifutai, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes the next call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardQifutaiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.vIvIcon;
      ImageView vIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIvIcon == null) {
        break missingId;
      }

      id = R.ViewIds.vIvMingDeng;
      ImageView vIvMingDeng = ViewBindings.findChildViewById(rootView, id);
      if (vIvMingDeng == null) {
        break missingId;
      }

      // A missing view of any type breaks out the same way, so removing a view from the layout
      // without removing its field makes every bind fail.
      id = R.ViewIds.vLlGongMineTia;
      LinearLayout vLlGongMineTia = ViewBindings.findChildViewById(rootView, id);
      if (vLlGongMineTia == null) {
        break missingId;
      }

      id = R.ViewIds.vLlMingDeng;
      LinearLayout vLlMingDeng = ViewBindings.findChildViewById(rootView, id);
      if (vLlMingDeng == null) {
        break missingId;
      }

      id = R.ViewIds.vTvContent;
      TextView vTvContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvContent == null) {
        break missingId;
      }

      id = R.ViewIds.vTvDay;
      TextView vTvDay = ViewBindings.findChildViewById(rootView, id);
      if (vTvDay == null) {
        break missingId;
      }

      id = R.ViewIds.vTvEnd;
      TextView vTvEnd = ViewBindings.findChildViewById(rootView, id);
      if (vTvEnd == null) {
        break missingId;
      }

      id = R.ViewIds.vTvMingDengName;
      TextView vTvMingDengName = ViewBindings.findChildViewById(rootView, id);
      if (vTvMingDengName == null) {
        break missingId;
      }

      id = R.ViewIds.vTvName;
      TextView vTvName = ViewBindings.findChildViewById(rootView, id);
      if (vTvName == null) {
        break missingId;
      }

      id = R.ViewIds.vTvNum;
      TextView vTvNum = ViewBindings.findChildViewById(rootView, id);
      if (vTvNum == null) {
        break missingId;
      }

      id = R.ViewIds.vTvQifu;
      TextView vTvQifu = ViewBindings.findChildViewById(rootView, id);
      if (vTvQifu == null) {
        break missingId;
      }

      id = R.ViewIds.vTvStatus;
      TextView vTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (vTvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new AlcCardQifutaiBinding((LinearLayout) rootView, vIvIcon, vIvMingDeng, vLlGongMineTia,
          vLlMingDeng, vTvContent, vTvDay, vTvEnd, vTvMingDengName, vTvName, vTvNum, vTvQifu,
          vTvStatus);
    }
    // id holds the last id tried, which is the missing one; e.g. if vTvDay and vTvEnd are both
    // absent, only vTvDay is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
