/*
 * Holds typed references to the views of the almanac_zeshi_special_fragment layout, whose root is
 * a ScrollView. Either inflate method builds the view tree from that layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and passes them all to the
 * private constructor. Only bind calls the constructor, and it does so only after every lookup has
 * succeeded, so a binding never holds a null view; the first id that cannot be found is reported
 * in a NullPointerException instead. Apart from these final references the binding keeps no state.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.util.view.FontTextView;

/**
 * Every field is final and set once by the constructor, so a binding points at the views of one
 * inflated tree for its whole life; inflating the layout again needs a new binding.
 */
public final class AlmanacZeshiSpecialFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same object as
   * almanacZeriSpecialSv.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout almanacZeriBottomContainer;

  @NonNull
  public final ImageView almanacZeriDetailJianyiIv;

  @NonNull
  public final FontTextView almanacZeriDetailJianyiTv;

  /**
   * Declared as TextView rather than Button. If the layout changes this view's class, the type
   * here and in bind must change to a type the view still fits, or bind fails at runtime.
   */
  @NonNull
  public final TextView almanacZeriFeddbackBtn;

  @NonNull
  public final TextView almanacZeriGongliTv;

  @NonNull
  public final TextView almanacZeriGuaDescTv;

  @NonNull
  public final Button almanacZeriScheduleBtn;

  @NonNull
  public final Button almanacZeriShareBtn;

  /**
   * The four Blay containers and the twelve Btv text views are each found on their own by id; bind
   * does not check which container holds which text view.
   */
  @NonNull
  public final LinearLayout almanacZeriSpecialBlay0;

  @NonNull
  public final LinearLayout almanacZeriSpecialBlay1;

  @NonNull
  public final LinearLayout almanacZeriSpecialBlay2;

  @NonNull
  public final LinearLayout almanacZeriSpecialBlay3;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv01;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv02;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv03;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv11;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv12;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv13;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv21;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv22;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv23;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv31;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv32;

  @NonNull
  public final FontTextView almanacZeriSpecialBtv33;

  @NonNull
  public final FrameLayout almanacZeriSpecialMoreLay;

  @NonNull
  public final TextView almanacZeriSpecialMoreTv;

  /**
   * Same view as rootView: bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ScrollView almanacZeriSpecialSv;

  /**
   * Private, so bind is the only way to build an instance. Many arguments share a type, so a
   * swapped pair would still compile but would wire the wrong view to a field; the order must
   * match the call in bind.
   */
  private AlmanacZeshiSpecialFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout almanacZeriBottomContainer, @NonNull ImageView almanacZeriDetailJianyiIv,
      @NonNull FontTextView almanacZeriDetailJianyiTv, @NonNull TextView almanacZeriFeddbackBtn,
      @NonNull TextView almanacZeriGongliTv, @NonNull TextView almanacZeriGuaDescTv,
      @NonNull Button almanacZeriScheduleBtn, @NonNull Button almanacZeriShareBtn,
      @NonNull LinearLayout almanacZeriSpecialBlay0, @NonNull LinearLayout almanacZeriSpecialBlay1,
      @NonNull LinearLayout almanacZeriSpecialBlay2, @NonNull LinearLayout almanacZeriSpecialBlay3,
      @NonNull FontTextView almanacZeriSpecialBtv01, @NonNull FontTextView almanacZeriSpecialBtv02,
      @NonNull FontTextView almanacZeriSpecialBtv03, @NonNull FontTextView almanacZeriSpecialBtv11,
      @NonNull FontTextView almanacZeriSpecialBtv12, @NonNull FontTextView almanacZeriSpecialBtv13,
      @NonNull FontTextView almanacZeriSpecialBtv21, @NonNull FontTextView almanacZeriSpecialBtv22,
      @NonNull FontTextView almanacZeriSpecialBtv23, @NonNull FontTextView almanacZeriSpecialBtv31,
      @NonNull FontTextView almanacZeriSpecialBtv32, @NonNull FontTextView almanacZeriSpecialBtv33,
      @NonNull FrameLayout almanacZeriSpecialMoreLay, @NonNull TextView almanacZeriSpecialMoreTv,
      @NonNull ScrollView almanacZeriSpecialSv) {
    this.rootView = rootView;
    this.almanacZeriBottomContainer = almanacZeriBottomContainer;
    this.almanacZeriDetailJianyiIv = almanacZeriDetailJianyiIv;
    this.almanacZeriDetailJianyiTv = almanacZeriDetailJianyiTv;
    this.almanacZeriFeddbackBtn = almanacZeriFeddbackBtn;
    this.almanacZeriGongliTv = almanacZeriGongliTv;
    this.almanacZeriGuaDescTv = almanacZeriGuaDescTv;
    this.almanacZeriScheduleBtn = almanacZeriScheduleBtn;
    this.almanacZeriShareBtn = almanacZeriShareBtn;
    this.almanacZeriSpecialBlay0 = almanacZeriSpecialBlay0;
    this.almanacZeriSpecialBlay1 = almanacZeriSpecialBlay1;
    this.almanacZeriSpecialBlay2 = almanacZeriSpecialBlay2;
    this.almanacZeriSpecialBlay3 = almanacZeriSpecialBlay3;
    this.almanacZeriSpecialBtv01 = almanacZeriSpecialBtv01;
    this.almanacZeriSpecialBtv02 = almanacZeriSpecialBtv02;
    this.almanacZeriSpecialBtv03 = almanacZeriSpecialBtv03;
    this.almanacZeriSpecialBtv11 = almanacZeriSpecialBtv11;
    this.almanacZeriSpecialBtv12 = almanacZeriSpecialBtv12;
    this.almanacZeriSpecialBtv13 = almanacZeriSpecialBtv13;
    this.almanacZeriSpecialBtv21 = almanacZeriSpecialBtv21;
    this.almanacZeriSpecialBtv22 = almanacZeriSpecialBtv22;
    this.almanacZeriSpecialBtv23 = almanacZeriSpecialBtv23;
    this.almanacZeriSpecialBtv31 = almanacZeriSpecialBtv31;
    this.almanacZeriSpecialBtv32 = almanacZeriSpecialBtv32;
    this.almanacZeriSpecialBtv33 = almanacZeriSpecialBtv33;
    this.almanacZeriSpecialMoreLay = almanacZeriSpecialMoreLay;
    this.almanacZeriSpecialMoreTv = almanacZeriSpecialMoreTv;
    this.almanacZeriSpecialSv = almanacZeriSpecialSv;
  }

  /**
   * Returns the ScrollView that inflate created or that was passed to bind; almanacZeriSpecialSv
   * refers to this same view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root are not turned into layout params, and the
   * root is returned unattached for the caller to add.
   */
  @NonNull
  public static AlmanacZeshiSpecialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static AlmanacZeshiSpecialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout params
    // and the call returns the new root; with attach set to true it would return parent, and bind
    // would be handed the wrong view.
    View root = inflater.inflate(R.layout.almanac_zeshi_special_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * The root must be a ScrollView, or the casts at the end throw ClassCastException, and they run
   * only after every lookup has succeeded.
   */
  @NonNull
  public static AlmanacZeshiSpecialFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error code with id still holding the id that failed. Lookups run in field order, so
    // only the first missing view is reported: if both the share button and blay2 are absent, the
    // message names almanac_zeri_share_btn.
    missingId: {
      id = R.id.almanac_zeri_bottom_container;
      // The generic lookup takes its type from the variable, so a view that has this id but
      // another class throws ClassCastException here instead of taking the missing-id path.
      LinearLayout almanacZeriBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriBottomContainer == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_detail_jianyi_iv;
      ImageView almanacZeriDetailJianyiIv = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriDetailJianyiIv == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_detail_jianyi_tv;
      FontTextView almanacZeriDetailJianyiTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriDetailJianyiTv == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_feddback_btn;
      TextView almanacZeriFeddbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriFeddbackBtn == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_gongli_tv;
      TextView almanacZeriGongliTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriGongliTv == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_gua_desc_tv;
      TextView almanacZeriGuaDescTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriGuaDescTv == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_schedule_btn;
      Button almanacZeriScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriScheduleBtn == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_share_btn;
      Button almanacZeriShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriShareBtn == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_blay0;
      LinearLayout almanacZeriSpecialBlay0 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBlay0 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_blay1;
      LinearLayout almanacZeriSpecialBlay1 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBlay1 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_blay2;
      LinearLayout almanacZeriSpecialBlay2 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBlay2 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_blay3;
      LinearLayout almanacZeriSpecialBlay3 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBlay3 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv01;
      FontTextView almanacZeriSpecialBtv01 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv01 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv02;
      FontTextView almanacZeriSpecialBtv02 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv02 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv03;
      FontTextView almanacZeriSpecialBtv03 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv03 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv11;
      FontTextView almanacZeriSpecialBtv11 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv11 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv12;
      FontTextView almanacZeriSpecialBtv12 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv12 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv13;
      FontTextView almanacZeriSpecialBtv13 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv13 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv21;
      FontTextView almanacZeriSpecialBtv21 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv21 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv22;
      FontTextView almanacZeriSpecialBtv22 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv22 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv23;
      FontTextView almanacZeriSpecialBtv23 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv23 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv31;
      FontTextView almanacZeriSpecialBtv31 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv31 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv32;
      FontTextView almanacZeriSpecialBtv32 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv32 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_btv33;
      FontTextView almanacZeriSpecialBtv33 = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialBtv33 == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_more_lay;
      FrameLayout almanacZeriSpecialMoreLay = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialMoreLay == null) {
        break missingId;
      }

      id = R.id.almanac_zeri_special_more_tv;
      TextView almanacZeriSpecialMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacZeriSpecialMoreTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this field can never take the missing-id path.
      ScrollView almanacZeriSpecialSv = (ScrollView) rootView;

      // The root is passed twice, once as rootView and once as almanacZeriSpecialSv, so both
      // fields hold the same view.
      return new AlmanacZeshiSpecialFragmentBinding((ScrollView) rootView,
          almanacZeriBottomContainer, almanacZeriDetailJianyiIv, almanacZeriDetailJianyiTv,
          almanacZeriFeddbackBtn, almanacZeriGongliTv, almanacZeriGuaDescTv,
          almanacZeriScheduleBtn, almanacZeriShareBtn, almanacZeriSpecialBlay0,
          almanacZeriSpecialBlay1, almanacZeriSpecialBlay2, almanacZeriSpecialBlay3,
          almanacZeriSpecialBtv01, almanacZeriSpecialBtv02, almanacZeriSpecialBtv03,
          almanacZeriSpecialBtv11, almanacZeriSpecialBtv12, almanacZeriSpecialBtv13,
          almanacZeriSpecialBtv21, almanacZeriSpecialBtv22, almanacZeriSpecialBtv23,
          almanacZeriSpecialBtv31, almanacZeriSpecialBtv32, almanacZeriSpecialBtv33,
          almanacZeriSpecialMoreLay, almanacZeriSpecialMoreTv, almanacZeriSpecialSv);
    }
    // getResourceName turns the numeric id into its full resource name, so for the share button
    // the message ends in id/almanac_zeri_share_btn rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller that gets a binding back from bind or
    // inflate never has to check it for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
