/*
 * Binds the alc_yunshi_change_dialog layout: a LinearLayout root and five required children, which
 * are two ImageViews, two LinearLayouts and a TextView. inflate creates the tree and hands its
 * root to bind, which looks each child up in a fixed order and throws on the first one that is
 * absent, so callers never see a partly filled binding. The fields are public and final, so
 * callers reach the views directly and cannot swap them.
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

public final class AlcYunshiChangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baziIv;

  @NonNull
  public final LinearLayout layoutBazi;

  @NonNull
  public final LinearLayout layoutZiwei;

  @NonNull
  public final TextView yunshiBtn;

  @NonNull
  public final ImageView ziweiIv;

  private AlcYunshiChangeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView baziIv,
      @NonNull LinearLayout layoutBazi, @NonNull LinearLayout layoutZiwei,
      @NonNull TextView yunshiBtn, @NonNull ImageView ziweiIv) {
    this.rootView = rootView;
    this.baziIv = baziIv;
    this.layoutBazi = layoutBazi;
    this.layoutZiwei = layoutZiwei;
    this.yunshiBtn = yunshiBtn;
    this.ziweiIv = ziweiIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcYunshiChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcYunshiChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_yunshi_change_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it. The
    // one-argument overload passes a null parent with attach false, so its root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcYunshiChangeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it names the view that
    // failed. If baziIv exists but layoutZiwei does not, the message names layoutZiwei and the
    // later lookups never run.
    missingId: {
      id = R.id.baziIv;
      ImageView baziIv = ViewBindings.findChildViewById(rootView, id);
      if (baziIv == null) {
        break missingId;
      }

      id = R.id.layoutBazi;
      LinearLayout layoutBazi = ViewBindings.findChildViewById(rootView, id);
      if (layoutBazi == null) {
        break missingId;
      }

      id = R.id.layoutZiwei;
      LinearLayout layoutZiwei = ViewBindings.findChildViewById(rootView, id);
      if (layoutZiwei == null) {
        break missingId;
      }

      id = R.id.yunshiBtn;
      TextView yunshiBtn = ViewBindings.findChildViewById(rootView, id);
      if (yunshiBtn == null) {
        break missingId;
      }

      id = R.id.ziweiIv;
      ImageView ziweiIv = ViewBindings.findChildViewById(rootView, id);
      if (ziweiIv == null) {
        break missingId;
      }

      return new AlcYunshiChangeDialogBinding((LinearLayout) rootView, baziIv, layoutBazi,
          layoutZiwei, yunshiBtn, ziweiIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
