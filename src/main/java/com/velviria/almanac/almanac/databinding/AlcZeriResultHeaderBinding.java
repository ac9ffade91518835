/*
 * Gives typed access to the alc_zeri_result_header layout, a LinearLayout root. Its children
 * include text and time fields for two panels, a date-limit row with a SwitchView and start and
 * end texts, date-type title and description views, and a FrameLayout banner slot. inflate builds
 * the tree and passes its root to bind, which looks up twenty children one by one in a fixed
 * order. It throws a NullPointerException naming the first absent id; otherwise it feeds all of
 * them plus the root to the private constructor. The binding only holds references and sets no
 * text, listeners or visibility.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.util.view.FontTextView;
import com.velviria.almanac.util.view.SwitchView;

public final class AlcZeriResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the two date panels; both are LinearLayouts looked up by id and both are required, so
   * a layout lacking either makes bind throw.
   */
  @NonNull
  public final LinearLayout alcZeriBaziPart1DatePanel1;

  @NonNull
  public final LinearLayout alcZeriBaziPart1DatePanel2;

  @NonNull
  public final TextView alcZeriBaziPart1DateText;

  @NonNull
  public final TextView alcZeriBaziPart1DateTip;

  @NonNull
  public final TextView alcZeriBaziPart1TipText;

  /**
   * Must be the project's SwitchView or a subclass in the layout; another class under this id
   * makes bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final SwitchView alcZeriDateLimitCheckbox;

  @NonNull
  public final TextView alcZeriDateLimitEndText;

  @NonNull
  public final LinearLayout alcZeriDateLimitLayout;

  @NonNull
  public final TextView alcZeriDateLimitStartText;

  /**
   * Declared as plain View, so bind accepts whatever view carries this id; it is the one child
   * with no class requirement.
   */
  @NonNull
  public final View alcZeriDateTypeDescLine;

  @NonNull
  public final TextView alcZeriDateTypeDescText;

  @NonNull
  public final FontTextView alcZeriDateTypeTitleText;

  /**
   * The panel and time views for fale and famale are separate lookups; bind does not check that
   * one sits inside the other.
   */
  @NonNull
  public final LinearLayout alcZeriFalePannel;

  @NonNull
  public final TextView alcZeriFaleTime;

  @NonNull
  public final LinearLayout alcZeriFamalePannel;

  @NonNull
  public final TextView alcZeriFamaleTime;

  /**
   * The root itself rather than a looked-up child, identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout alcZeriResultItemHeadLayout;

  @NonNull
  public final FontTextView alcZeriTv1;

  @NonNull
  public final TextView almanacZeriResultFamaleMessage;

  @NonNull
  public final TextView almanacZeriResultManMessage;

  /**
   * A FrameLayout container; bind only checks that it exists and adds nothing to it.
   */
  @NonNull
  public final FrameLayout blockBanner;

  /**
   * Parameters follow the field order and the argument order in bind; many share the TextView or
   * LinearLayout type, so swapping two still compiles but puts views in the wrong fields.
   */
  private AlcZeriResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcZeriBaziPart1DatePanel1,
      @NonNull LinearLayout alcZeriBaziPart1DatePanel2,
      @NonNull TextView alcZeriBaziPart1DateText, @NonNull TextView alcZeriBaziPart1DateTip,
      @NonNull TextView alcZeriBaziPart1TipText, @NonNull SwitchView alcZeriDateLimitCheckbox,
      @NonNull TextView alcZeriDateLimitEndText, @NonNull LinearLayout alcZeriDateLimitLayout,
      @NonNull TextView alcZeriDateLimitStartText, @NonNull View alcZeriDateTypeDescLine,
      @NonNull TextView alcZeriDateTypeDescText, @NonNull FontTextView alcZeriDateTypeTitleText,
      @NonNull LinearLayout alcZeriFalePannel, @NonNull TextView alcZeriFaleTime,
      @NonNull LinearLayout alcZeriFamalePannel, @NonNull TextView alcZeriFamaleTime,
      @NonNull LinearLayout alcZeriResultItemHeadLayout, @NonNull FontTextView alcZeriTv1,
      @NonNull TextView almanacZeriResultFamaleMessage,
      @NonNull TextView almanacZeriResultManMessage, @NonNull FrameLayout blockBanner) {
    // Each field is final and set only here, so a binding keeps pointing at the views it was built
    // with.
    this.rootView = rootView;
    this.alcZeriBaziPart1DatePanel1 = alcZeriBaziPart1DatePanel1;
    this.alcZeriBaziPart1DatePanel2 = alcZeriBaziPart1DatePanel2;
    this.alcZeriBaziPart1DateText = alcZeriBaziPart1DateText;
    this.alcZeriBaziPart1DateTip = alcZeriBaziPart1DateTip;
    this.alcZeriBaziPart1TipText = alcZeriBaziPart1TipText;
    this.alcZeriDateLimitCheckbox = alcZeriDateLimitCheckbox;
    this.alcZeriDateLimitEndText = alcZeriDateLimitEndText;
    this.alcZeriDateLimitLayout = alcZeriDateLimitLayout;
    this.alcZeriDateLimitStartText = alcZeriDateLimitStartText;
    this.alcZeriDateTypeDescLine = alcZeriDateTypeDescLine;
    this.alcZeriDateTypeDescText = alcZeriDateTypeDescText;
    this.alcZeriDateTypeTitleText = alcZeriDateTypeTitleText;
    this.alcZeriFalePannel = alcZeriFalePannel;
    this.alcZeriFaleTime = alcZeriFaleTime;
    this.alcZeriFamalePannel = alcZeriFamalePannel;
    this.alcZeriFamaleTime = alcZeriFamaleTime;
    this.alcZeriResultItemHeadLayout = alcZeriResultItemHeadLayout;
    this.alcZeriTv1 = alcZeriTv1;
    this.almanacZeriResultFamaleMessage = almanacZeriResultFamaleMessage;
    this.almanacZeriResultManMessage = almanacZeriResultManMessage;
    this.blockBanner = blockBanner;
  }

  /**
   * Returns the same object as alcZeriResultItemHeadLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout parameters from a container
   * and is left unattached.
   */
  @NonNull
  public static AlcZeriResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcZeriResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens through addView below,
    // which throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.alc_zeri_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultHeaderBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom and each sets id first, so the error names the earliest missing
    // view: if both date panels are absent, the message names alc_zeri_bazi_part1_date_panel1 and
    // panel2 is never searched.
    missingId: {
      id = R.id.alc_zeri_bazi_part1_date_panel1;
      LinearLayout alcZeriBaziPart1DatePanel1 = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriBaziPart1DatePanel1 == null) {
        break missingId;
      }

      id = R.id.alc_zeri_bazi_part1_date_panel2;
      LinearLayout alcZeriBaziPart1DatePanel2 = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriBaziPart1DatePanel2 == null) {
        break missingId;
      }

      id = R.id.alc_zeri_bazi_part1_date_text;
      TextView alcZeriBaziPart1DateText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriBaziPart1DateText == null) {
        break missingId;
      }

      id = R.id.alc_zeri_bazi_part1_date_tip;
      TextView alcZeriBaziPart1DateTip = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriBaziPart1DateTip == null) {
        break missingId;
      }

      id = R.id.alc_zeri_bazi_part1_tip_text;
      TextView alcZeriBaziPart1TipText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriBaziPart1TipText == null) {
        break missingId;
      }

      id = R.id.alc_zeri_date_limit_checkbox;
      SwitchView alcZeriDateLimitCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateLimitCheckbox == null) {
        break missingId;
      }

      id = R.id.alc_zeri_date_limit_end_text;
      TextView alcZeriDateLimitEndText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateLimitEndText == null) {
        break missingId;
      }

      id = R.id.alc_zeri_date_limit_layout;
      LinearLayout alcZeriDateLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateLimitLayout == null) {
        break missingId;
      }

      id = R.id.alc_zeri_date_limit_start_text;
      TextView alcZeriDateLimitStartText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateLimitStartText == null) {
        break missingId;
      }

      // Assigned to View, so unlike the other lookups this one cannot fail on type, only on
      // absence.
      id = R.id.alc_zeri_date_type_desc_line;
      View alcZeriDateTypeDescLine = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateTypeDescLine == null) {
        break missingId;
      }

      id = R.id.alc_zeri_date_type_desc_text;
      TextView alcZeriDateTypeDescText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateTypeDescText == null) {
        break missingId;
      }

      // FontTextView is checked the same way as SwitchView: the view under this id must be that
      // class or a subclass.
      id = R.id.alc_zeri_date_type_title_text;
      FontTextView alcZeriDateTypeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateTypeTitleText == null) {
        break missingId;
      }

      id = R.id.alc_zeri_fale_pannel;
      LinearLayout alcZeriFalePannel = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriFalePannel == null) {
        break missingId;
      }

      id = R.id.alc_zeri_fale_time;
      TextView alcZeriFaleTime = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriFaleTime == null) {
        break missingId;
      }

      id = R.id.alc_zeri_famale_pannel;
      LinearLayout alcZeriFamalePannel = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriFamalePannel == null) {
        break missingId;
      }

      id = R.id.alc_zeri_famale_time;
      TextView alcZeriFamaleTime = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriFamaleTime == null) {
        break missingId;
      }

      // The root cast sits mid-sequence: a root that is not a LinearLayout raises
      // ClassCastException here only after the sixteen lookups above have found their views, and
      // before the four below run.
      LinearLayout alcZeriResultItemHeadLayout = (LinearLayout) rootView;

      id = R.id.alc_zeri_tv1;
      FontTextView alcZeriTv1 = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriTv1 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_result_famale_message;
      TextView almanacZeriResultFamaleMessage = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriResultFamaleMessage == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_result_man_message;
      TextView almanacZeriResultManMessage = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriResultManMessage == null) {
        break missingId;
      }

      // Last of the twenty lookups; once it passes, every required child has been found.
      id = R.id.blockBanner;
      FrameLayout blockBanner = ViewBindings.findChildViewById(rootView, id);
      if (blockBanner == null) {
        break missingId;
      }

      // This cast of rootView repeats the one made for alcZeriResultItemHeadLayout, which already
      // succeeded, so it cannot fail here.
      return new AlcZeriResultHeaderBinding((LinearLayout) rootView, alcZeriBaziPart1DatePanel1,
          alcZeriBaziPart1DatePanel2, alcZeriBaziPart1DateText, alcZeriBaziPart1DateTip,
          alcZeriBaziPart1TipText, alcZeriDateLimitCheckbox, alcZeriDateLimitEndText,
          alcZeriDateLimitLayout, alcZeriDateLimitStartText, alcZeriDateTypeDescLine,
          alcZeriDateTypeDescText, alcZeriDateTypeTitleText, alcZeriFalePannel, alcZeriFaleTime,
          alcZeriFamalePannel, alcZeriFamaleTime, alcZeriResultItemHeadLayout, alcZeriTv1,
          almanacZeriResultFamaleMessage, almanacZeriResultManMessage, blockBanner);
    }
    // getResourceName turns the failed id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
