/*
 * Wraps the view tree of layout alc_hl_shichen_card_item so callers reach its children through
 * typed fields instead of repeated id lookups. Either inflate overload builds the tree and hands
 * its root to bind. bind finds eighteen required children by id in a fixed order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. All fields are final and set
 * only there, so a binding is built only when every view was found; otherwise bind throws instead
 * of returning a partial object.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;

public final class AlcHlShichenCardItemBinding implements ViewBinding {
  /**
   * Root view given to bind, already cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockParams;

  @NonNull
  public final ConstraintLayout blockYiJi;

  @NonNull
  public final ImageView ivCircle1;

  @NonNull
  public final ImageView ivCircle2;

  @NonNull
  public final ImageView ivCircle3;

  @NonNull
  public final ImageView ivCircle4;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvJiLabel;

  @NonNull
  public final TextView tvJiXiong;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgan;

  @NonNull
  public final TextView tvShengXiao;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWuXing;

  @NonNull
  public final TextView tvXingShen;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvYiLabel;

  /**
   * Only bind calls this constructor, and only after checking each argument for null, which is
   * what the NonNull annotations rely on.
   */
  private AlcHlShichenCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockParams, @NonNull ConstraintLayout blockYiJi,
      @NonNull ImageView ivCircle1, @NonNull ImageView ivCircle2, @NonNull ImageView ivCircle3,
      @NonNull ImageView ivCircle4, @NonNull TextView tvDirection, @NonNull TextView tvJi,
      @NonNull TextView tvJiLabel, @NonNull TextView tvJiXiong, @NonNull TextView tvName,
      @NonNull TextView tvOrgan, @NonNull TextView tvShengXiao, @NonNull TextView tvTime,
      @NonNull TextView tvWuXing, @NonNull TextView tvXingShen, @NonNull TextView tvYi,
      @NonNull TextView tvYiLabel) {
    this.rootView = rootView;
    this.blockParams = blockParams;
    this.blockYiJi = blockYiJi;
    this.ivCircle1 = ivCircle1;
    this.ivCircle2 = ivCircle2;
    this.ivCircle3 = ivCircle3;
    this.ivCircle4 = ivCircle4;
    this.tvDirection = tvDirection;
    this.tvJi = tvJi;
    this.tvJiLabel = tvJiLabel;
    this.tvJiXiong = tvJiXiong;
    this.tvName = tvName;
    this.tvOrgan = tvOrgan;
    this.tvShengXiao = tvShengXiao;
    this.tvTime = tvTime;
    this.tvWuXing = tvWuXing;
    this.tvXingShen = tvXingShen;
    this.tvYi = tvYi;
    this.tvYiLabel = tvYiLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHlShichenCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no LayoutParams from a parent and is
    // left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHlShichenCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The inflater still uses parent
    // to build the root's LayoutParams, but it returns the inflated root rather than the parent,
    // and bind needs that root. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.alc_hl_shichen_card_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHlShichenCardItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the first missing view, which the
    // error message below reads.
    int id;
    // Each step stores its id before searching and breaks out of this labeled block on the first
    // null, so checking stops at the first missing view in field order. Example: if blockParams
    // and blockYiJi are found but ivCircle1 is absent, the block exits with id = ViewIds.ivCircle1
    // and the later views are never searched.
    missingId: {
      id = ViewIds.blockParams;
      ConstraintLayout blockParams = ViewBindings.findChildViewById(rootView, id);
      if (blockParams == null) {
        break missingId;
      }

      id = ViewIds.blockYiJi;
      ConstraintLayout blockYiJi = ViewBindings.findChildViewById(rootView, id);
      if (blockYiJi == null) {
        break missingId;
      }

      id = ViewIds.ivCircle1;
      ImageView ivCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle1 == null) {
        break missingId;
      }

      id = ViewIds.ivCircle2;
      ImageView ivCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle2 == null) {
        break missingId;
      }

      id = ViewIds.ivCircle3;
      ImageView ivCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle3 == null) {
        break missingId;
      }

      id = ViewIds.ivCircle4;
      ImageView ivCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle4 == null) {
        break missingId;
      }

      id = ViewIds.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = ViewIds.tvJi;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = ViewIds.tvJiLabel;
      TextView tvJiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJiLabel == null) {
        break missingId;
      }

      id = ViewIds.tvJiXiong;
      TextView tvJiXiong = ViewBindings.findChildViewById(rootView, id);
      if (tvJiXiong == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvOrgan;
      TextView tvOrgan = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgan == null) {
        break missingId;
      }

      id = ViewIds.tvShengXiao;
      TextView tvShengXiao = ViewBindings.findChildViewById(rootView, id);
      if (tvShengXiao == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tvWuXing;
      TextView tvWuXing = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXing == null) {
        break missingId;
      }

      id = ViewIds.tvXingShen;
      TextView tvXingShen = ViewBindings.findChildViewById(rootView, id);
      if (tvXingShen == null) {
        break missingId;
      }

      id = ViewIds.tvYi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = ViewIds.tvYiLabel;
      TextView tvYiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYiLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout's root to
      // be a ConstraintLayout; any other root type fails here with ClassCastException, after the
      // children were already found.
      return new AlcHlShichenCardItemBinding((ConstraintLayout) rootView, blockParams, blockYiJi,
          ivCircle1, ivCircle2, ivCircle3, ivCircle4, tvDirection, tvJi, tvJiLabel, tvJiXiong,
          tvName, tvOrgan, tvShengXiao, tvTime, tvWuXing, tvXingShen, tvYi, tvYiLabel);
    }
    // Turns the recorded id into its full resource name for the message. The failure is raised as
    // NullPointerException rather than returned as null, so callers never receive a partly bound
    // object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
