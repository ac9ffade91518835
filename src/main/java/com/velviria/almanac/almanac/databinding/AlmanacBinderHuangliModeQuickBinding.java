/*
 * Wraps one inflated instance of the almanac_binder_huangli_mode_quick layout and exposes its
 * views as typed final fields. Callers get an instance through either inflate overload or through
 * bind. Both inflate paths end in bind, which looks up every view by id under the supplied root
 * and passes them all to the private constructor. If any id is absent, bind throws before an
 * object exists, so a returned instance has every field filled. The object holds no other state;
 * its fields point at views in the hierarchy they were found in.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the layout root through
 * getRoot. The rest of the API is the public view fields and the static factory methods.
 */
public final class AlmanacBinderHuangliModeQuickBinding implements ViewBinding {
  /**
   * Top view of the layout. bind stores the very View it was given, cast to ConstraintLayout, so
   * this is the inflated root itself, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container views, looked up directly under the root like every other field. Most are
   * LinearLayoutCompat, while blockBadZodiac, blockDirection and blockWuXing are ConstraintLayout.
   * The declared type must match the view class in the layout, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout blockBadZodiac;

  @NonNull
  public final ConstraintLayout blockDirection;

  @NonNull
  public final LinearLayoutCompat blockHours;

  @NonNull
  public final LinearLayoutCompat blockHuangDao;

  @NonNull
  public final LinearLayoutCompat blockJi;

  @NonNull
  public final LinearLayoutCompat blockLuckStar;

  @NonNull
  public final LinearLayoutCompat blockLuckZodiac;

  @NonNull
  public final LinearLayoutCompat blockLunarDate;

  @NonNull
  public final LinearLayoutCompat blockPengZu;

  @NonNull
  public final LinearLayoutCompat blockRiLu;

  @NonNull
  public final LinearLayoutCompat blockShiErShen;

  @NonNull
  public final LinearLayoutCompat blockSiZhu;

  @NonNull
  public final LinearLayoutCompat blockTaiShen;

  @NonNull
  public final LinearLayoutCompat blockWeek;

  @NonNull
  public final LinearLayoutCompat blockWuHo;

  @NonNull
  public final ConstraintLayout blockWuXing;

  @NonNull
  public final LinearLayoutCompat blockYi;

  /**
   * cai is a separate view with its own id from tvCai; the same holds for gui and tvGui, sheng and
   * tvSheng, and xi and tvXi. Writing to one of a pair leaves the other unchanged.
   */
  @NonNull
  public final AppCompatTextView cai;

  @NonNull
  public final AppCompatTextView gui;

  /**
   * Guideline fields come from ids written with underscores and turned into camel case: for
   * example, guide_119_end becomes guide119End. guide777End and guide77End are distinct ids,
   * guide_777_end and guide_77_end.
   */
  @NonNull
  public final Guideline guide119End;

  @NonNull
  public final Guideline guide119Start;

  @NonNull
  public final Guideline guide777End;

  @NonNull
  public final Guideline guide77End;

  @NonNull
  public final Guideline guide77Start;

  @NonNull
  public final Guideline guideDirection;

  @NonNull
  public final Guideline guideHorizontalCenter;

  /**
   * Image views; like every field here, they are non-null once bind returns.
   */
  @NonNull
  public final AppCompatImageView ivChongAnimal;

  @NonNull
  public final AppCompatImageView ivCompass;

  @NonNull
  public final AppCompatImageView ivTodayAnimal;

  @NonNull
  public final AppCompatTextView sheng;

  /**
   * Text views are found from the root, not from whichever container holds them. Moving one into a
   * different block in the layout keeps the lookup working as long as its id and class stay the
   * same.
   */
  @NonNull
  public final AppCompatTextView tvBadZodiac;

  @NonNull
  public final AppCompatTextView tvBadZodiacTitle;

  @NonNull
  public final AppCompatTextView tvCai;

