/*
 * Binds the almanac_binder_huangli_mode_big layout, rooted at a LinearLayout, to 35 required child
 * views: twelve LinearLayout block fields, the TextView btnHours, the RecyclerView rvHours and 21
 * tv TextViews. The inflate overloads create the tree and pass its root to bind, which looks every
 * child up in a fixed order and then calls the private constructor, which only stores them. Any
 * missing child aborts the whole bind with a NullPointerException, so once a binding exists its
 * public final fields are never null. Nothing here sets text, adapters or listeners; callers do
 * that through the fields.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacBinderHuangliModeBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twelve block fields are typed LinearLayout, so bind fails with a ClassCastException if the
   * view that carries one of these ids becomes another view type in the layout.
   */
  @NonNull
  public final LinearLayout blockBadZodiac;

  @NonNull
  public final LinearLayout blockDate;

  @NonNull
  public final LinearLayout blockDirection;

  @NonNull
  public final LinearLayout blockJi;

  @NonNull
  public final LinearLayout blockLuckStar;

  @NonNull
  public final LinearLayout blockLuckZodiac;

  @NonNull
  public final LinearLayout blockPengZu;

  @NonNull
  public final LinearLayout blockRiLu;

  @NonNull
  public final LinearLayout blockSiZhu;

  @NonNull
  public final LinearLayout blockTaiShen;

  @NonNull
  public final LinearLayout blockWuHo;

  @NonNull
  public final LinearLayout blockYi;

  /**
   * btnHours is typed TextView, not Button, and this class attaches no click listener, so any
   * click handling must be added by the caller.
   */
  @NonNull
  public final TextView btnHours;

  /**
   * This class attaches no adapter or layout manager to rvHours, and a RecyclerView without a
   * layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView rvHours;

  /**
   * None of the tv fields gets text from this class, so each shows what the layout declares until
   * a caller sets it.
   */
  @NonNull
  public final TextView tvBadZodiac;

  @NonNull
  public final TextView tvBadZodiacTitle;

  @NonNull
  public final TextView tvCai;

  @NonNull
  public final TextView tvGui;

  @NonNull
  public final TextView tvHuangDao;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvLuckStar;

  @NonNull
  public final TextView tvLuckZodiac;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TextView tvPengZu;

  @NonNull
  public final TextView tvRiLu;

  @NonNull
  public final TextView tvSheng;

  @NonNull
  public final TextView tvShiErShen;

  @NonNull
  public final TextView tvSiZhu;

  @NonNull
  public final TextView tvSolarDate;

  @NonNull
  public final TextView tvSolarDay;

  @NonNull
  public final TextView tvTaiShen;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWuHo;

  @NonNull
  public final TextView tvXi;

  @NonNull
  public final TextView tvYi;

  /**
   * Parameters come in the same order as the arguments in bind, and most of them share a type.
   * Swapping two would still compile and would quietly put a view in the wrong field.
   */
  private AlmanacBinderHuangliModeBigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockBadZodiac, @NonNull LinearLayout blockDate,
      @NonNull LinearLayout blockDirection, @NonNull LinearLayout blockJi,
      @NonNull LinearLayout blockLuckStar, @NonNull LinearLayout blockLuckZodiac,
      @NonNull LinearLayout blockPengZu, @NonNull LinearLayout blockRiLu,
      @NonNull LinearLayout blockSiZhu, @NonNull LinearLayout blockTaiShen,
      @NonNull LinearLayout blockWuHo, @NonNull LinearLayout blockYi, @NonNull TextView btnHours,
      @NonNull RecyclerView rvHours, @NonNull TextView tvBadZodiac,
      @NonNull TextView tvBadZodiacTitle, @NonNull TextView tvCai, @NonNull TextView tvGui,
      @NonNull TextView tvHuangDao, @NonNull TextView tvJi, @NonNull TextView tvLuckStar,
      @NonNull TextView tvLuckZodiac, @NonNull TextView tvLunarDate, @NonNull TextView tvPengZu,
      @NonNull TextView tvRiLu, @NonNull TextView tvSheng, @NonNull TextView tvShiErShen,
      @NonNull TextView tvSiZhu, @NonNull TextView tvSolarDate, @NonNull TextView tvSolarDay,
      @NonNull TextView tvTaiShen, @NonNull TextView tvWeek, @NonNull TextView tvWuHo,
      @NonNull TextView tvXi, @NonNull TextView tvYi) {
    this.rootView = rootView;
    this.blockBadZodiac = blockBadZodiac;
    this.blockDate = blockDate;
    this.blockDirection = blockDirection;
    this.blockJi = blockJi;
    this.blockLuckStar = blockLuckStar;
    this.blockLuckZodiac = blockLuckZodiac;
    this.blockPengZu = blockPengZu;
    this.blockRiLu = blockRiLu;
    this.blockSiZhu = blockSiZhu;
    this.blockTaiShen = blockTaiShen;
    this.blockWuHo = blockWuHo;
    this.blockYi = blockYi;
    this.btnHours = btnHours;
    this.rvHours = rvHours;
    this.tvBadZodiac = tvBadZodiac;
    this.tvBadZodiacTitle = tvBadZodiacTitle;
    this.tvCai = tvCai;
    this.tvGui = tvGui;
    this.tvHuangDao = tvHuangDao;
    this.tvJi = tvJi;
    this.tvLuckStar = tvLuckStar;
    this.tvLuckZodiac = tvLuckZodiac;
    this.tvLunarDate = tvLunarDate;
    this.tvPengZu = tvPengZu;
    this.tvRiLu = tvRiLu;
    this.tvSheng = tvSheng;
    this.tvShiErShen = tvShiErShen;
    this.tvSiZhu = tvSiZhu;
    this.tvSolarDate = tvSolarDate;
    this.tvSolarDay = tvSolarDay;
    this.tvTaiShen = tvTaiShen;
    this.tvWeek = tvWeek;
    this.tvWuHo = tvWuHo;
    this.tvXi = tvXi;
    this.tvYi = tvYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static AlmanacBinderHuangliModeBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from the root's layout_
    // attributes, so the view comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderHuangliModeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout root itself. With true it would
    // return the parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.almanac_binder_huangli_mode_big, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root on both paths, so attached and detached inflation yield the same
    // binding.
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the ids: the block ids first, then btnHours, rvHours and
   * the tv ids. Each lookup only reads the tree, so the order changes nothing except which id gets
   * reported. If blockJi and tvYi are both absent, the message names blockJi and tvYi is never
   * searched.
   */
  @NonNull
  public static AlmanacBinderHuangliModeBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so at the throw it holds the last id tried, which is
      // the one that came back null.
      id = R.id.blockBadZodiac;
      LinearLayout blockBadZodiac = ViewBindings.findChildViewById(rootView, id);
      if (blockBadZodiac == null) {
        break missingId;
      }

      id = R.id.blockDate;
      LinearLayout blockDate = ViewBindings.findChildViewById(rootView, id);
      if (blockDate == null) {
        break missingId;
      }

      id = R.id.blockDirection;
      LinearLayout blockDirection = ViewBindings.findChildViewById(rootView, id);
      if (blockDirection == null) {
        break missingId;
      }

      id = R.id.blockJi;
      LinearLayout blockJi = ViewBindings.findChildViewById(rootView, id);
      if (blockJi == null) {
        break missingId;
      }

      id = R.id.blockLuckStar;
      LinearLayout blockLuckStar = ViewBindings.findChildViewById(rootView, id);
      if (blockLuckStar == null) {
        break missingId;
      }

      id = R.id.blockLuckZodiac;
      LinearLayout blockLuckZodiac = ViewBindings.findChildViewById(rootView, id);
      if (blockLuckZodiac == null) {
        break missingId;
      }

      id = R.id.blockPengZu;
      LinearLayout blockPengZu = ViewBindings.findChildViewById(rootView, id);
      if (blockPengZu == null) {
        break missingId;
      }

      id = R.id.blockRiLu;
      LinearLayout blockRiLu = ViewBindings.findChildViewById(rootView, id);
      if (blockRiLu == null) {
        break missingId;
      }

      id = R.id.blockSiZhu;
      LinearLayout blockSiZhu = ViewBindings.findChildViewById(rootView, id);
      if (blockSiZhu == null) {
        break missingId;
      }

      id = R.id.blockTaiShen;
      LinearLayout blockTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (blockTaiShen == null) {
        break missingId;
      }

      id = R.id.blockWuHo;
      LinearLayout blockWuHo = ViewBindings.findChildViewById(rootView, id);
      if (blockWuHo == null) {
        break missingId;
      }

      id = R.id.blockYi;
      LinearLayout blockYi = ViewBindings.findChildViewById(rootView, id);
      if (blockYi == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the cast to TextView happens at this
      // assignment. A view of another type with this id raises a ClassCastException rather than
      // the missing-id error.
      id = R.id.btnHours;
      TextView btnHours = ViewBindings.findChildViewById(rootView, id);
      if (btnHours == null) {
        break missingId;
      }

      id = R.id.rvHours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.tvBadZodiac;
      TextView tvBadZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvBadZodiac == null) {
        break missingId;
      }

      id = R.id.tvBadZodiacTitle;
      TextView tvBadZodiacTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadZodiacTitle == null) {
        break missingId;
      }

      id = R.id.tvCai;
      TextView tvCai = ViewBindings.findChildViewById(rootView, id);
      if (tvCai == null) {
        break missingId;
      }

      id = R.id.tvGui;
      TextView tvGui = ViewBindings.findChildViewById(rootView, id);
      if (tvGui == null) {
        break missingId;
      }

      id = R.id.tvHuangDao;
      TextView tvHuangDao = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangDao == null) {
        break missingId;
      }

      id = R.id.tvJi;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tvLuckStar;
      TextView tvLuckStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckStar == null) {
        break missingId;
      }

      id = R.id.tvLuckZodiac;
      TextView tvLuckZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckZodiac == null) {
        break missingId;
      }

      id = R.id.tvLunarDate;
      TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.id.tvPengZu;
      TextView tvPengZu = ViewBindings.findChildViewById(rootView, id);
      if (tvPengZu == null) {
        break missingId;
      }

      id = R.id.tvRiLu;
      TextView tvRiLu = ViewBindings.findChildViewById(rootView, id);
      if (tvRiLu == null) {
        break missingId;
      }

      id = R.id.tvSheng;
      TextView tvSheng = ViewBindings.findChildViewById(rootView, id);
      if (tvSheng == null) {
        break missingId;
      }

      id = R.id.tvShiErShen;
      TextView tvShiErShen = ViewBindings.findChildViewById(rootView, id);
      if (tvShiErShen == null) {
        break missingId;
      }

      id = R.id.tvSiZhu;
      TextView tvSiZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvSiZhu == null) {
        break missingId;
      }

      id = R.id.tvSolarDate;
      TextView tvSolarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarDate == null) {
        break missingId;
      }

      id = R.id.tvSolarDay;
      TextView tvSolarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarDay == null) {
        break missingId;
      }

      id = R.id.tvTaiShen;
      TextView tvTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvTaiShen == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvWuHo;
      TextView tvWuHo = ViewBindings.findChildViewById(rootView, id);
      if (tvWuHo == null) {
        break missingId;
      }

      id = R.id.tvXi;
      TextView tvXi = ViewBindings.findChildViewById(rootView, id);
      if (tvXi == null) {
        break missingId;
      }

      id = R.id.tvYi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      // This is reached only after all 35 lookups succeed. The root is cast to LinearLayout only
      // here, so a different root type fails after every child has already been found.
      return new AlmanacBinderHuangliModeBigBinding((LinearLayout) rootView, blockBadZodiac,
          blockDate, blockDirection, blockJi, blockLuckStar, blockLuckZodiac, blockPengZu,
          blockRiLu, blockSiZhu, blockTaiShen, blockWuHo, blockYi, btnHours, rvHours, tvBadZodiac,
          tvBadZodiacTitle, tvCai, tvGui, tvHuangDao, tvJi, tvLuckStar, tvLuckZodiac, tvLunarDate,
          tvPengZu, tvRiLu, tvSheng, tvShiErShen, tvSiZhu, tvSolarDate, tvSolarDay, tvTaiShen,
          tvWeek, tvWuHo, tvXi, tvYi);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // name for the message, such as package:id/tvWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
