/*
 * Wraps the alc_card_today_fate layout, whose LinearLayout root is also exposed as fateLayout.
 * bind casts the root first, then looks up sixteen child views by id in field order: an
 * EmptyAndLoadView, a LinearLayout, four SuperTextViews and ten TextViews. A missing id stops the
 * lookup and is reported by resource name in a NullPointerException. Otherwise the binding holds
 * all seventeen public references plus the root, and getRoot returns that root.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.widget.EmptyAndLoadView;
import com.garnemex.textview.view.SuperTextView;

public final class AlcCardTodayFateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(); it is taken from the cast root, not from a child
   * lookup, so the layout needs no separate id for it.
   */
  @NonNull
  public final LinearLayout fateLayout;

  @NonNull
  public final EmptyAndLoadView vEmptyBox;

  @NonNull
  public final LinearLayout vLlContent;

  /**
   * The four SuperTextView fields come from an external view library; bind finds them by id like
   * any other view and checks nothing about them beyond non-null.
   */
  @NonNull
  public final SuperTextView vStvBusinessTag;

  @NonNull
  public final SuperTextView vStvEmotionTag;

  @NonNull
  public final SuperTextView vStvHealthTag;

  @NonNull
  public final SuperTextView vStvWealthTag;

  @NonNull
  public final TextView vTvBusinessScore;

  @NonNull
  public final TextView vTvBusinessTitle;

  @NonNull
  public final TextView vTvEmotionScore;

  @NonNull
  public final TextView vTvEmotionTitle;

  @NonNull
  public final TextView vTvHealthScore;

  @NonNull
  public final TextView vTvHealthTitle;

  @NonNull
  public final TextView vTvTitle;

  @NonNull
  public final TextView vTvWealthScore;

  @NonNull
  public final TextView vTvWealthTitle;

  @NonNull
  public final TextView vTvYunshi;

  /**
   * Parameters follow field order with the root first; fateLayout receives the same object as
   * rootView.
   */
  private AlcCardTodayFateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fateLayout, @NonNull EmptyAndLoadView vEmptyBox,
      @NonNull LinearLayout vLlContent, @NonNull SuperTextView vStvBusinessTag,
      @NonNull SuperTextView vStvEmotionTag, @NonNull SuperTextView vStvHealthTag,
      @NonNull SuperTextView vStvWealthTag, @NonNull TextView vTvBusinessScore,
      @NonNull TextView vTvBusinessTitle, @NonNull TextView vTvEmotionScore,
      @NonNull TextView vTvEmotionTitle, @NonNull TextView vTvHealthScore,
      @NonNull TextView vTvHealthTitle, @NonNull TextView vTvTitle,
      @NonNull TextView vTvWealthScore, @NonNull TextView vTvWealthTitle,
      @NonNull TextView vTvYunshi) {
    this.rootView = rootView;
    this.fateLayout = fateLayout;
    this.vEmptyBox = vEmptyBox;
    this.vLlContent = vLlContent;
    this.vStvBusinessTag = vStvBusinessTag;
    this.vStvEmotionTag = vStvEmotionTag;
    this.vStvHealthTag = vStvHealthTag;
    this.vStvWealthTag = vStvWealthTag;
    this.vTvBusinessScore = vTvBusinessScore;
    this.vTvBusinessTitle = vTvBusinessTitle;
    this.vTvEmotionScore = vTvEmotionScore;
    this.vTvEmotionTitle = vTvEmotionTitle;
    this.vTvHealthScore = vTvHealthScore;
    this.vTvHealthTitle = vTvHealthTitle;
    this.vTvTitle = vTvTitle;
    this.vTvWealthScore = vTvWealthScore;
    this.vTvWealthTitle = vTvWealthTitle;
    this.vTvYunshi = vTvYunshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardTodayFateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardTodayFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; parent,
    // when non-null, only provides layout params.
    View root = inflater.inflate(R.layout.alc_card_today_fate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all sixteen lookups succeed; otherwise it throws and nothing is
   * returned.
   */
  @NonNull
  public static AlcCardTodayFateBinding bind(@NonNull View rootView) {
    // The root view itself is the fate layout.
    LinearLayout fateLayout = (LinearLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The root cast above runs before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any child id is checked.
    missingId: {
      id = R.ViewIds.vEmptyBox;
      EmptyAndLoadView vEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyBox == null) {
        break missingId;
      }

      id = R.ViewIds.vLlContent;
      LinearLayout vLlContent = ViewBindings.findChildViewById(rootView, id);
      if (vLlContent == null) {
        break missingId;
      }

      id = R.ViewIds.vStvBusinessTag;
      SuperTextView vStvBusinessTag = ViewBindings.findChildViewById(rootView, id);
      if (vStvBusinessTag == null) {
        break missingId;
      }

      id = R.ViewIds.vStvEmotionTag;
      SuperTextView vStvEmotionTag = ViewBindings.findChildViewById(rootView, id);
      if (vStvEmotionTag == null) {
        break missingId;
      }

      id = R.ViewIds.vStvHealthTag;
      SuperTextView vStvHealthTag = ViewBindings.findChildViewById(rootView, id);
      if (vStvHealthTag == null) {
        break missingId;
      }

      id = R.ViewIds.vStvWealthTag;
      SuperTextView vStvWealthTag = ViewBindings.findChildViewById(rootView, id);
      if (vStvWealthTag == null) {
        break missingId;
      }

      // Lookups follow field order, which is alphabetical; e.g. with vTvBusinessScore and
      // vTvWealthTitle both absent, the exception names only vTvBusinessScore.
      id = R.ViewIds.vTvBusinessScore;
      TextView vTvBusinessScore = ViewBindings.findChildViewById(rootView, id);
      if (vTvBusinessScore == null) {
        break missingId;
      }

      id = R.ViewIds.vTvBusinessTitle;
      TextView vTvBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvBusinessTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vTvEmotionScore;
      TextView vTvEmotionScore = ViewBindings.findChildViewById(rootView, id);
      if (vTvEmotionScore == null) {
        break missingId;
      }

      id = R.ViewIds.vTvEmotionTitle;
      TextView vTvEmotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvEmotionTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vTvHealthScore;
      TextView vTvHealthScore = ViewBindings.findChildViewById(rootView, id);
      if (vTvHealthScore == null) {
        break missingId;
      }

      id = R.ViewIds.vTvHealthTitle;
      TextView vTvHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvHealthTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vTvTitle;
      TextView vTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vTvWealthScore;
      TextView vTvWealthScore = ViewBindings.findChildViewById(rootView, id);
      if (vTvWealthScore == null) {
        break missingId;
      }

      id = R.ViewIds.vTvWealthTitle;
      TextView vTvWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvWealthTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vTvYunshi;
      TextView vTvYunshi = ViewBindings.findChildViewById(rootView, id);
      if (vTvYunshi == null) {
        break missingId;
      }

      // The first and second arguments are the same root; this cast cannot fail because the same
      // cast already succeeded at the top of bind.
      return new AlcCardTodayFateBinding((LinearLayout) rootView, fateLayout, vEmptyBox, vLlContent,
          vStvBusinessTag, vStvEmotionTag, vStvHealthTag, vStvWealthTag, vTvBusinessScore,
          vTvBusinessTitle, vTvEmotionScore, vTvEmotionTitle, vTvHealthScore, vTvHealthTitle,
          vTvTitle, vTvWealthScore, vTvWealthTitle, vTvYunshi);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