  @NonNull
  public final AppCompatTextView tvGanKey;

  @NonNull
  public final AppCompatTextView tvGui;

  @NonNull
  public final AppCompatTextView tvHuangDao;

  @NonNull
  public final AppCompatTextView tvHuangDaoTitle;

  @NonNull
  public final AppCompatTextView tvJi;

  @NonNull
  public final AppCompatTextView tvLuckStar;

  @NonNull
  public final AppCompatTextView tvLuckZodiac;

  @NonNull
  public final AppCompatTextView tvLunarDate;

  @NonNull
  public final AppCompatTextView tvLunarYear;

  @NonNull
  public final AppCompatTextView tvNaYinKey;

  @NonNull
  public final AppCompatTextView tvPengZu;

  @NonNull
  public final AppCompatTextView tvRiLu;

  @NonNull
  public final AppCompatTextView tvSheng;

  @NonNull
  public final AppCompatTextView tvShiChen;

  @NonNull
  public final AppCompatTextView tvShiErShen;

  @NonNull
  public final AppCompatTextView tvSiZhu;

  @NonNull
  public final AppCompatTextView tvSolarTerms;

  @NonNull
  public final AppCompatTextView tvTaiShen;

  @NonNull
  public final AppCompatTextView tvWeekCn;

  @NonNull
  public final AppCompatTextView tvWeekEn;

  @NonNull
  public final AppCompatTextView tvWuHo;

  @NonNull
  public final AppCompatTextView tvWuXingGan;

  @NonNull
  public final AppCompatTextView tvWuXingNaYin;

  @NonNull
  public final AppCompatTextView tvWuXingShiErShen;

  @NonNull
  public final AppCompatTextView tvWuXingShiErShenKey;

  @NonNull
  public final AppCompatTextView tvWuXingTitle;

  @NonNull
  public final AppCompatTextView tvWuXingZhi;

  @NonNull
  public final AppCompatTextView tvXi;

  @NonNull
  public final AppCompatTextView tvXingXiu;

  @NonNull
  public final AppCompatTextView tvXingXiuKey;

  @NonNull
  public final AppCompatTextView tvYi;

  @NonNull
  public final AppCompatTextView tvZhiKey;

  @NonNull
  public final AppCompatTextView xi;

