/*
 * Binds the views of the eightcharacters_meiyueyunshi_fragment layout to typed final fields, so
 * callers reach them without their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child by id in a fixed order and builds the
 * binding only once all 27 are found. The first missing child stops the lookups and surfaces as a
 * NullPointerException naming its resource, so a finished binding never holds a null field. The
 * root must be a FrameLayout, the type getRoot returns.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.view.MultiLineRadioGroup;

/**
 * Instances come only from bind, because the constructor is private; every field is set once and
 * never reassigned.
 */
public final class EightcharactersMeiyueyunshiFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button baZiPersonAnalyzeHunLianYiJianPay;

  @NonNull
  public final ImageView baziLiueyueBannerImg;

  @NonNull
  public final LinearLayout baziLiuyueBannerAdLayout;

  @NonNull
  public final RadioGroup baziLiuyueYunchengYearRg;

  @NonNull
  public final TextView liuyueYunchengCaiyun;

  @NonNull
  public final TextView liuyueYunchengGanqing;

  @NonNull
  public final TextView liuyueYunchengJianshuZinv;

  @NonNull
  public final TextView liuyueYunchengZhangbei;

  @NonNull
  public final TextView liuyueYunchengZongti;

  @NonNull
  public final LinearLayout mainLayoutLiuyueYuncheng;

  @NonNull
  public final Button payButtonLiuyueYuncheng;

  @NonNull
  public final LinearLayout payLayoutLiuyueYuncheng;

  /**
   * The twelve buttons radioLiuyue1 to radioLiuyue12 are separate fields. bind looks them up in
   * the order 1, 10, 11, 12, then 2 to 9, and that order only decides which id is reported if more
   * than one is missing.
   */
  @NonNull
  public final RadioButton radioLiuyue1;

  @NonNull
  public final RadioButton radioLiuyue10;

  @NonNull
  public final RadioButton radioLiuyue11;

  @NonNull
  public final RadioButton radioLiuyue12;

  @NonNull
  public final RadioButton radioLiuyue2;

  @NonNull
  public final RadioButton radioLiuyue3;

  @NonNull
  public final RadioButton radioLiuyue4;

  @NonNull
  public final RadioButton radioLiuyue5;

  @NonNull
  public final RadioButton radioLiuyue6;

  @NonNull
  public final RadioButton radioLiuyue7;

  @NonNull
  public final RadioButton radioLiuyue8;

  @NonNull
  public final RadioButton radioLiuyue9;

  /**
   * Typed as MultiLineRadioGroup, so the layout entry with this id must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MultiLineRadioGroup radiogroup;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final TextView textView;

  /**
   * Stores views that bind has already found; it checks nothing itself, so it relies on bind to
   * pass no nulls.
   */
  private EightcharactersMeiyueyunshiFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button baZiPersonAnalyzeHunLianYiJianPay, @NonNull ImageView baziLiueyueBannerImg,
      @NonNull LinearLayout baziLiuyueBannerAdLayout, @NonNull RadioGroup baziLiuyueYunchengYearRg,
      @NonNull TextView liuyueYunchengCaiyun, @NonNull TextView liuyueYunchengGanqing,
      @NonNull TextView liuyueYunchengJianshuZinv, @NonNull TextView liuyueYunchengZhangbei,
      @NonNull TextView liuyueYunchengZongti, @NonNull LinearLayout mainLayoutLiuyueYuncheng,
      @NonNull Button payButtonLiuyueYuncheng, @NonNull LinearLayout payLayoutLiuyueYuncheng,
      @NonNull RadioButton radioLiuyue1, @NonNull RadioButton radioLiuyue10,
      @NonNull RadioButton radioLiuyue11, @NonNull RadioButton radioLiuyue12,
      @NonNull RadioButton radioLiuyue2, @NonNull RadioButton radioLiuyue3,
      @NonNull RadioButton radioLiuyue4, @NonNull RadioButton radioLiuyue5,
      @NonNull RadioButton radioLiuyue6, @NonNull RadioButton radioLiuyue7,
      @NonNull RadioButton radioLiuyue8, @NonNull RadioButton radioLiuyue9,
      @NonNull MultiLineRadioGroup radiogroup, @NonNull NestedScrollView rootScroll,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeHunLianYiJianPay = baZiPersonAnalyzeHunLianYiJianPay;
    this.baziLiueyueBannerImg = baziLiueyueBannerImg;
    this.baziLiuyueBannerAdLayout = baziLiuyueBannerAdLayout;
    this.baziLiuyueYunchengYearRg = baziLiuyueYunchengYearRg;
    this.liuyueYunchengCaiyun = liuyueYunchengCaiyun;
    this.liuyueYunchengGanqing = liuyueYunchengGanqing;
    this.liuyueYunchengJianshuZinv = liuyueYunchengJianshuZinv;
    this.liuyueYunchengZhangbei = liuyueYunchengZhangbei;
    this.liuyueYunchengZongti = liuyueYunchengZongti;
    this.mainLayoutLiuyueYuncheng = mainLayoutLiuyueYuncheng;
    this.payButtonLiuyueYuncheng = payButtonLiuyueYuncheng;
    this.payLayoutLiuyueYuncheng = payLayoutLiuyueYuncheng;
    this.radioLiuyue1 = radioLiuyue1;
    this.radioLiuyue10 = radioLiuyue10;
    this.radioLiuyue11 = radioLiuyue11;
    this.radioLiuyue12 = radioLiuyue12;
    this.radioLiuyue2 = radioLiuyue2;
    this.radioLiuyue3 = radioLiuyue3;
    this.radioLiuyue4 = radioLiuyue4;
    this.radioLiuyue5 = radioLiuyue5;
    this.radioLiuyue6 = radioLiuyue6;
    this.radioLiuyue7 = radioLiuyue7;
    this.radioLiuyue8 = radioLiuyue8;
    this.radioLiuyue9 = radioLiuyue9;
    this.radiogroup = radiogroup;
    this.rootScroll = rootScroll;
    this.textView = textView;
  }

  /**
   * Returns the same view bind received, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static EightcharactersMeiyueyunshiFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersMeiyueyunshiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent while
    // still returning the layout's own root. With attach true it would return parent instead, and
    // bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.eightcharacters_meiyueyunshi_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including one inflated elsewhere, but the
   * cast at the end requires rootView itself to be a FrameLayout.
   */
  @NonNull
  public static EightcharactersMeiyueyunshiFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out, leaving its id for the error message.
    int id;
    missingId: {
      // Each step stores id before searching, so a break leaves id holding exactly the id that
      // failed. For example, if bazi_liueyue_banner_img is absent, the first lookup succeeds, the
      // second returns null, and that second id is the one reported.
      id = R.Id.baZiPersonAnalyzeHunLianYiJianPay;
      Button baZiPersonAnalyzeHunLianYiJianPay = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunLianYiJianPay == null) {
        break missingId;
      }

      id = R.Id.bazi_liueyue_banner_img;
      ImageView baziLiueyueBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (baziLiueyueBannerImg == null) {
        break missingId;
      }

      id = R.Id.bazi_liuyue_banner_ad_layout;
      LinearLayout baziLiuyueBannerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziLiuyueBannerAdLayout == null) {
        break missingId;
      }

      id = R.Id.bazi_liuyue_yuncheng_year_rg;
      RadioGroup baziLiuyueYunchengYearRg = ViewBindings.findChildViewById(rootView, id);
      if (baziLiuyueYunchengYearRg == null) {
        break missingId;
      }

      id = R.Id.liuyue_yuncheng_caiyun;
      TextView liuyueYunchengCaiyun = ViewBindings.findChildViewById(rootView, id);
      if (liuyueYunchengCaiyun == null) {
        break missingId;
      }

      id = R.Id.liuyue_yuncheng_ganqing;
      TextView liuyueYunchengGanqing = ViewBindings.findChildViewById(rootView, id);
      if (liuyueYunchengGanqing == null) {
        break missingId;
      }

      id = R.Id.liuyue_yuncheng_jianshu_zinv;
      TextView liuyueYunchengJianshuZinv = ViewBindings.findChildViewById(rootView, id);
      if (liuyueYunchengJianshuZinv == null) {
        break missingId;
      }

      id = R.Id.liuyue_yuncheng_zhangbei;
      TextView liuyueYunchengZhangbei = ViewBindings.findChildViewById(rootView, id);
      if (liuyueYunchengZhangbei == null) {
        break missingId;
      }

      id = R.Id.liuyue_yuncheng_zongti;
      TextView liuyueYunchengZongti = ViewBindings.findChildViewById(rootView, id);
      if (liuyueYunchengZongti == null) {
        break missingId;
      }

      id = R.Id.main_layout_liuyue_yuncheng;
      LinearLayout mainLayoutLiuyueYuncheng = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutLiuyueYuncheng == null) {
        break missingId;
      }

      id = R.Id.pay_button_liuyue_yuncheng;
      Button payButtonLiuyueYuncheng = ViewBindings.findChildViewById(rootView, id);
      if (payButtonLiuyueYuncheng == null) {
        break missingId;
      }

      id = R.Id.pay_layout_liuyue_yuncheng;
      LinearLayout payLayoutLiuyueYuncheng = ViewBindings.findChildViewById(rootView, id);
      if (payLayoutLiuyueYuncheng == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_1;
      RadioButton radioLiuyue1 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue1 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_10;
      RadioButton radioLiuyue10 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue10 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_11;
      RadioButton radioLiuyue11 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue11 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_12;
      RadioButton radioLiuyue12 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue12 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_2;
      RadioButton radioLiuyue2 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue2 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_3;
      RadioButton radioLiuyue3 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue3 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_4;
      RadioButton radioLiuyue4 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue4 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_5;
      RadioButton radioLiuyue5 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue5 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_6;
      RadioButton radioLiuyue6 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue6 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_7;
      RadioButton radioLiuyue7 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue7 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_8;
      RadioButton radioLiuyue8 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue8 == null) {
        break missingId;
      }

      id = R.Id.radio_liuyue_9;
      RadioButton radioLiuyue9 = ViewBindings.findChildViewById(rootView, id);
      if (radioLiuyue9 == null) {
        break missingId;
      }

      id = R.Id.radiogroup;
      MultiLineRadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.Id.root_scroll;
      NestedScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      id = R.Id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new EightcharactersMeiyueyunshiFragmentBinding((FrameLayout) rootView,
          baZiPersonAnalyzeHunLianYiJianPay, baziLiueyueBannerImg, baziLiuyueBannerAdLayout,
          baziLiuyueYunchengYearRg, liuyueYunchengCaiyun, liuyueYunchengGanqing,
          liuyueYunchengJianshuZinv, liuyueYunchengZhangbei, liuyueYunchengZongti,
          mainLayoutLiuyueYuncheng, payButtonLiuyueYuncheng, payLayoutLiuyueYuncheng, radioLiuyue1,
          radioLiuyue10, radioLiuyue11, radioLiuyue12, radioLiuyue2, radioLiuyue3, radioLiuyue4,
          radioLiuyue5, radioLiuyue6, radioLiuyue7, radioLiuyue8, radioLiuyue9, radiogroup,
          rootScroll, textView);
    }
    // Runs only after a break and turns the numeric id into its package:type/name resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
