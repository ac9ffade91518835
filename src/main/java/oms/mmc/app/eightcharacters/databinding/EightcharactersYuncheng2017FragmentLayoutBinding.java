/*
 * Holds direct references to the views of the eightcharacters_yuncheng2017_fragment_layout layout
 * so callers reach them without repeated lookups. A caller either calls inflate, which builds the
 * layout from resources and passes its root to bind, or calls bind on a view tree it already has.
 * bind looks up each required child by id in a fixed order and builds the holder only when all
 * twelve are found. The first missing id ends the search with a NullPointerException that names
 * it. The root must be a NestedScrollView, and it is stored twice: as rootView behind getRoot and
 * as the public rootScroll.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class EightcharactersYuncheng2017FragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout baziLiunianBannerAdLayout;

  @NonNull
  public final ImageView baziLiunianBannerImg;

  @NonNull
  public final RadioGroup baziLiunianYunchengYearRg;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same NestedScrollView
   * that getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView yindaoOrEndText;

  @NonNull
  public final TextView yuncheng2017CaifuContent;

  @NonNull
  public final TextView yuncheng2017GanqingContent;

  @NonNull
  public final TextView yuncheng2017JiankangContent;

  @NonNull
  public final LinearLayout yuncheng2017Root;

  @NonNull
  public final TextView yuncheng2017ShenshaContent;

  @NonNull
  public final TextView yuncheng2017ShiyeContent;

  @NonNull
  public final TextView yuncheng2017TianganContent;

  /**
   * Only bind calls this, after every view has been found, so no field is null once the holder
   * exists.
   */
  private EightcharactersYuncheng2017FragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout baziLiunianBannerAdLayout, @NonNull ImageView baziLiunianBannerImg,
      @NonNull RadioGroup baziLiunianYunchengYearRg, @NonNull NestedScrollView rootScroll,
      @NonNull TextView textView17, @NonNull TextView yindaoOrEndText,
      @NonNull TextView yuncheng2017CaifuContent, @NonNull TextView yuncheng2017GanqingContent,
      @NonNull TextView yuncheng2017JiankangContent, @NonNull LinearLayout yuncheng2017Root,
      @NonNull TextView yuncheng2017ShenshaContent, @NonNull TextView yuncheng2017ShiyeContent,
      @NonNull TextView yuncheng2017TianganContent) {
    this.rootView = rootView;
    this.baziLiunianBannerAdLayout = baziLiunianBannerAdLayout;
    this.baziLiunianBannerImg = baziLiunianBannerImg;
    this.baziLiunianYunchengYearRg = baziLiunianYunchengYearRg;
    this.rootScroll = rootScroll;
    this.textView17 = textView17;
    this.yindaoOrEndText = yindaoOrEndText;
    this.yuncheng2017CaifuContent = yuncheng2017CaifuContent;
    this.yuncheng2017GanqingContent = yuncheng2017GanqingContent;
    this.yuncheng2017JiankangContent = yuncheng2017JiankangContent;
    this.yuncheng2017Root = yuncheng2017Root;
    this.yuncheng2017ShenshaContent = yuncheng2017ShenshaContent;
    this.yuncheng2017ShiyeContent = yuncheng2017ShiyeContent;
    this.yuncheng2017TianganContent = yuncheng2017TianganContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the inflater has no parent to make layout params
   * from and the caller must add the root to a container itself.
   */
  @NonNull
  public static EightcharactersYuncheng2017FragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersYuncheng2017FragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout's root, which
    // bind needs; when a parent is given, the inflater still uses it to build matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.eightcharacters_yuncheng2017_fragment_layout, parent, false);
    // Attaching is done by hand after inflation; a caller that passes true must also pass a
    // non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView holding views with the twelve ids
   * below; it does not inflate anything itself.
   */
  @NonNull
  public static EightcharactersYuncheng2017FragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the view that was not found. For example, if bazi_liunian_banner_img is absent, the
    // first lookup succeeds, the second breaks, and the message names that id. Only the first
    // missing view in this order is reported.
    missingId: {
      id = R.Id.bazi_liunian_banner_ad_layout;
      LinearLayout baziLiunianBannerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziLiunianBannerAdLayout == null) {
        break missingId;
      }

      id = R.Id.bazi_liunian_banner_img;
      ImageView baziLiunianBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (baziLiunianBannerImg == null) {
        break missingId;
      }

      id = R.Id.bazi_liunian_yuncheng_year_rg;
      RadioGroup baziLiunianYunchengYearRg = ViewBindings.findChildViewById(rootView, id);
      if (baziLiunianYunchengYearRg == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, before the remaining ids are
      // checked.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      id = R.Id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.Id.yindao_or_end_text;
      TextView yindaoOrEndText = ViewBindings.findChildViewById(rootView, id);
      if (yindaoOrEndText == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_caifu_content;
      TextView yuncheng2017CaifuContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017CaifuContent == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_ganqing_content;
      TextView yuncheng2017GanqingContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017GanqingContent == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_jiankang_content;
      TextView yuncheng2017JiankangContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017JiankangContent == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_root;
      LinearLayout yuncheng2017Root = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017Root == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_shensha_content;
      TextView yuncheng2017ShenshaContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017ShenshaContent == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_shiye_content;
      TextView yuncheng2017ShiyeContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017ShiyeContent == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_tiangan_content;
      TextView yuncheng2017TianganContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017TianganContent == null) {
        break missingId;
      }

      return new EightcharactersYuncheng2017FragmentLayoutBinding((NestedScrollView) rootView,
          baziLiunianBannerAdLayout, baziLiunianBannerImg, baziLiunianYunchengYearRg, rootScroll,
          textView17, yindaoOrEndText, yuncheng2017CaifuContent, yuncheng2017GanqingContent,
          yuncheng2017JiankangContent, yuncheng2017Root, yuncheng2017ShenshaContent,
          yuncheng2017ShiyeContent, yuncheng2017TianganContent);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