  /**
   * Private, so bind is the only way to build an instance, and the all-views-found check in bind
   * cannot be skipped. The constructor stores each argument as given without checking it.
   */
  private AlmanacBinderHuangliModeQuickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockBadZodiac, @NonNull ConstraintLayout blockDirection,
      @NonNull LinearLayoutCompat blockHours, @NonNull LinearLayoutCompat blockHuangDao,
      @NonNull LinearLayoutCompat blockJi, @NonNull LinearLayoutCompat blockLuckStar,
      @NonNull LinearLayoutCompat blockLuckZodiac, @NonNull LinearLayoutCompat blockLunarDate,
      @NonNull LinearLayoutCompat blockPengZu, @NonNull LinearLayoutCompat blockRiLu,
      @NonNull LinearLayoutCompat blockShiErShen, @NonNull LinearLayoutCompat blockSiZhu,
      @NonNull LinearLayoutCompat blockTaiShen, @NonNull LinearLayoutCompat blockWeek,
      @NonNull LinearLayoutCompat blockWuHo, @NonNull ConstraintLayout blockWuXing,
      @NonNull LinearLayoutCompat blockYi, @NonNull AppCompatTextView cai,
      @NonNull AppCompatTextView gui, @NonNull Guideline guide119End,
      @NonNull Guideline guide119Start, @NonNull Guideline guide777End,
      @NonNull Guideline guide77End, @NonNull Guideline guide77Start,
      @NonNull Guideline guideDirection, @NonNull Guideline guideHorizontalCenter,
      @NonNull AppCompatImageView ivChongAnimal, @NonNull AppCompatImageView ivCompass,
      @NonNull AppCompatImageView ivTodayAnimal, @NonNull AppCompatTextView sheng,
      @NonNull AppCompatTextView tvBadZodiac, @NonNull AppCompatTextView tvBadZodiacTitle,
      @NonNull AppCompatTextView tvCai, @NonNull AppCompatTextView tvGanKey,
      @NonNull AppCompatTextView tvGui, @NonNull AppCompatTextView tvHuangDao,
      @NonNull AppCompatTextView tvHuangDaoTitle, @NonNull AppCompatTextView tvJi,
      @NonNull AppCompatTextView tvLuckStar, @NonNull AppCompatTextView tvLuckZodiac,
      @NonNull AppCompatTextView tvLunarDate, @NonNull AppCompatTextView tvLunarYear,
      @NonNull AppCompatTextView tvNaYinKey, @NonNull AppCompatTextView tvPengZu,
      @NonNull AppCompatTextView tvRiLu, @NonNull AppCompatTextView tvSheng,
      @NonNull AppCompatTextView tvShiChen, @NonNull AppCompatTextView tvShiErShen,
      @NonNull AppCompatTextView tvSiZhu, @NonNull AppCompatTextView tvSolarTerms,
      @NonNull AppCompatTextView tvTaiShen, @NonNull AppCompatTextView tvWeekCn,
      @NonNull AppCompatTextView tvWeekEn, @NonNull AppCompatTextView tvWuHo,
      @NonNull AppCompatTextView tvWuXingGan, @NonNull AppCompatTextView tvWuXingNaYin,
      @NonNull AppCompatTextView tvWuXingShiErShen,
      @NonNull AppCompatTextView tvWuXingShiErShenKey, @NonNull AppCompatTextView tvWuXingTitle,
      @NonNull AppCompatTextView tvWuXingZhi, @NonNull AppCompatTextView tvXi,
      @NonNull AppCompatTextView tvXingXiu, @NonNull AppCompatTextView tvXingXiuKey,
      @NonNull AppCompatTextView tvYi, @NonNull AppCompatTextView tvZhiKey,
      @NonNull AppCompatTextView xi) {
    // Fields refer to the live views in the hierarchy, so changes made through them show in that
    // hierarchy directly.
    this.rootView = rootView;
    this.blockBadZodiac = blockBadZodiac;
    this.blockDirection = blockDirection;
    this.blockHours = blockHours;
    this.blockHuangDao = blockHuangDao;
    this.blockJi = blockJi;
    this.blockLuckStar = blockLuckStar;
    this.blockLuckZodiac = blockLuckZodiac;
    this.blockLunarDate = blockLunarDate;
    this.blockPengZu = blockPengZu;
    this.blockRiLu = blockRiLu;
    this.blockShiErShen = blockShiErShen;
    this.blockSiZhu = blockSiZhu;
    this.blockTaiShen = blockTaiShen;
    this.blockWeek = blockWeek;
    this.blockWuHo = blockWuHo;
    this.blockWuXing = blockWuXing;
    this.blockYi = blockYi;
    this.cai = cai;
    this.gui = gui;
    this.guide119End = guide119End;
    this.guide119Start = guide119Start;
    this.guide777End = guide777End;
    this.guide77End = guide77End;
    this.guide77Start = guide77Start;
    this.guideDirection = guideDirection;
    this.guideHorizontalCenter = guideHorizontalCenter;
    this.ivChongAnimal = ivChongAnimal;
    this.ivCompass = ivCompass;
    this.ivTodayAnimal = ivTodayAnimal;
    this.sheng = sheng;
    this.tvBadZodiac = tvBadZodiac;
    this.tvBadZodiacTitle = tvBadZodiacTitle;
    this.tvCai = tvCai;
    this.tvGanKey = tvGanKey;
    this.tvGui = tvGui;
    this.tvHuangDao = tvHuangDao;
    this.tvHuangDaoTitle = tvHuangDaoTitle;
    this.tvJi = tvJi;
    this.tvLuckStar = tvLuckStar;
    this.tvLuckZodiac = tvLuckZodiac;
    this.tvLunarDate = tvLunarDate;
    this.tvLunarYear = tvLunarYear;
    this.tvNaYinKey = tvNaYinKey;
    this.tvPengZu = tvPengZu;
    this.tvRiLu = tvRiLu;
    this.tvSheng = tvSheng;
    this.tvShiChen = tvShiChen;
    this.tvShiErShen = tvShiErShen;
    this.tvSiZhu = tvSiZhu;
    this.tvSolarTerms = tvSolarTerms;
    this.tvTaiShen = tvTaiShen;
    this.tvWeekCn = tvWeekCn;
    this.tvWeekEn = tvWeekEn;
    this.tvWuHo = tvWuHo;
    this.tvWuXingGan = tvWuXingGan;
    this.tvWuXingNaYin = tvWuXingNaYin;
    this.tvWuXingShiErShen = tvWuXingShiErShen;
    this.tvWuXingShiErShenKey = tvWuXingShiErShenKey;
    this.tvWuXingTitle = tvWuXingTitle;
    this.tvWuXingZhi = tvWuXingZhi;
    this.tvXi = tvXi;
    this.tvXingXiu = tvXingXiu;
    this.tvXingXiuKey = tvXingXiuKey;
    this.tvYi = tvYi;
    this.tvZhiKey = tvZhiKey;
    this.xi = xi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root typed as ConstraintLayout rather than View, which the ViewBinding
    // interface allows through a covariant return.
    return rootView;
  }

  @NonNull
  public static AlmanacBinderHuangliModeQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch in the other
    // overload is skipped and addView never runs. With a null parent, LayoutInflater does not
    // build LayoutParams from the root element's layout_ attributes, so whoever adds the root
    // later supplies them or gets the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderHuangliModeQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false. That way inflate returns the layout's own root
    // rather than the parent, which is what bind must receive for its cast to ConstraintLayout to
    // hold. Passing a non-null parent still lets LayoutInflater create LayoutParams suited to that
    // parent.
    View root = inflater.inflate(R.layout.almanac_binder_huangli_mode_quick, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // root is then added after the parent's existing children, with the LayoutParams built during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the layout's ids, not only one inflated here. Each
   * lookup searches the children of rootView and their descendants, so rootView itself is never
   * matched. Lookups run in a fixed order, and the first id not found ends the search.
   */
  @NonNull
  public static AlmanacBinderHuangliModeQuickBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before every search so that, after a
    // break, it names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out of it to the error code that follows. The only
    // normal exit is the return at its end, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.blockBadZodiac;
      // findChildViewById is generic, so its result is cast to the declared type at the
      // assignment. A view of a different class under this id throws ClassCastException here
      // instead of reaching the missing-id path.
      ConstraintLayout blockBadZodiac = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant has this id. Breaking out leaves id set to
      // R.id.blockBadZodiac, which the error message then names.
      if (blockBadZodiac == null) {
        break missingId;
      }

      id = R.id.blockDirection;
      ConstraintLayout blockDirection = ViewBindings.findChildViewById(rootView, id);
      if (blockDirection == null) {
        break missingId;
      }

      id = R.id.blockHours;
      LinearLayoutCompat blockHours = ViewBindings.findChildViewById(rootView, id);
      if (blockHours == null) {
        break missingId;
      }

      id = R.id.blockHuangDao;
      LinearLayoutCompat blockHuangDao = ViewBindings.findChildViewById(rootView, id);
      if (blockHuangDao == null) {
        break missingId;
      }

      id = R.id.blockJi;
      LinearLayoutCompat blockJi = ViewBindings.findChildViewById(rootView, id);
      if (blockJi == null) {
        break missingId;
      }

      id = R.id.blockLuckStar;
      LinearLayoutCompat blockLuckStar = ViewBindings.findChildViewById(rootView, id);
      if (blockLuckStar == null) {
        break missingId;
      }

      id = R.id.blockLuckZodiac;
      LinearLayoutCompat blockLuckZodiac = ViewBindings.findChildViewById(rootView, id);
      if (blockLuckZodiac == null) {
        break missingId;
      }

      id = R.id.blockLunarDate;
      LinearLayoutCompat blockLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (blockLunarDate == null) {
        break missingId;
      }

      id = R.id.blockPengZu;
      LinearLayoutCompat blockPengZu = ViewBindings.findChildViewById(rootView, id);
      if (blockPengZu == null) {
        break missingId;
      }

      id = R.id.blockRiLu;
      LinearLayoutCompat blockRiLu = ViewBindings.findChildViewById(rootView, id);
      if (blockRiLu == null) {
        break missingId;
      }

      id = R.id.blockShiErShen;
      LinearLayoutCompat blockShiErShen = ViewBindings.findChildViewById(rootView, id);
      if (blockShiErShen == null) {
        break missingId;
      }

      id = R.id.blockSiZhu;
      LinearLayoutCompat blockSiZhu = ViewBindings.findChildViewById(rootView, id);
      if (blockSiZhu == null) {
        break missingId;
      }

      id = R.id.blockTaiShen;
      LinearLayoutCompat blockTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (blockTaiShen == null) {
        break missingId;
      }

      id = R.id.blockWeek;
      LinearLayoutCompat blockWeek = ViewBindings.findChildViewById(rootView, id);
      if (blockWeek == null) {
        break missingId;
      }

      id = R.id.blockWuHo;
      LinearLayoutCompat blockWuHo = ViewBindings.findChildViewById(rootView, id);
      if (blockWuHo == null) {
        break missingId;
      }

      id = R.id.blockWuXing;
      ConstraintLayout blockWuXing = ViewBindings.findChildViewById(rootView, id);
      if (blockWuXing == null) {
        break missingId;
      }

      id = R.id.blockYi;
      LinearLayoutCompat blockYi = ViewBindings.findChildViewById(rootView, id);
      if (blockYi == null) {
        break missingId;
      }

      id = R.id.cai;
      AppCompatTextView cai = ViewBindings.findChildViewById(rootView, id);
      if (cai == null) {
        break missingId;
      }

      id = R.id.gui;
      AppCompatTextView gui = ViewBindings.findChildViewById(rootView, id);
      if (gui == null) {
        break missingId;
      }

      // Resource names with underscores are read through their R.id constants. Here the id
      // searched is guide_119_end, while the local and the field are named guide119End.
      id = R.id.guide_119_end;
      Guideline guide119End = ViewBindings.findChildViewById(rootView, id);
      if (guide119End == null) {
        break missingId;
      }

      id = R.id.guide_119_start;
      Guideline guide119Start = ViewBindings.findChildViewById(rootView, id);
      if (guide119Start == null) {
        break missingId;
      }

      // guide_777_end and, next, guide_77_end are different ids. Because both views are Guideline,
      // mixing them up would bind the wrong guideline, and no type check would catch it.
      id = R.id.guide_777_end;
      Guideline guide777End = ViewBindings.findChildViewById(rootView, id);
      if (guide777End == null) {
        break missingId;
      }

      id = R.id.guide_77_end;
      Guideline guide77End = ViewBindings.findChildViewById(rootView, id);
      if (guide77End == null) {
        break missingId;
      }

      id = R.id.guide_77_start;
      Guideline guide77Start = ViewBindings.findChildViewById(rootView, id);
      if (guide77Start == null) {
        break missingId;
      }

      id = R.id.guideDirection;
      Guideline guideDirection = ViewBindings.findChildViewById(rootView, id);
      if (guideDirection == null) {
        break missingId;
      }

      id = R.id.guideHorizontalCenter;
      Guideline guideHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.ivChongAnimal;
      AppCompatImageView ivChongAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivChongAnimal == null) {
        break missingId;
      }

      id = R.id.ivCompass;
      AppCompatImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.ivTodayAnimal;
      AppCompatImageView ivTodayAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayAnimal == null) {
        break missingId;
      }

      // sheng is looked up here under R.id.sheng, and tvSheng later under its own id, so both ids
      // must be present in the layout for bind to succeed.
      id = R.id.sheng;
      AppCompatTextView sheng = ViewBindings.findChildViewById(rootView, id);
      if (sheng == null) {
        break missingId;
      }

      // The search for tvBadZodiac does not pass through blockBadZodiac or any other block field;
      // each view only has to exist somewhere under the root.
      id = R.id.tvBadZodiac;
      AppCompatTextView tvBadZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvBadZodiac == null) {
        break missingId;
      }

      id = R.id.tvBadZodiacTitle;
      AppCompatTextView tvBadZodiacTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadZodiacTitle == null) {
        break missingId;
      }

      id = R.id.tvCai;
      AppCompatTextView tvCai = ViewBindings.findChildViewById(rootView, id);
      if (tvCai == null) {
        break missingId;
      }

      id = R.id.tvGanKey;
      AppCompatTextView tvGanKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGanKey == null) {
        break missingId;
      }

      id = R.id.tvGui;
      AppCompatTextView tvGui = ViewBindings.findChildViewById(rootView, id);
      if (tvGui == null) {
        break missingId;
      }

      id = R.id.tvHuangDao;
      AppCompatTextView tvHuangDao = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangDao == null) {
        break missingId;
      }

      id = R.id.tvHuangDaoTitle;
      AppCompatTextView tvHuangDaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangDaoTitle == null) {
        break missingId;
      }

      id = R.id.tvJi;
      AppCompatTextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tvLuckStar;
      AppCompatTextView tvLuckStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckStar == null) {
        break missingId;
      }

      id = R.id.tvLuckZodiac;
      AppCompatTextView tvLuckZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckZodiac == null) {
        break missingId;
      }

      id = R.id.tvLunarDate;
      AppCompatTextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.id.tvLunarYear;
      AppCompatTextView tvLunarYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarYear == null) {
        break missingId;
      }

      id = R.id.tvNaYinKey;
      AppCompatTextView tvNaYinKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNaYinKey == null) {
        break missingId;
      }

      id = R.id.tvPengZu;
      AppCompatTextView tvPengZu = ViewBindings.findChildViewById(rootView, id);
      if (tvPengZu == null) {
        break missingId;
      }

      id = R.id.tvRiLu;
      AppCompatTextView tvRiLu = ViewBindings.findChildViewById(rootView, id);
      if (tvRiLu == null) {
        break missingId;
      }

      id = R.id.tvSheng;
      AppCompatTextView tvSheng = ViewBindings.findChildViewById(rootView, id);
      if (tvSheng == null) {
        break missingId;
      }

      id = R.id.tvShiChen;
      AppCompatTextView tvShiChen = ViewBindings.findChildViewById(rootView, id);
      if (tvShiChen == null) {
        break missingId;
      }

      id = R.id.tvShiErShen;
      AppCompatTextView tvShiErShen = ViewBindings.findChildViewById(rootView, id);
      if (tvShiErShen == null) {
        break missingId;
      }

      id = R.id.tvSiZhu;
      AppCompatTextView tvSiZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvSiZhu == null) {
        break missingId;
      }

      id = R.id.tvSolarTerms;
      AppCompatTextView tvSolarTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarTerms == null) {
        break missingId;
      }

      id = R.id.tvTaiShen;
      AppCompatTextView tvTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvTaiShen == null) {
        break missingId;
      }

      id = R.id.tvWeekCn;
      AppCompatTextView tvWeekCn = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCn == null) {
        break missingId;
      }

      id = R.id.tvWeekEn;
      AppCompatTextView tvWeekEn = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekEn == null) {
        break missingId;
      }

      id = R.id.tvWuHo;
      AppCompatTextView tvWuHo = ViewBindings.findChildViewById(rootView, id);
      if (tvWuHo == null) {
        break missingId;
      }

      id = R.id.tvWuXingGan;
      AppCompatTextView tvWuXingGan = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXingGan == null) {
        break missingId;
      }

      id = R.id.tvWuXingNaYin;
      AppCompatTextView tvWuXingNaYin = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXingNaYin == null) {
        break missingId;
      }

      id = R.id.tvWuXingShiErShen;
      AppCompatTextView tvWuXingShiErShen = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXingShiErShen == null) {
        break missingId;
      }

      id = R.id.tvWuXingShiErShenKey;
      AppCompatTextView tvWuXingShiErShenKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXingShiErShenKey == null) {
        break missingId;
      }

      id = R.id.tvWuXingTitle;
      AppCompatTextView tvWuXingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXingTitle == null) {
        break missingId;
      }

      id = R.id.tvWuXingZhi;
      AppCompatTextView tvWuXingZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXingZhi == null) {
        break missingId;
      }

      id = R.id.tvXi;
      AppCompatTextView tvXi = ViewBindings.findChildViewById(rootView, id);
      if (tvXi == null) {
        break missingId;
      }

      id = R.id.tvXingXiu;
      AppCompatTextView tvXingXiu = ViewBindings.findChildViewById(rootView, id);
      if (tvXingXiu == null) {
        break missingId;
      }

      id = R.id.tvXingXiuKey;
      AppCompatTextView tvXingXiuKey = ViewBindings.findChildViewById(rootView, id);
      if (tvXingXiuKey == null) {
        break missingId;
      }

      id = R.id.tvYi;
      AppCompatTextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.tvZhiKey;
      AppCompatTextView tvZhiKey = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiKey == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every required id has been found and control reaches the
      // constructor call below.
      id = R.id.xi;
      AppCompatTextView xi = ViewBindings.findChildViewById(rootView, id);
      if (xi == null) {
        break missingId;
      }

      // The cast of rootView is not checked until here. A root of another class that contains all
      // the ids passes every lookup and then throws ClassCastException at this line. Argument
      // order must match the constructor's parameter order; many neighbouring arguments share a
      // type, so a swap would compile and bind fields to the wrong views.
      return new AlmanacBinderHuangliModeQuickBinding((ConstraintLayout) rootView, blockBadZodiac,
          blockDirection, blockHours, blockHuangDao, blockJi, blockLuckStar, blockLuckZodiac,
          blockLunarDate, blockPengZu, blockRiLu, blockShiErShen, blockSiZhu, blockTaiShen,
          blockWeek, blockWuHo, blockWuXing, blockYi, cai, gui, guide119End, guide119Start,
          guide777End, guide77End, guide77Start, guideDirection, guideHorizontalCenter,
          ivChongAnimal, ivCompass, ivTodayAnimal, sheng, tvBadZodiac, tvBadZodiacTitle, tvCai,
          tvGanKey, tvGui, tvHuangDao, tvHuangDaoTitle, tvJi, tvLuckStar, tvLuckZodiac, tvLunarDate,
          tvLunarYear, tvNaYinKey, tvPengZu, tvRiLu, tvSheng, tvShiChen, tvShiErShen, tvSiZhu,
          tvSolarTerms, tvTaiShen, tvWeekCn, tvWeekEn, tvWuHo, tvWuXingGan, tvWuXingNaYin,
          tvWuXingShiErShen, tvWuXingShiErShenKey, tvWuXingTitle, tvWuXingZhi, tvXi, tvXingXiu,
          tvXingXiuKey, tvYi, tvZhiKey, xi);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is missing. If the id has no resource, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, thrown before any
    // binding object is created, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
