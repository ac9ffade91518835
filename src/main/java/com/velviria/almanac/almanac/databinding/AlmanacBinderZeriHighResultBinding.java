/*
 * Inflates or binds the high-result layout and keeps typed references to its RelativeLayout root
 * and fourteen named child views. Both inflate overloads end in bind, which is the only place
 * instances are created. bind looks up each child in a fixed order and builds the binding only
 * once every lookup has succeeded. If a view is absent, it throws a NullPointerException naming
 * the first missing id, so a layout edit that drops or renames an id fails at bind time.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.view.ZeriItemDateView;

public final class AlmanacBinderZeriHighResultBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; a layout whose root is another type fails in
   * bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout almanacZeriItemButton;

  @NonNull
  public final LinearLayout blockAvoid;

  @NonNull
  public final LinearLayout blockJiScore;

  @NonNull
  public final LinearLayout blockLuckMonth;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final Button btnPageResource;

  @NonNull
  public final ZeriItemDateView dateView;

  @NonNull
  public final TextView tvAvoid;

  @NonNull
  public final TextView tvAvoidDesc;

  @NonNull
  public final TextView tvJiScore;

  @NonNull
  public final TextView tvJiScoreDesc;

  @NonNull
  public final TextView tvLuckMonth;

  @NonNull
  public final TextView tvLuckMonthDesc;

  private AlmanacBinderZeriHighResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout almanacZeriItemButton, @NonNull LinearLayout blockAvoid,
      @NonNull LinearLayout blockJiScore, @NonNull LinearLayout blockLuckMonth,
      @NonNull View bottomLine, @NonNull Button btnCollect, @NonNull Button btnPageResource,
      @NonNull ZeriItemDateView dateView, @NonNull TextView tvAvoid, @NonNull TextView tvAvoidDesc,
      @NonNull TextView tvJiScore, @NonNull TextView tvJiScoreDesc, @NonNull TextView tvLuckMonth,
      @NonNull TextView tvLuckMonthDesc) {
    this.rootView = rootView;
    this.almanacZeriItemButton = almanacZeriItemButton;
    this.blockAvoid = blockAvoid;
    this.blockJiScore = blockJiScore;
    this.blockLuckMonth = blockLuckMonth;
    this.bottomLine = bottomLine;
    this.btnCollect = btnCollect;
    this.btnPageResource = btnPageResource;
    this.dateView = dateView;
    this.tvAvoid = tvAvoid;
    this.tvAvoidDesc = tvAvoidDesc;
    this.tvJiScore = tvJiScore;
    this.tvJiScoreDesc = tvJiScoreDesc;
    this.tvLuckMonth = tvLuckMonth;
    this.tvLuckMonthDesc = tvLuckMonthDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBinderZeriHighResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root element are not applied, because
    // the inflater needs a parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderZeriHighResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent rather than the layout root, and bind needs the root; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.almanac_binder_zeri_high_result, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBinderZeriHighResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id in place. The
    // successful path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.ViewIds.almanac_zeri_item_button;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when nothing matches.
      LinearLayout almanacZeriItemButton = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriItemButton == null) {
        break missingId;
      }

      id = R.ViewIds.blockAvoid;
      LinearLayout blockAvoid = ViewBindings.findChildViewById(rootView, id);
      if (blockAvoid == null) {
        break missingId;
      }

      id = R.ViewIds.blockJiScore;
      LinearLayout blockJiScore = ViewBindings.findChildViewById(rootView, id);
      if (blockJiScore == null) {
        break missingId;
      }

      id = R.ViewIds.blockLuckMonth;
      LinearLayout blockLuckMonth = ViewBindings.findChildViewById(rootView, id);
      if (blockLuckMonth == null) {
        break missingId;
      }

      id = R.ViewIds.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.ViewIds.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.ViewIds.btnPageResource;
      Button btnPageResource = ViewBindings.findChildViewById(rootView, id);
      if (btnPageResource == null) {
        break missingId;
      }

      id = R.ViewIds.dateView;
      ZeriItemDateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.ViewIds.tvAvoid;
      TextView tvAvoid = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoid == null) {
        break missingId;
      }

      id = R.ViewIds.tvAvoidDesc;
      TextView tvAvoidDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoidDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tvJiScore;
      TextView tvJiScore = ViewBindings.findChildViewById(rootView, id);
      if (tvJiScore == null) {
        break missingId;
      }

      id = R.ViewIds.tvJiScoreDesc;
      TextView tvJiScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJiScoreDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tvLuckMonth;
      TextView tvLuckMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckMonth == null) {
        break missingId;
      }

      id = R.ViewIds.tvLuckMonthDesc;
      TextView tvLuckMonthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckMonthDesc == null) {
        break missingId;
      }

      // Every local is non-null here; the cast assumes the layout root is a RelativeLayout.
      return new AlmanacBinderZeriHighResultBinding((RelativeLayout) rootView,
          almanacZeriItemButton, blockAvoid, blockJiScore, blockLuckMonth, bottomLine, btnCollect,
          btnPageResource, dateView, tvAvoid, tvAvoidDesc, tvJiScore, tvJiScoreDesc, tvLuckMonth,
          tvLuckMonthDesc);
    }
    // getResourceName gives the id's full name in package:type/entry form, which makes the message
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
