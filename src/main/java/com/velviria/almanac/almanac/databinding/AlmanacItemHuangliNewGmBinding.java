/*
 * Turns the almanac_item_huangli_new_gm layout into one object holding typed, non-null references
 * to its ConstraintLayout root and 59 descendant views. Either inflate method builds the view tree
 * with LayoutInflater and passes its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up every child id in a fixed order and stops at the first id it cannot
 * find, throwing with that id's resource name. Only when all 59 are found does it call the private
 * constructor, which stores them in final fields. After that the binding holds no other state, and
 * callers read its fields and getRoot instead of calling findViewById.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.view.huangli.TitleContentView;
import com.velviria.almanac.base.view.CompassView;
import com.velviria.almanac.liteversion.widget.PicsurroundView;
import com.velviria.almanac.util.view.StrokeTextView;

/**
 * Holds the root and every required child of one inflated tree. Nothing here can be re-pointed
 * after construction, so each inflated copy of the layout needs its own binding.
 */
public final class AlmanacItemHuangliNewGmBinding implements ViewBinding {
  /**
   * The root typed as ConstraintLayout. It is private and reached only through getRoot, which is
   * how the ViewBinding interface hands it to callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a descendant of the root, found by its id in bind. All are final
   * and set once in the constructor, so each keeps referring to the same view object for the
   * binding's whole life.
   */
  @NonNull
  public final ImageView alcNormalHuangliChongChongView;

  @NonNull
  public final LinearLayout alcNormalHuangliChongView;

  @NonNull
  public final ImageView alcNormalHuangliChongZhengView;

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

  @NonNull
  public final TextView alcNormalHuangliShichenGanText;

  @NonNull
  public final TextView alcNormalHuangliShichenJixiongText;

  @NonNull
  public final TextView alcNormalHuangliShichenZhiText;

  /**
   * Declared as PicsurroundView rather than a framework widget, so code that needs that class's
   * own methods can call them on this field without a cast.
   */
  @NonNull
  public final PicsurroundView alcNormalHuangliZhengchongView;

  @NonNull
  public final ConstraintLayout blockHuangLi;

  @NonNull
  public final RelativeLayout blockLuoPan;

  @NonNull
  public final ConstraintLayout blockTop;

  @NonNull
  public final CompassView compassView;

  @NonNull
  public final ImageView ivCover;

  /**
   * The line fields from here through lineWuxingVertical are typed as plain View, so only base
   * View methods, such as visibility or background changes, are reachable through them without a
   * cast.
   */
  @NonNull
  public final View lineBottomParent;

  @NonNull
  public final View lineHuangdaoHorizontal;

  @NonNull
  public final View lineHuangdaoXiangchong;

  @NonNull
  public final View lineLuoPanVertical;

  @NonNull
  public final View lineLuoPanVertical2;

  @NonNull
  public final View lineLuopanHorizontal;

  @NonNull
  public final View linePengZuBottom;

  @NonNull
  public final View linePengzuVertical;

  @NonNull
  public final View lineShichenHorizontal;

  @NonNull
  public final View lineShichenVertical;

  @NonNull
  public final View lineWuhouVertical;

  @NonNull
  public final View lineWuxingVertical;

  /**
   * The three Space fields are android.widget.Space, which draws nothing. Holding references to
   * them lets code resize or hide them at run time.
   */
  @NonNull
  public final Space spaceStartSmall;

  @NonNull
  public final Space spaceTopSmall;

  @NonNull
  public final Space spaceWidthSmall;

  @NonNull
  public final LinearLayout top;

  /**
   * Typed as TitleContentView, as are tvLuckAnimal, tvLuckStar, tvPengZu, tvRiLu, tvTaiShen,
   * tvTwelveGod, tvWuHo and tvWuXing, so code filling these fields goes through that class's API.
   */
  @NonNull
  public final TitleContentView tvBaZi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  /**
   * Declared as StrokeTextView rather than TextView, so that class's own methods are available
   * here without a cast.
   */
  @NonNull
  public final StrokeTextView tvDaySmall;

  /**
   * Declared as AppCompatTextView, the androidx TextView subclass, unlike the plain TextView
   * fields around it.
   */
  @NonNull
  public final AppCompatTextView tvFestival;

  /**
   * Despite its tv prefix this field is a PicsurroundView, the same class as
   * alcNormalHuangliZhengchongView, not a TextView.
   */
  @NonNull
  public final PicsurroundView tvHuangHeiDao;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TitleContentView tvLuckAnimal;

