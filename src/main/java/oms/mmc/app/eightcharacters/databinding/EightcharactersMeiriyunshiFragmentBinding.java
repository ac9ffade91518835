/*
 * Looks up each view that one layout resource needs, by id, below a scrolling root, and keeps each
 * one as a final field so callers can reach them without searching again. Both inflate overloads
 * end in bind, and bind is the only caller here of the private constructor. bind either returns an
 * instance with every field filled or throws, so no field is left null. The root scroll view is
 * held twice: privately for getRoot and publicly as rootScroll.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import oms.mmc.app.eightcharacters.view.HorizontalProgressBarWithNumber;
import oms.mmc.app.eightcharacters.view.RoundProgressBarWidthNumber;
import oms.mmc.widget.graphics.SimpleAnimView;

public final class EightcharactersMeiriyunshiFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to rootScroll, so both fields
   * refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout baZiHaoPing;

  @NonNull
  public final RoundProgressBarWidthNumber lingjiYunchengZhengtiProgress;

  @NonNull
  public final HorizontalProgressBarWithNumber lingjiYunshiAiqingProgress;

  @NonNull
  public final HorizontalProgressBarWithNumber lingjiYunshiCaifuProgress;

  @NonNull
  public final RadioGroup lingjiYunshiChartSubject;

  @NonNull
  public final HorizontalProgressBarWithNumber lingjiYunshiShiyeProgress;

  @NonNull
  public final RadioButton lingjiYunshiSubject1;

  @NonNull
  public final RadioButton lingjiYunshiSubject2;

  @NonNull
  public final RadioButton lingjiYunshiSubject3;

  @NonNull
  public final RadioButton lingjiYunshiSubject4;

  @NonNull
  public final SimpleAnimView lingjiYunshiuChart;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot() always return the
   * same object.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final TextView tvCaiwei;

  @NonNull
  public final TextView tvDuanpin;

  @NonNull
  public final TextView tvJixiangse;

  @NonNull
  public final TextView tvTaohuawei;

  @NonNull
  public final TextView tvXinyunshu;

  private EightcharactersMeiriyunshiFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout baZiHaoPing,
      @NonNull RoundProgressBarWidthNumber lingjiYunchengZhengtiProgress,
      @NonNull HorizontalProgressBarWithNumber lingjiYunshiAiqingProgress,
      @NonNull HorizontalProgressBarWithNumber lingjiYunshiCaifuProgress,
      @NonNull RadioGroup lingjiYunshiChartSubject,
      @NonNull HorizontalProgressBarWithNumber lingjiYunshiShiyeProgress,
      @NonNull RadioButton lingjiYunshiSubject1, @NonNull RadioButton lingjiYunshiSubject2,
      @NonNull RadioButton lingjiYunshiSubject3, @NonNull RadioButton lingjiYunshiSubject4,
      @NonNull SimpleAnimView lingjiYunshiuChart, @NonNull NestedScrollView rootScroll,
      @NonNull TextView tvCaiwei, @NonNull TextView tvDuanpin, @NonNull TextView tvJixiangse,
      @NonNull TextView tvTaohuawei, @NonNull TextView tvXinyunshu) {
    this.rootView = rootView;
    this.baZiHaoPing = baZiHaoPing;
    this.lingjiYunchengZhengtiProgress = lingjiYunchengZhengtiProgress;
    this.lingjiYunshiAiqingProgress = lingjiYunshiAiqingProgress;
    this.lingjiYunshiCaifuProgress = lingjiYunshiCaifuProgress;
    this.lingjiYunshiChartSubject = lingjiYunshiChartSubject;
    this.lingjiYunshiShiyeProgress = lingjiYunshiShiyeProgress;
    this.lingjiYunshiSubject1 = lingjiYunshiSubject1;
    this.lingjiYunshiSubject2 = lingjiYunshiSubject2;
    this.lingjiYunshiSubject3 = lingjiYunshiSubject3;
    this.lingjiYunshiSubject4 = lingjiYunshiSubject4;
    this.lingjiYunshiuChart = lingjiYunshiuChart;
    this.rootScroll = rootScroll;
    this.tvCaiwei = tvCaiwei;
    this.tvDuanpin = tvDuanpin;
    this.tvJixiangse = tvJixiangse;
    this.tvTaohuawei = tvTaohuawei;
    this.tvXinyunshu = tvXinyunshu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The view given to bind, already cast to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static EightcharactersMeiriyunshiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent, so the view comes out detached and the inflater has no parent from
    // which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersMeiriyunshiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind gets
    // the inflated root rather than the parent. Passing the parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.eightcharacters_meiriyunshi_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The same lookup path runs whether or not the view was attached, so code that already holds
    // an inflated root can call bind directly.
    return bind(root);
  }

  @NonNull
  public static EightcharactersMeiriyunshiFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the first view that was
    // not found.
    int id;
    // The labelled block gives failures one exit: any missing view breaks out to the exception
    // below, while full success returns from inside the block.
    missingId: {
      id = R.id.baZiHaoPing;
      // findChildViewById searches the descendants of rootView. Lookups run in this fixed order,
      // so if several views are missing, only the earliest is reported.
      LinearLayout baZiHaoPing = ViewBindings.findChildViewById(rootView, id);
      if (baZiHaoPing == null) {
        break missingId;
      }

      id = R.id.lingji_yuncheng_zhengti_progress;
      RoundProgressBarWidthNumber lingjiYunchengZhengtiProgress = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunchengZhengtiProgress == null) {
        break missingId;
      }

      id = R.id.lingji_yunshi_aiqing_progress;
      HorizontalProgressBarWithNumber lingjiYunshiAiqingProgress = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunshiAiqingProgress == null) {
        break missingId;
      }

      id = R.id.lingji_yunshi_caifu_progress;
      HorizontalProgressBarWithNumber lingjiYunshiCaifuProgress = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunshiCaifuProgress == null) {
        break missingId;
      }

      id = R.id.lingji_yunshi_chart_subject;
      RadioGroup lingjiYunshiChartSubject = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunshiChartSubject == null) {
        break missingId;
      }

      id = R.id.lingji_yunshi_shiye_progress;
      HorizontalProgressBarWithNumber lingjiYunshiShiyeProgress = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunshiShiyeProgress == null) {
        break missingId;
      }

      id = R.id.lingji_yunshi_subject1;
      RadioButton lingjiYunshiSubject1 = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunshiSubject1 == null) {
        break missingId;
      }

      id = R.id.lingji_yunshi_subject2;
      RadioButton lingjiYunshiSubject2 = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunshiSubject2 == null) {
        break missingId;
      }

      id = R.id.lingji_yunshi_subject3;
      RadioButton lingjiYunshiSubject3 = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunshiSubject3 == null) {
        break missingId;
      }

      id = R.id.lingji_yunshi_subject4;
      RadioButton lingjiYunshiSubject4 = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunshiSubject4 == null) {
        break missingId;
      }

      id = R.id.lingji_yunshiu_chart;
      SimpleAnimView lingjiYunshiuChart = ViewBindings.findChildViewById(rootView, id);
      if (lingjiYunshiuChart == null) {
        break missingId;
      }

      // This step casts the root instead of looking it up, and id is not changed here. If every
      // earlier view was found but the root is of another type, a ClassCastException is thrown at
      // this line instead of the missing-view error.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      id = R.id.tv_caiwei;
      TextView tvCaiwei = ViewBindings.findChildViewById(rootView, id);
      if (tvCaiwei == null) {
        break missingId;
      }

      id = R.id.tv_duanpin;
      TextView tvDuanpin = ViewBindings.findChildViewById(rootView, id);
      if (tvDuanpin == null) {
        break missingId;
      }

      id = R.id.tv_jixiangse;
      TextView tvJixiangse = ViewBindings.findChildViewById(rootView, id);
      if (tvJixiangse == null) {
        break missingId;
      }

      id = R.id.tv_taohuawei;
      TextView tvTaohuawei = ViewBindings.findChildViewById(rootView, id);
      if (tvTaohuawei == null) {
        break missingId;
      }

      id = R.id.tv_xinyunshu;
      TextView tvXinyunshu = ViewBindings.findChildViewById(rootView, id);
      if (tvXinyunshu == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and rootScroll are the
      // same object.
      return new EightcharactersMeiriyunshiFragmentBinding((NestedScrollView) rootView, baZiHaoPing,
          lingjiYunchengZhengtiProgress, lingjiYunshiAiqingProgress, lingjiYunshiCaifuProgress,
          lingjiYunshiChartSubject, lingjiYunshiShiyeProgress, lingjiYunshiSubject1,
          lingjiYunshiSubject2, lingjiYunshiSubject3, lingjiYunshiSubject4, lingjiYunshiuChart,
          rootScroll, tvCaiwei, tvDuanpin, tvJixiangse, tvTaohuawei, tvXinyunshu);
    }
    // getResourceName turns the stored numeric id back into its full resource name. For example, a
    // failure at the tv_caiwei lookup gives a message ending in "<package>:id/tv_caiwei".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning, means callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
