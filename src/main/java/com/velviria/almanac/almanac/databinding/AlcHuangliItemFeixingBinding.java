/*
 * Binds the alc_huangli_item_feixing layout, whose root is a LinearLayout, to three TextViews for
 * day, month and year, an inner LinearLayout and a more button. inflate builds the tree and passes
 * its root to bind. bind checks the five ids in field order, sets id before each lookup, and on
 * the first null result breaks out of the labeled block and throws with that id's resource name. A
 * binding is built only when all five views were found, so any instance a caller holds has every
 * field set.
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

public final class AlcHuangliItemFeixingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcCardFeixingDayText;

  @NonNull
  public final TextView alcCardFeixingMonthText;

  @NonNull
  public final TextView alcCardFeixingYearText;

  @NonNull
  public final LinearLayout alcHomeHlFeixingLl;

  @NonNull
  public final TextView alcHomeHlMoreBtn;

  private AlcHuangliItemFeixingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcCardFeixingDayText, @NonNull TextView alcCardFeixingMonthText,
      @NonNull TextView alcCardFeixingYearText, @NonNull LinearLayout alcHomeHlFeixingLl,
      @NonNull TextView alcHomeHlMoreBtn) {
    this.rootView = rootView;
    this.alcCardFeixingDayText = alcCardFeixingDayText;
    this.alcCardFeixingMonthText = alcCardFeixingMonthText;
    this.alcCardFeixingYearText = alcCardFeixingYearText;
    this.alcHomeHlFeixingLl = alcHomeHlFeixingLl;
    this.alcHomeHlMoreBtn = alcHomeHlMoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHuangliItemFeixingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHuangliItemFeixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; when attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_huangli_item_feixing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHuangliItemFeixingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three date text lookups come first, so if the day text is missing the error names it
      // even when later views are missing too.
      id = R.ViewIds.alc_card_feixing_day_text;
      TextView alcCardFeixingDayText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardFeixingDayText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_feixing_month_text;
      TextView alcCardFeixingMonthText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardFeixingMonthText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_feixing_year_text;
      TextView alcCardFeixingYearText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardFeixingYearText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_hl_feixing_ll;
      LinearLayout alcHomeHlFeixingLl = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlFeixingLl == null) {
        break missingId;
      }

      // The same alc_home_hl_more_btn id is looked up by the other item bindings; each search is
      // confined to this binding's own root, so a button with that id in another inflated card is
      // never matched.
      id = R.ViewIds.alc_home_hl_more_btn;
      TextView alcHomeHlMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHlMoreBtn == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's root is not a LinearLayout,
      // even after all lookups succeeded.
      return new AlcHuangliItemFeixingBinding((LinearLayout) rootView, alcCardFeixingDayText,
          alcCardFeixingMonthText, alcCardFeixingYearText, alcHomeHlFeixingLl, alcHomeHlMoreBtn);
    }
    // id still names the lookup that broke out of the block, so the message points at the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