  @NonNull
  public final TitleContentView tvLuckStar;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TitleContentView tvPengZu;

  @NonNull
  public final TitleContentView tvRiLu;

  /**
   * Despite its tv prefix this field is a LinearLayout, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final LinearLayout tvShiChen;

  @NonNull
  public final TextView tvSolarTerms;

  @NonNull
  public final TitleContentView tvTaiShen;

  @NonNull
  public final TitleContentView tvTwelveGod;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TitleContentView tvWuHo;

  @NonNull
  public final TitleContentView tvWuXing;

  @NonNull
  public final TextView tvYi;

  /**
   * The three vLl LinearLayout fields close the list. Their order here, in the constructor and in
   * bind's lookups is the same, which keeps the three places easy to check against each other.
   */
  @NonNull
  public final LinearLayout vLlRenbeRa;

  @NonNull
  public final LinearLayout vLlSubscribe;

  @NonNull
  public final LinearLayout vLlZeji;

  /**
   * Private, so bind is the only way to build a binding, and each argument is stored unchanged.
   * Many parameters share a type, such as the many TextView and plain View ones, so the argument
   * list in bind must follow this exact order. Swapping two arguments of the same type would still
   * compile, but the fields would then refer to the wrong views.
   */
  private AlmanacItemHuangliNewGmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alcNormalHuangliChongChongView,
      @NonNull LinearLayout alcNormalHuangliChongView,
      @NonNull ImageView alcNormalHuangliChongZhengView,
      @NonNull TextView alcNormalHuangliJishenCaiLeft,
      @NonNull TextView alcNormalHuangliJishenCaiTv,
      @NonNull TextView alcNormalHuangliJishenGuiLeft,
      @NonNull TextView alcNormalHuangliJishenGuiTv,
      @NonNull TextView alcNormalHuangliJishenShengLeft,
      @NonNull TextView alcNormalHuangliJishenShengTv,
      @NonNull TextView alcNormalHuangliJishenXiLeft,
      @NonNull TextView alcNormalHuangliJishenXiTv,
      @NonNull TextView alcNormalHuangliShichenGanText,
      @NonNull TextView alcNormalHuangliShichenJixiongText,
      @NonNull TextView alcNormalHuangliShichenZhiText,
      @NonNull PicsurroundView alcNormalHuangliZhengchongView,
      @NonNull ConstraintLayout blockHuangLi, @NonNull RelativeLayout blockLuoPan,
      @NonNull ConstraintLayout blockTop, @NonNull CompassView compassView,
      @NonNull ImageView ivCover, @NonNull View lineBottomParent,
      @NonNull View lineHuangdaoHorizontal, @NonNull View lineHuangdaoXiangchong,
      @NonNull View lineLuoPanVertical, @NonNull View lineLuoPanVertical2,
      @NonNull View lineLuopanHorizontal, @NonNull View linePengZuBottom,
      @NonNull View linePengzuVertical, @NonNull View lineShichenHorizontal,
      @NonNull View lineShichenVertical, @NonNull View lineWuhouVertical,
      @NonNull View lineWuxingVertical, @NonNull Space spaceStartSmall,
      @NonNull Space spaceTopSmall, @NonNull Space spaceWidthSmall, @NonNull LinearLayout top,
      @NonNull TitleContentView tvBaZi, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull StrokeTextView tvDaySmall, @NonNull AppCompatTextView tvFestival,
      @NonNull PicsurroundView tvHuangHeiDao, @NonNull TextView tvJi,
      @NonNull TitleContentView tvLuckAnimal, @NonNull TitleContentView tvLuckStar,
      @NonNull TextView tvLunarDate, @NonNull TitleContentView tvPengZu,
      @NonNull TitleContentView tvRiLu, @NonNull LinearLayout tvShiChen,
      @NonNull TextView tvSolarTerms, @NonNull TitleContentView tvTaiShen,
      @NonNull TitleContentView tvTwelveGod, @NonNull TextView tvWeek, @NonNull TitleContentView tvWuHo,
      @NonNull TitleContentView tvWuXing, @NonNull TextView tvYi, @NonNull LinearLayout vLlRenbeRa,
      @NonNull LinearLayout vLlSubscribe, @NonNull LinearLayout vLlZeji) {
    // These are plain reference assignments. No view is inspected or changed here, so creating a
    // binding does not alter the layout.
    this.rootView = rootView;
    this.alcNormalHuangliChongChongView = alcNormalHuangliChongChongView;
    this.alcNormalHuangliChongView = alcNormalHuangliChongView;
    this.alcNormalHuangliChongZhengView = alcNormalHuangliChongZhengView;
    this.alcNormalHuangliJishenCaiLeft = alcNormalHuangliJishenCaiLeft;
    this.alcNormalHuangliJishenCaiTv = alcNormalHuangliJishenCaiTv;
    this.alcNormalHuangliJishenGuiLeft = alcNormalHuangliJishenGuiLeft;
    this.alcNormalHuangliJishenGuiTv = alcNormalHuangliJishenGuiTv;
    this.alcNormalHuangliJishenShengLeft = alcNormalHuangliJishenShengLeft;
    this.alcNormalHuangliJishenShengTv = alcNormalHuangliJishenShengTv;
    this.alcNormalHuangliJishenXiLeft = alcNormalHuangliJishenXiLeft;
    this.alcNormalHuangliJishenXiTv = alcNormalHuangliJishenXiTv;
    this.alcNormalHuangliShichenGanText = alcNormalHuangliShichenGanText;
    this.alcNormalHuangliShichenJixiongText = alcNormalHuangliShichenJixiongText;
    this.alcNormalHuangliShichenZhiText = alcNormalHuangliShichenZhiText;
    this.alcNormalHuangliZhengchongView = alcNormalHuangliZhengchongView;
    this.blockHuangLi = blockHuangLi;
    this.blockLuoPan = blockLuoPan;
    this.blockTop = blockTop;
    this.compassView = compassView;
    this.ivCover = ivCover;
    this.lineBottomParent = lineBottomParent;
    this.lineHuangdaoHorizontal = lineHuangdaoHorizontal;
    this.lineHuangdaoXiangchong = lineHuangdaoXiangchong;
    this.lineLuoPanVertical = lineLuoPanVertical;
    this.lineLuoPanVertical2 = lineLuoPanVertical2;
    this.lineLuopanHorizontal = lineLuopanHorizontal;
    this.linePengZuBottom = linePengZuBottom;
    this.linePengzuVertical = linePengzuVertical;
    this.lineShichenHorizontal = lineShichenHorizontal;
    this.lineShichenVertical = lineShichenVertical;
    this.lineWuhouVertical = lineWuhouVertical;
    this.lineWuxingVertical = lineWuxingVertical;
    this.spaceStartSmall = spaceStartSmall;
    this.spaceTopSmall = spaceTopSmall;
    this.spaceWidthSmall = spaceWidthSmall;
    this.top = top;
    this.tvBaZi = tvBaZi;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDaySmall = tvDaySmall;
    this.tvFestival = tvFestival;
    this.tvHuangHeiDao = tvHuangHeiDao;
    this.tvJi = tvJi;
    this.tvLuckAnimal = tvLuckAnimal;
    this.tvLuckStar = tvLuckStar;
    this.tvLunarDate = tvLunarDate;
    this.tvPengZu = tvPengZu;
    this.tvRiLu = tvRiLu;
    this.tvShiChen = tvShiChen;
    this.tvSolarTerms = tvSolarTerms;
    this.tvTaiShen = tvTaiShen;
    this.tvTwelveGod = tvTwelveGod;
    this.tvWeek = tvWeek;
    this.tvWuHo = tvWuHo;
    this.tvWuXing = tvWuXing;
    this.tvYi = tvYi;
    this.vLlRenbeRa = vLlRenbeRa;
    this.vLlSubscribe = vLlSubscribe;
    this.vLlZeji = vLlZeji;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use constraint
   * APIs on the root without casting. It returns the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent LayoutInflater has nothing to
   * build LayoutParams from, so the root's layout_ attributes from the XML are dropped. The
   * three-argument form avoids this when the container is known.
   */
  @NonNull
  public static AlmanacItemHuangliNewGmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false. With true and a null
   * parent, the addView call throws NullPointerException before any binding exists.
   */
  @NonNull
  public static AlmanacItemHuangliNewGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching. The call then returns the inflated root
    // itself rather than the parent, while parent is still used to build the root's LayoutParams,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.almanac_item_huangli_new_gm, parent, false);
    // The view is added before bind runs, so if bind throws for a missing view, the root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's checks and its single error.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains every one of the 59 ids below
   * it. Ids are searched among rootView's descendants, so the root's own id never matches. Each
   * found view must also be an instance of the local variable's type, or the implicit cast throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static AlmanacItemHuangliNewGmBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id still in "id".
    int id;
    // Labelled block: a failed lookup breaks out of it, skips the return, and lands on the error
    // code after the block, while full success returns from inside it. This gives every check the
    // same single exit.
    missingId: {
      // Setting id before each lookup is what lets the error path name the view. If this first
      // lookup fails, id still holds this value when the block is left.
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

      id = R.ViewIds.alc_normal_huangli_shichen_zhi_text;
      TextView alcNormalHuangliShichenZhiText = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliShichenZhiText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_normal_huangli_zhengchong_view;
      PicsurroundView alcNormalHuangliZhengchongView = ViewBindings.findChildViewById(rootView, id);
      if (alcNormalHuangliZhengchongView == null) {
        break missingId;
      }

      // Container views such as blockHuangLi are looked up from the same rootView, not from their
      // enclosing block. So moving a view into another block in the XML does not change how it is
      // found here.
      id = R.ViewIds.blockHuangLi;
      ConstraintLayout blockHuangLi = ViewBindings.findChildViewById(rootView, id);
      if (blockHuangLi == null) {
        break missingId;
      }

      id = R.ViewIds.blockLuoPan;
      RelativeLayout blockLuoPan = ViewBindings.findChildViewById(rootView, id);
      if (blockLuoPan == null) {
        break missingId;
      }

      id = R.ViewIds.blockTop;
      ConstraintLayout blockTop = ViewBindings.findChildViewById(rootView, id);
      if (blockTop == null) {
        break missingId;
      }

      // Custom view classes are matched only by id. The lookup returns the instance that inflation
      // already created and neither constructs nor configures it.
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

      id = R.ViewIds.line_bottom_parent;
      View lineBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomParent == null) {
        break missingId;
      }

      id = R.ViewIds.line_huangdao_horizontal;
      View lineHuangdaoHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHuangdaoHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.line_huangdao_xiangchong;
      View lineHuangdaoXiangchong = ViewBindings.findChildViewById(rootView, id);
      if (lineHuangdaoXiangchong == null) {
        break missingId;
      }

      id = R.ViewIds.lineLuoPan_vertical;
      View lineLuoPanVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineLuoPanVertical == null) {
        break missingId;
      }

      id = R.ViewIds.lineLuoPan_vertical2;
      View lineLuoPanVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (lineLuoPanVertical2 == null) {
        break missingId;
      }

      id = R.ViewIds.line_luopan_horizontal;
      View lineLuopanHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineLuopanHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.linePengZuBottom;
      View linePengZuBottom = ViewBindings.findChildViewById(rootView, id);
      if (linePengZuBottom == null) {
        break missingId;
      }

      id = R.ViewIds.line_pengzu_vertical;
      View linePengzuVertical = ViewBindings.findChildViewById(rootView, id);
      if (linePengzuVertical == null) {
        break missingId;
      }

      id = R.ViewIds.line_shichen_horizontal;
      View lineShichenHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineShichenHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.line_shichen_vertical;
      View lineShichenVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineShichenVertical == null) {
        break missingId;
      }

      id = R.ViewIds.line_wuhou_vertical;
      View lineWuhouVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineWuhouVertical == null) {
        break missingId;
      }

      id = R.ViewIds.line_wuxing_vertical;
      View lineWuxingVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineWuxingVertical == null) {
        break missingId;
      }

      id = R.ViewIds.spaceStartSmall;
      Space spaceStartSmall = ViewBindings.findChildViewById(rootView, id);
      if (spaceStartSmall == null) {
        break missingId;
      }

      id = R.ViewIds.spaceTopSmall;
      Space spaceTopSmall = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopSmall == null) {
        break missingId;
      }

      id = R.ViewIds.spaceWidthSmall;
      Space spaceWidthSmall = ViewBindings.findChildViewById(rootView, id);
      if (spaceWidthSmall == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.ViewIds.tvBaZi;
      TitleContentView tvBaZi = ViewBindings.findChildViewById(rootView, id);
      if (tvBaZi == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.ViewIds.tvDaySmall;
      StrokeTextView tvDaySmall = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySmall == null) {
        break missingId;
      }

      id = R.ViewIds.tvFestival;
      AppCompatTextView tvFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.ViewIds.tvHuangHeiDao;
      PicsurroundView tvHuangHeiDao = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangHeiDao == null) {
        break missingId;
      }

      id = R.ViewIds.tvJi;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.ViewIds.tvLuckAnimal;
      TitleContentView tvLuckAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckAnimal == null) {
        break missingId;
      }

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

      id = R.ViewIds.tvPengZu;
      TitleContentView tvPengZu = ViewBindings.findChildViewById(rootView, id);
      if (tvPengZu == null) {
        break missingId;
      }

      id = R.ViewIds.tvRiLu;
      TitleContentView tvRiLu = ViewBindings.findChildViewById(rootView, id);
      if (tvRiLu == null) {
        break missingId;
      }

      // tvShiChen is requested as a LinearLayout. If the layout declares that id on a different
      // widget class, this line throws ClassCastException rather than reaching the missing-id
      // message.
      id = R.ViewIds.tvShiChen;
      LinearLayout tvShiChen = ViewBindings.findChildViewById(rootView, id);
      if (tvShiChen == null) {
        break missingId;
      }

      id = R.ViewIds.tvSolarTerms;
      TextView tvSolarTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarTerms == null) {
        break missingId;
      }

      id = R.ViewIds.tvTaiShen;
      TitleContentView tvTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvTaiShen == null) {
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

      id = R.ViewIds.tvWuXing;
      TitleContentView tvWuXing = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXing == null) {
        break missingId;
      }

      id = R.ViewIds.tvYi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.ViewIds.vLlRenbeRa;
      LinearLayout vLlRenbeRa = ViewBindings.findChildViewById(rootView, id);
      if (vLlRenbeRa == null) {
        break missingId;
      }

      id = R.ViewIds.vLlSubscribe;
      LinearLayout vLlSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (vLlSubscribe == null) {
        break missingId;
      }

      // Last check in the chain. The lookup order decides which id is reported: if both tvDate and
      // vLlZeji were absent, the message would name tvDate, because the break at tvDate comes
      // first and the later lookups never run.
      id = R.ViewIds.vLlZeji;
      LinearLayout vLlZeji = ViewBindings.findChildViewById(rootView, id);
      if (vLlZeji == null) {
        break missingId;
      }

      // Reached only when all 59 lookups returned non-null. The ConstraintLayout cast comes after
      // every lookup, so a root of another type that still contains every id fails here with
      // ClassCastException.
      return new AlmanacItemHuangliNewGmBinding((ConstraintLayout) rootView,
          alcNormalHuangliChongChongView, alcNormalHuangliChongView, alcNormalHuangliChongZhengView,
          alcNormalHuangliJishenCaiLeft, alcNormalHuangliJishenCaiTv, alcNormalHuangliJishenGuiLeft,
          alcNormalHuangliJishenGuiTv, alcNormalHuangliJishenShengLeft, alcNormalHuangliJishenShengTv,
          alcNormalHuangliJishenXiLeft, alcNormalHuangliJishenXiTv, alcNormalHuangliShichenGanText,
          alcNormalHuangliShichenJixiongText, alcNormalHuangliShichenZhiText,
          alcNormalHuangliZhengchongView, blockHuangLi, blockLuoPan, blockTop, compassView, ivCover,
          lineBottomParent, lineHuangdaoHorizontal, lineHuangdaoXiangchong, lineLuoPanVertical,
          lineLuoPanVertical2, lineLuopanHorizontal, linePengZuBottom, linePengzuVertical,
          lineShichenHorizontal, lineShichenVertical, lineWuhouVertical, lineWuxingVertical,
          spaceStartSmall, spaceTopSmall, spaceWidthSmall, top, tvBaZi, tvDate, tvDay, tvDaySmall,
          tvFestival, tvHuangHeiDao, tvJi, tvLuckAnimal, tvLuckStar, tvLunarDate, tvPengZu, tvRiLu,
          tvShiChen, tvSolarTerms, tvTaiShen, tvTwelveGod, tvWeek, tvWuHo, tvWuXing, tvYi, vLlRenbeRa,
          vLlSubscribe, vLlZeji);
    }
    // Reached only through a break, when id holds the first id that could not be found.
    // getResourceName turns it into the full package:type/entry name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. It either returns a fully filled binding or throws this exception,
    // so callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
