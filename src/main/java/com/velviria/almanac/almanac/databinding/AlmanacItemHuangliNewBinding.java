/*
 * Gives typed, non-null references to the views of the layout almanac_item_huangli_new, so callers
 * never look views up by id themselves. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout, optionally adds it to a parent, and hands the new root to
 * bind. Bind resolves each required child by id and builds the binding through the private
 * constructor, which only stores the references. If a child is missing, bind throws a
 * NullPointerException naming that id, so no partly filled binding ever reaches a caller.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.view.huangli.CompassView;
import com.velviria.almanac.almanac.calravio.view.huangli.TitleContentView;
import com.velviria.almanac.liteversion.widget.PicsurroundView;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Implementing ViewBinding lets generic code that only knows the interface call getRoot on this
 * binding without knowing the concrete layout.
 */
public final class AlmanacItemHuangliNewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, stored as a ConstraintLayout because bind casts it to that type
   * before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor, and bind supplies it only
   * after a non-null lookup, so callers may use them without null checks.
   */
  @NonNull
  public final TitleContentView alcNormalHuangliBaziView;

  @NonNull
  public final ImageView alcNormalHuangliChongChongView;

  @NonNull
  public final LinearLayout alcNormalHuangliChongView;

  @NonNull
  public final ImageView alcNormalHuangliChongZhengView;

  @NonNull
  public final TextView alcNormalHuangliJiView;

  /**
   * These eight TextViews come in pairs for cai, gui, sheng and xi, with a Left view and a Tv view
   * in each pair; bind resolves each one under its own id.
   */
  @NonNull
  public final TextView alcNormalHuangliJishenCaiLeft;

  @NonNull
  public final TextView alcNormalHuangliJishenCaiTv;

  @NonNull
  public final TextView alcNormalHuangliJishenGuiLeft;

  @NonNull
  public final TextView alcNormalHuangliJishenGuiTv;

  @NonNull
  public final TextView alcNormalHuangliJishenShengLeft;

  @NonNull
  public final TextView alcNormalHuangliJishenShengTv;

  @NonNull
  public final TextView alcNormalHuangliJishenXiLeft;

  @NonNull
  public final TextView alcNormalHuangliJishenXiTv;

  /**
   * The nine views alcNormalHuangliLine0 to alcNormalHuangliLine8 are typed as plain View, so only
   * the base View API is reachable through them, and any view class in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View alcNormalHuangliLine0;

  @NonNull
  public final View alcNormalHuangliLine1;

  @NonNull
  public final View alcNormalHuangliLine2;

  @NonNull
  public final View alcNormalHuangliLine3;

  @NonNull
  public final View alcNormalHuangliLine4;

  @NonNull
  public final View alcNormalHuangliLine5;

  @NonNull
  public final View alcNormalHuangliLine6;

  @NonNull
  public final View alcNormalHuangliLine7;

  @NonNull
  public final View alcNormalHuangliLine8;

  /**
   * Several fields, this one included, are TitleContentView, a view class from the app's huangli
   * view package rather than a platform widget.
   */
  @NonNull
  public final TitleContentView alcNormalHuangliPengzu;

  @NonNull
  public final LinearLayout alcNormalHuangliPengzuView;

  @NonNull
  public final TitleContentView alcNormalHuangliShengxiao;

  @NonNull
  public final TextView alcNormalHuangliShichenGanText;

  @NonNull
  public final TextView alcNormalHuangliShichenJixiongText;

  @NonNull
  public final LinearLayout alcNormalHuangliShichenView;

  @NonNull
  public final TextView alcNormalHuangliShichenZhiText;

  @NonNull
  public final TitleContentView alcNormalHuangliTaishenView;

  @NonNull
  public final TitleContentView alcNormalHuangliWuxingView;

  @NonNull
  public final TextView alcNormalHuangliYiView;

  /**
   * Like mHuangdaoView, this is a PicsurroundView from the liteversion widget package.
   */
  @NonNull
  public final PicsurroundView alcNormalHuangliZhengchongView;

  /**
   * A ConstraintLayout found as a child of the root, separate from the root ConstraintLayout kept
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout blockTop;

  /**
   * CompassView is an app view class from the huangli view package, looked up like any other
   * child.
   */
  @NonNull
  public final CompassView compassView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout luopan;

  @NonNull
  public final PicsurroundView mHuangdaoView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TitleContentView tvLuckStar;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TitleContentView tvRiLu;

  @NonNull
  public final TextView tvSolarTerms;

  @NonNull
  public final TitleContentView tvTwelveGod;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TitleContentView tvWuHo;

  @NonNull
  public final LinearLayout vLlQifu;

  @NonNull
  public final LinearLayout vLlSubscribe;

  @NonNull
  public final LinearLayout vLlZeji;

  /**
   * This field's type comes from the com.zhy percent support library rather than the platform or
   * AndroidX.
   */
  @NonNull
  public final PercentRelativeLayout vPercent;

  /**
   * The constructor is private, so bind is the only way to create a binding. Its arguments are
   * positional and many share a type, so swapping two TextView arguments here or in bind would
   * still compile and silently bind the wrong views.
   */
  private AlmanacItemHuangliNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleContentView alcNormalHuangliBaziView,
      @NonNull ImageView alcNormalHuangliChongChongView,
      @NonNull LinearLayout alcNormalHuangliChongView,
      @NonNull ImageView alcNormalHuangliChongZhengView, @NonNull TextView alcNormalHuangliJiView,
      @NonNull TextView alcNormalHuangliJishenCaiLeft,
      @NonNull TextView alcNormalHuangliJishenCaiTv,
      @NonNull TextView alcNormalHuangliJishenGuiLeft,
      @NonNull TextView alcNormalHuangliJishenGuiTv,
      @NonNull TextView alcNormalHuangliJishenShengLeft,
      @NonNull TextView alcNormalHuangliJishenShengTv,
      @NonNull TextView alcNormalHuangliJishenXiLeft,
      @NonNull TextView alcNormalHuangliJishenXiTv, @NonNull View alcNormalHuangliLine0,
      @NonNull View alcNormalHuangliLine1, @NonNull View alcNormalHuangliLine2,
      @NonNull View alcNormalHuangliLine3, @NonNull View alcNormalHuangliLine4,
      @NonNull View alcNormalHuangliLine5, @NonNull View alcNormalHuangliLine6,
      @NonNull View alcNormalHuangliLine7, @NonNull View alcNormalHuangliLine8,
      @NonNull TitleContentView alcNormalHuangliPengzu,
      @NonNull LinearLayout alcNormalHuangliPengzuView,
      @NonNull TitleContentView alcNormalHuangliShengxiao,
      @NonNull TextView alcNormalHuangliShichenGanText,
      @NonNull TextView alcNormalHuangliShichenJixiongText,
      @NonNull LinearLayout alcNormalHuangliShichenView,
      @NonNull TextView alcNormalHuangliShichenZhiText,
      @NonNull TitleContentView alcNormalHuangliTaishenView,
      @NonNull TitleContentView alcNormalHuangliWuxingView, @NonNull TextView alcNormalHuangliYiView,
      @NonNull PicsurroundView alcNormalHuangliZhengchongView,
      @NonNull ConstraintLayout blockTop, @NonNull CompassView compassView,
      @NonNull ImageView ivCover, @NonNull RelativeLayout luopan,
      @NonNull PicsurroundView mHuangdaoView, @NonNull LinearLayout top, @NonNull TextView tvDay,
      @NonNull TextView tvFestival, @NonNull TitleContentView tvLuckStar,
      @NonNull TextView tvLunarDate, @NonNull TitleContentView tvRiLu,
      @NonNull TextView tvSolarTerms, @NonNull TitleContentView tvTwelveGod,
      @NonNull TextView tvWeek, @NonNull TitleContentView tvWuHo, @NonNull LinearLayout vLlQifu,
      @NonNull LinearLayout vLlSubscribe, @NonNull LinearLayout vLlZeji,
      @NonNull PercentRelativeLayout vPercent) {
    // No argument is checked here. The non-null guarantee on the fields rests entirely on bind
    // having rejected null lookups first.
    this.rootView = rootView;
    this.alcNormalHuangliBaziView = alcNormalHuangliBaziView;
    this.alcNormalHuangliChongChongView = alcNormalHuangliChongChongView;
    this.alcNormalHuangliChongView = alcNormalHuangliChongView;
    this.alcNormalHuangliChongZhengView = alcNormalHuangliChongZhengView;
    this.alcNormalHuangliJiView = alcNormalHuangliJiView;
    this.alcNormalHuangliJishenCaiLeft = alcNormalHuangliJishenCaiLeft;
    this.alcNormalHuangliJishenCaiTv = alcNormalHuangliJishenCaiTv;
    this.alcNormalHuangliJishenGuiLeft = alcNormalHuangliJishenGuiLeft;
    this.alcNormalHuangliJishenGuiTv = alcNormalHuangliJishenGuiTv;
    this.alcNormalHuangliJishenShengLeft = alcNormalHuangliJishenShengLeft;
    this.alcNormalHuangliJishenShengTv = alcNormalHuangliJishenShengTv;
    this.alcNormalHuangliJishenXiLeft = alcNormalHuangliJishenXiLeft;
    this.alcNormalHuangliJishenXiTv = alcNormalHuangliJishenXiTv;
    this.alcNormalHuangliLine0 = alcNormalHuangliLine0;
    this.alcNormalHuangliLine1 = alcNormalHuangliLine1;
    this.alcNormalHuangliLine2 = alcNormalHuangliLine2;
    this.alcNormalHuangliLine3 = alcNormalHuangliLine3;
    this.alcNormalHuangliLine4 = alcNormalHuangliLine4;
    this.alcNormalHuangliLine5 = alcNormalHuangliLine5;
    this.alcNormalHuangliLine6 = alcNormalHuangliLine6;
    this.alcNormalHuangliLine7 = alcNormalHuangliLine7;
    this.alcNormalHuangliLine8 = alcNormalHuangliLine8;
    this.alcNormalHuangliPengzu = alcNormalHuangliPengzu;
    this.alcNormalHuangliPengzuView = alcNormalHuangliPengzuView;
    this.alcNormalHuangliShengxiao = alcNormalHuangliShengxiao;
    this.alcNormalHuangliShichenGanText = alcNormalHuangliShichenGanText;
    this.alcNormalHuangliShichenJixiongText = alcNormalHuangliShichenJixiongText;
    this.alcNormalHuangliShichenView = alcNormalHuangliShichenView;
    this.alcNormalHuangliShichenZhiText = alcNormalHuangliShichenZhiText;
    this.alcNormalHuangliTaishenView = alcNormalHuangliTaishenView;
    this.alcNormalHuangliWuxingView = alcNormalHuangliWuxingView;
    this.alcNormalHuangliYiView = alcNormalHuangliYiView;
    this.alcNormalHuangliZhengchongView = alcNormalHuangliZhengchongView;
    this.blockTop = blockTop;
    this.compassView = compassView;
    this.ivCover = ivCover;
    this.luopan = luopan;
    this.mHuangdaoView = mHuangdaoView;
    this.top = top;
    this.tvDay = tvDay;
    this.tvFestival = tvFestival;
    this.tvLuckStar = tvLuckStar;
    this.tvLunarDate = tvLunarDate;
    this.tvRiLu = tvRiLu;
    this.tvSolarTerms = tvSolarTerms;
    this.tvTwelveGod = tvTwelveGod;
    this.tvWeek = tvWeek;
    this.tvWuHo = tvWuHo;
    this.vLlQifu = vLlQifu;
    this.vLlSubscribe = vLlSubscribe;
    this.vLlZeji = vLlZeji;
    this.vPercent = vPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the outermost view of the inflated layout, the one to hand to setContentView or to
    // add to a container; the child fields all live beneath it.
    return rootView;
  }

  @NonNull
  public static AlmanacItemHuangliNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes have no parent to create LayoutParams
    // from, so the caller must supply LayoutParams when adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemHuangliNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. LayoutInflater with attach set to true returns
    // the parent instead of the new view, and bind needs the layout's own root. Passing parent
    // still lets the root's layout_ attributes turn into LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.almanac_item_huangli_new, parent, false);
    // Attaching is done by hand here to keep the result of inflate as the layout root. A true
    // attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from the inflated root whether or not it was added to the parent, so attaching
    // does not change which views bind finds.
    return bind(root);
  }

  @NonNull
  public static AlmanacItemHuangliNewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search
    // and is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path
    // with one break. The id variable is declared outside the block so that, after a break, it
    // still holds the id whose lookup failed.
    missingId: {
      // Each step sets id before it looks the view up, so that when the following null check
      // breaks out, id names this view and not the previous one.
      id = R.ViewIds.alc_normal_huangli_bazi_view;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself. The
      // generic result is cast to the declared local type, so a view found under this id but of
      // another class fails with a ClassCastException instead of the missing-view error.
      TitleContentView alcNormalHuangliBaziView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliBaziView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_chong_chong_view;
      ImageView alcNormalHuangliChongChongView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliChongChongView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_chong_view;
      LinearLayout alcNormalHuangliChongView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliChongView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_chong_zheng_view;
      ImageView alcNormalHuangliChongZhengView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliChongZhengView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_ji_view;
      TextView alcNormalHuangliJiView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliJiView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_jishen_cai_left;
      TextView alcNormalHuangliJishenCaiLeft = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliJishenCaiLeft == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_jishen_cai_tv;
      TextView alcNormalHuangliJishenCaiTv = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliJishenCaiTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_jishen_gui_left;
      TextView alcNormalHuangliJishenGuiLeft = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliJishenGuiLeft == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_jishen_gui_tv;
      TextView alcNormalHuangliJishenGuiTv = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliJishenGuiTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_jishen_sheng_left;
      TextView alcNormalHuangliJishenShengLeft = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliJishenShengLeft == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_jishen_sheng_tv;
      TextView alcNormalHuangliJishenShengTv = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliJishenShengTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_jishen_xi_left;
      TextView alcNormalHuangliJishenXiLeft = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliJishenXiLeft == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_jishen_xi_tv;
      TextView alcNormalHuangliJishenXiTv = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliJishenXiTv == null) {
        break missingId;
      }

      // The separator lookups are typed as plain View and so accept a view of any class that
      // carries the id.
      id = R.ViewIds.alc_normal_huangli_line_0;
      View alcNormalHuangliLine0 = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliLine0 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_line_1;
      View alcNormalHuangliLine1 = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_line_2;
      View alcNormalHuangliLine2 = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliLine2 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_line_3;
      View alcNormalHuangliLine3 = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliLine3 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_line_4;
      View alcNormalHuangliLine4 = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliLine4 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_line_5;
      View alcNormalHuangliLine5 = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliLine5 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_line_6;
      View alcNormalHuangliLine6 = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliLine6 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_line_7;
      View alcNormalHuangliLine7 = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliLine7 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_line_8;
      View alcNormalHuangliLine8 = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliLine8 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_pengzu;
      TitleContentView alcNormalHuangliPengzu = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliPengzu == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_pengzu_view;
      LinearLayout alcNormalHuangliPengzuView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliPengzuView == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of the id names. When several views are missing,
      // only the first in this order is reported: with both tvDay and vPercent absent, the message
      // names tvDay.
      id = R.ViewIds.alc_normal_huangli_shengxiao;
      TitleContentView alcNormalHuangliShengxiao = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliShengxiao == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_shichen_gan_text;
      TextView alcNormalHuangliShichenGanText = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliShichenGanText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_shichen_jixiong_text;
      TextView alcNormalHuangliShichenJixiongText = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliShichenJixiongText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_shichen_view;
      LinearLayout alcNormalHuangliShichenView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliShichenView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_shichen_zhi_text;
      TextView alcNormalHuangliShichenZhiText = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliShichenZhiText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_taishen_view;
      TitleContentView alcNormalHuangliTaishenView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliTaishenView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_wuxing_view;
      TitleContentView alcNormalHuangliWuxingView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliWuxingView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_yi_view;
      TextView alcNormalHuangliYiView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliYiView == null) {
        break missingId;
      }

      // This lookup is typed as PicsurroundView, like the one for mHuangdaoView, so a view of
      // another class under this id fails on the cast.
      id = R.ViewIds.alc_normal_huangli_zhengchong_view;
      PicsurroundView alcNormalHuangliZhengchongView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliZhengchongView == null) {
        break missingId;
      }

      // blockTop is looked up like any other child; its ConstraintLayout type is separate from the
      // cast applied to the root at the end.
      id = R.ViewIds.blockTop;
      ConstraintLayout blockTop = ViewBindings.findChildViewById(rootView, id);
      if (blockTop == null) {
        break missingId;
      }

      // compassView is resolved here like the other children and must be a CompassView for the
      // cast to pass.
      id = R.ViewIds.compassView;
      CompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.ViewIds.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.luopan;
      RelativeLayout luopan = ViewBindings.findChildViewById(rootView, id);
      if (luopan == null) {
        break missingId;
      }

      id = R.ViewIds.mHuangdaoView;
      PicsurroundView mHuangdaoView = ViewBindings.findChildViewById(rootView, id);
      if (mHuangdaoView == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.ViewIds.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.ViewIds.tvFestival;
      TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      // tvLuckStar and several other tv fields are TitleContentView, not TextView, despite their
      // prefix; the local type decides the cast, not the name.
      id = R.ViewIds.tvLuckStar;
      TitleContentView tvLuckStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckStar == null) {
        break missingId;
      }

      id = R.ViewIds.tvLunarDate;
      TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvRiLu;
      TitleContentView tvRiLu = ViewBindings.findChildViewById(rootView, id);
      if (tvRiLu == null) {
        break missingId;
      }

      id = R.ViewIds.tvSolarTerms;
      TextView tvSolarTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarTerms == null) {
        break missingId;
      }

      id = R.ViewIds.tvTwelveGod;
      TitleContentView tvTwelveGod = ViewBindings.findChildViewById(rootView, id);
      if (tvTwelveGod == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.ViewIds.tvWuHo;
      TitleContentView tvWuHo = ViewBindings.findChildViewById(rootView, id);
      if (tvWuHo == null) {
        break missingId;
      }

      // The three LinearLayouts vLlQifu, vLlSubscribe and vLlZeji are each required, so any one of
      // them missing stops bind.
      id = R.ViewIds.vLlQifu;
      LinearLayout vLlQifu = ViewBindings.findChildViewById(rootView, id);
      if (vLlQifu == null) {
        break missingId;
      }

      id = R.ViewIds.vLlSubscribe;
      LinearLayout vLlSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (vLlSubscribe == null) {
        break missingId;
      }

      id = R.ViewIds.vLlZeji;
      LinearLayout vLlZeji = ViewBindings.findChildViewById(rootView, id);
      if (vLlZeji == null) {
        break missingId;
      }

      // vPercent is the last lookup; it is reached only when every earlier id resolved.
      id = R.ViewIds.vPercent;
      PercentRelativeLayout vPercent = ViewBindings.findChildViewById(rootView, id);
      if (vPercent == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every child has been found, so
      // a root of another class fails here with a ClassCastException rather than the missing-view
      // exception. The argument order must match the constructor's parameter order exactly.
      return new AlmanacItemHuangliNewBinding((ConstraintLayout) rootView,
          alcNormalHuangliBaziView, alcNormalHuangliChongChongView, alcNormalHuangliChongView,
          alcNormalHuangliChongZhengView, alcNormalHuangliJiView, alcNormalHuangliJishenCaiLeft,
          alcNormalHuangliJishenCaiTv, alcNormalHuangliJishenGuiLeft, alcNormalHuangliJishenGuiTv,
          alcNormalHuangliJishenShengLeft, alcNormalHuangliJishenShengTv,
          alcNormalHuangliJishenXiLeft, alcNormalHuangliJishenXiTv, alcNormalHuangliLine0,
          alcNormalHuangliLine1, alcNormalHuangliLine2, alcNormalHuangliLine3,
          alcNormalHuangliLine4, alcNormalHuangliLine5, alcNormalHuangliLine6,
          alcNormalHuangliLine7, alcNormalHuangliLine8, alcNormalHuangliPengzu,
          alcNormalHuangliPengzuView, alcNormalHuangliShengxiao, alcNormalHuangliShichenGanText,
          alcNormalHuangliShichenJixiongText, alcNormalHuangliShichenView,
          alcNormalHuangliShichenZhiText, alcNormalHuangliTaishenView, alcNormalHuangliWuxingView,
          alcNormalHuangliYiView, alcNormalHuangliZhengchongView, blockTop, compassView, ivCover,
          luopan, mHuangdaoView, top, tvDay, tvFestival, tvLuckStar, tvLunarDate, tvRiLu,
          tvSolarTerms, tvTwelveGod, tvWeek, tvWuHo, vLlQifu, vLlSubscribe, vLlZeji, vPercent);
    }
    // This line runs only after a break, with id holding the failed lookup's id. getResourceName
    // turns it into the package:type/entry form. It throws Resources.NotFoundException if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException with the resolved resource name appended, so
    // callers get no binding object at all when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
