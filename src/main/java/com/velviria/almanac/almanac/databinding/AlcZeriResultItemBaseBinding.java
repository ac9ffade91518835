/*
 * Binds the alc_zeri_result_item_base layout, whose root is a RelativeLayout, to fourteen child
 * views: six TextViews, a ZeriItemDateView, two Buttons, four LinearLayouts and one plain View.
 * Both inflate overloads end in bind, which resolves every child by id, one after another, and
 * passes them all to the private constructor at once. A child that cannot be found stops bind with
 * a NullPointerException naming its id, so a constructed binding never has an unset field. getRoot
 * returns the RelativeLayout that bind received.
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
import com.velviria.almanac.almanac.R.ViewIds;
import com.velviria.almanac.almanac.zeri.view.ZeriItemDateView;

public final class AlcZeriResultItemBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alcZeriResultItemAboutMonth;

  @NonNull
  public final TextView alcZeriResultItemAboutMonthDesc;

  /**
   * Typed as the app's own ZeriItemDateView rather than a platform widget. The view found under
   * its id must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZeriItemDateView alcZeriResultItemDayText;

  @NonNull
  public final TextView alcZeriResultItemHuibi;

  @NonNull
  public final TextView alcZeriResultItemHuibiDesc;

  @NonNull
  public final TextView alcZeriResultItemJi;

  @NonNull
  public final TextView alcZeriResultItemJiDesc;

  /**
   * Despite the field name, this is a LinearLayout, not a Button. It is looked up under its own
   * id, separately from the two Button fields below.
   */
  @NonNull
  public final LinearLayout almanacZeriItemButton;

  @NonNull
  public final Button almanacZeriItemCommit;

  @NonNull
  public final Button almanacZeriItemMarryask;

  @NonNull
  public final View bottomLine;

  /**
   * The three status panels are separate LinearLayout lookups with ids status_panel1 to
   * status_panel3. Each must exist, so removing one from the layout makes every bind of this class
   * throw.
   */
  @NonNull
  public final LinearLayout statusPanel1;

  @NonNull
  public final LinearLayout statusPanel2;

  @NonNull
  public final LinearLayout statusPanel3;

  private AlcZeriResultItemBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alcZeriResultItemAboutMonth,
      @NonNull TextView alcZeriResultItemAboutMonthDesc,
      @NonNull ZeriItemDateView alcZeriResultItemDayText, @NonNull TextView alcZeriResultItemHuibi,
      @NonNull TextView alcZeriResultItemHuibiDesc, @NonNull TextView alcZeriResultItemJi,
      @NonNull TextView alcZeriResultItemJiDesc, @NonNull LinearLayout almanacZeriItemButton,
      @NonNull Button almanacZeriItemCommit, @NonNull Button almanacZeriItemMarryask,
      @NonNull View bottomLine, @NonNull LinearLayout statusPanel1,
      @NonNull LinearLayout statusPanel2, @NonNull LinearLayout statusPanel3) {
    this.rootView = rootView;
    this.alcZeriResultItemAboutMonth = alcZeriResultItemAboutMonth;
    this.alcZeriResultItemAboutMonthDesc = alcZeriResultItemAboutMonthDesc;
    this.alcZeriResultItemDayText = alcZeriResultItemDayText;
    this.alcZeriResultItemHuibi = alcZeriResultItemHuibi;
    this.alcZeriResultItemHuibiDesc = alcZeriResultItemHuibiDesc;
    this.alcZeriResultItemJi = alcZeriResultItemJi;
    this.alcZeriResultItemJiDesc = alcZeriResultItemJiDesc;
    this.almanacZeriItemButton = almanacZeriItemButton;
    this.almanacZeriItemCommit = almanacZeriItemCommit;
    this.almanacZeriItemMarryask = almanacZeriItemMarryask;
    this.bottomLine = bottomLine;
    this.statusPanel1 = statusPanel1;
    this.statusPanel2 = statusPanel2;
    this.statusPanel3 = statusPanel3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params, and attachment happens through addView below. When
   * attachToParent is true the parent must be non-null, or that call throws a
   * NullPointerException.
   */
  @NonNull
  public static AlcZeriResultItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_zeri_result_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultItemBaseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    // The fourteen lookups run in field order, about_month first and status_panel3 last. id is
    // overwritten before each one, so after a break it holds the id of the first child that came
    // back null. For example, if only bottom_line were absent, the ten earlier lookups succeed,
    // the eleventh breaks, and the exception names bottom_line.
    missingId: {
      id = ViewIds.alc_zeri_result_item_about_month;
      TextView alcZeriResultItemAboutMonth = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemAboutMonth == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_item_about_month_desc;
      TextView alcZeriResultItemAboutMonthDesc = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemAboutMonthDesc == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_item_day_text;
      ZeriItemDateView alcZeriResultItemDayText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemDayText == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_item_huibi;
      TextView alcZeriResultItemHuibi = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemHuibi == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_item_huibi_desc;
      TextView alcZeriResultItemHuibiDesc = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemHuibiDesc == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_item_ji;
      TextView alcZeriResultItemJi = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemJi == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_item_ji_desc;
      TextView alcZeriResultItemJiDesc = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemJiDesc == null) {
        break missingId;
      }

      id = ViewIds.almanac_zeri_item_button;
      LinearLayout almanacZeriItemButton = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriItemButton == null) {
        break missingId;
      }

      id = ViewIds.almanac_zeri_item_commit;
      Button almanacZeriItemCommit = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriItemCommit == null) {
        break missingId;
      }

      id = ViewIds.almanac_zeri_item_marryask;
      Button almanacZeriItemMarryask = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriItemMarryask == null) {
        break missingId;
      }

      id = ViewIds.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.status_panel1;
      LinearLayout statusPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel1 == null) {
        break missingId;
      }

      id = ViewIds.status_panel2;
      LinearLayout statusPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel2 == null) {
        break missingId;
      }

      id = ViewIds.status_panel3;
      LinearLayout statusPanel3 = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel3 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all fourteen children are found. A root of
      // another class that has every child therefore ends in ClassCastException rather than the
      // missing-view message.
      return new AlcZeriResultItemBaseBinding((RelativeLayout) rootView, alcZeriResultItemAboutMonth,
          alcZeriResultItemAboutMonthDesc, alcZeriResultItemDayText, alcZeriResultItemHuibi,
          alcZeriResultItemHuibiDesc, alcZeriResultItemJi, alcZeriResultItemJiDesc,
          almanacZeriItemButton, almanacZeriItemCommit, almanacZeriItemMarryask, bottomLine,
          statusPanel1, statusPanel2, statusPanel3);
    }
    // Reached only through a break. id then holds the failed lookup, and getResourceName converts
    // it to the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
