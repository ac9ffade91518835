/*
 * Wraps the qianwen item layout, which carries an avatar, content and time text, a number view,
 * four qian text views and a title. Inflate creates the view tree from the layout and passes its
 * root to bind. Bind resolves nine children one after another and only then calls the ten-argument
 * constructor. Because the lookups stop at the first gap, a layout missing several ids reports
 * only the earliest in lookup order. Lookups, fields and constructor parameters all follow the
 * same alphabetical-by-id order.
 */
package oms.mmc.almanac.gm.garratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.almanac.gm.garratix.R;
import oms.mmc.almanac.gm.garratix.view.AnimTextView;

/**
 * Binds the views of R.layout.garratix_item_qianwen; all nine child views are required, and seven
 * of them (tvNum, tvQian1 to tvQian4, tvTitle) must be AnimTextView.
 */
public final class GarratixItemQianwenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AnimTextView tvNum;

  @NonNull
  public final AnimTextView tvQian1;

  @NonNull
  public final AnimTextView tvQian2;

  @NonNull
  public final AnimTextView tvQian3;

  @NonNull
  public final AnimTextView tvQian4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AnimTextView tvTitle;

  /**
   * Parameters follow the field order; swapping two arguments of the same type, such as tvQian1
   * and tvQian2, would still compile but bind the wrong views.
   */
  private GarratixItemQianwenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvContent, @NonNull AnimTextView tvNum, @NonNull AnimTextView tvQian1,
      @NonNull AnimTextView tvQian2, @NonNull AnimTextView tvQian3, @NonNull AnimTextView tvQian4,
      @NonNull TextView tvTime, @NonNull AnimTextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvQian1 = tvQian1;
    this.tvQian2 = tvQian2;
    this.tvQian3 = tvQian3;
    this.tvQian4 = tvQian4;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixItemQianwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixItemQianwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects,
    // not parent.
    View root = inflater.inflate(R.layout.garratix_item_qianwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixItemQianwenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup; if tvQian3 is absent, the block exits with id equal to
    // R.id.tvQian3, and the lookups for tvQian4, tvTime and tvTitle never run.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNum;
      // Assigning to AnimTextView makes a plain TextView at this id fail with ClassCastException
      // instead of taking the missing-view path; the same holds for the other AnimTextView
      // lookups.
      AnimTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvQian1;
      AnimTextView tvQian1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQian1 == null) {
        break missingId;
      }

      id = R.id.tvQian2;
      AnimTextView tvQian2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQian2 == null) {
        break missingId;
      }

      id = R.id.tvQian3;
      AnimTextView tvQian3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQian3 == null) {
        break missingId;
      }

      id = R.id.tvQian4;
      AnimTextView tvQian4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQian4 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnimTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root must be a RelativeLayout for the
      // cast.
      return new GarratixItemQianwenBinding((RelativeLayout) rootView, ivAvatar, tvContent, tvNum,
          tvQian1, tvQian2, tvQian3, tvQian4, tvTime, tvTitle);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
