/*
 * Binds alc_hl_luopan_card. bind looks up eight TextViews, one per cai, gui, sheng and xi plus a
 * matching Label field for each, and a nested LinearLayout, then stores them with the LinearLayout
 * root. inflate only produces the view tree and optionally attaches it, then defers to bind, so
 * the id checks apply to every entry point. A missing child ends the sequence at once and is
 * reported by resource name in a NullPointerException.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcHlLuopanCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcCardLuopanCai;

  @NonNull
  public final TextView alcCardLuopanCaiLabel;

  @NonNull
  public final TextView alcCardLuopanGui;

  @NonNull
  public final TextView alcCardLuopanGuiLabel;

  @NonNull
  public final TextView alcCardLuopanSheng;

  @NonNull
  public final TextView alcCardLuopanShengLabel;

  @NonNull
  public final TextView alcCardLuopanXi;

  @NonNull
  public final TextView alcCardLuopanXiLabel;

  /**
   * A LinearLayout found by R.id.alc_luopan_card below the root; it is a separate object from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout alcLuopanCard;

  /**
   * Only bind calls this, after every lookup has succeeded. The nine child parameters are
   * positional and mostly TextView, so the call in bind must list them in field order.
   */
  private AlcHlLuopanCardBinding(@NonNull LinearLayout rootView, @NonNull TextView alcCardLuopanCai,
      @NonNull TextView alcCardLuopanCaiLabel, @NonNull TextView alcCardLuopanGui,
      @NonNull TextView alcCardLuopanGuiLabel, @NonNull TextView alcCardLuopanSheng,
      @NonNull TextView alcCardLuopanShengLabel, @NonNull TextView alcCardLuopanXi,
      @NonNull TextView alcCardLuopanXiLabel, @NonNull LinearLayout alcLuopanCard) {
    this.rootView = rootView;
    this.alcCardLuopanCai = alcCardLuopanCai;
    this.alcCardLuopanCaiLabel = alcCardLuopanCaiLabel;
    this.alcCardLuopanGui = alcCardLuopanGui;
    this.alcCardLuopanGuiLabel = alcCardLuopanGuiLabel;
    this.alcCardLuopanSheng = alcCardLuopanSheng;
    this.alcCardLuopanShengLabel = alcCardLuopanShengLabel;
    this.alcCardLuopanXi = alcCardLuopanXi;
    this.alcCardLuopanXiLabel = alcCardLuopanXiLabel;
    this.alcLuopanCard = alcLuopanCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHlLuopanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHlLuopanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself rather
    // than the parent. Attaching is done by addView instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alc_hl_luopan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHlLuopanCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id so the failure path can name the view, and checking stops
      // at the first null. For example, a layout without alc_card_luopan_gui reports that id even
      // if later views are also missing.
      id = R.id.alc_card_luopan_cai;
      TextView alcCardLuopanCai = ViewBindings.findChildViewById(rootView, id);
      if (alcCardLuopanCai == null) {
        break missingId;
      }

      id = R.id.alc_card_luopan_cai_label;
      TextView alcCardLuopanCaiLabel = ViewBindings.findChildViewById(rootView, id);
      if (alcCardLuopanCaiLabel == null) {
        break missingId;
      }

      id = R.id.alc_card_luopan_gui;
      TextView alcCardLuopanGui = ViewBindings.findChildViewById(rootView, id);
      if (alcCardLuopanGui == null) {
        break missingId;
      }

      id = R.id.alc_card_luopan_gui_label;
      TextView alcCardLuopanGuiLabel = ViewBindings.findChildViewById(rootView, id);
      if (alcCardLuopanGuiLabel == null) {
        break missingId;
      }

      id = R.id.alc_card_luopan_sheng;
      TextView alcCardLuopanSheng = ViewBindings.findChildViewById(rootView, id);
      if (alcCardLuopanSheng == null) {
        break missingId;
      }

      id = R.id.alc_card_luopan_sheng_label;
      TextView alcCardLuopanShengLabel = ViewBindings.findChildViewById(rootView, id);
      if (alcCardLuopanShengLabel == null) {
        break missingId;
      }

      id = R.id.alc_card_luopan_xi;
      TextView alcCardLuopanXi = ViewBindings.findChildViewById(rootView, id);
      if (alcCardLuopanXi == null) {
        break missingId;
      }

      id = R.id.alc_card_luopan_xi_label;
      TextView alcCardLuopanXiLabel = ViewBindings.findChildViewById(rootView, id);
      if (alcCardLuopanXiLabel == null) {
        break missingId;
      }

      id = R.id.alc_luopan_card;
      LinearLayout alcLuopanCard = ViewBindings.findChildViewById(rootView, id);
      if (alcLuopanCard == null) {
        break missingId;
      }

      // The (LinearLayout) cast on rootView throws ClassCastException if bind is handed a view of
      // another type, even when all child ids are present.
      return new AlcHlLuopanCardBinding((LinearLayout) rootView, alcCardLuopanCai,
          alcCardLuopanCaiLabel, alcCardLuopanGui, alcCardLuopanGuiLabel, alcCardLuopanSheng,
          alcCardLuopanShengLabel, alcCardLuopanXi, alcCardLuopanXiLabel, alcLuopanCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
