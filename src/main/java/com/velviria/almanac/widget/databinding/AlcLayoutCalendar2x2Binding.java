/*
 * Binds the two-by-two calendar layout to typed fields. Its RelativeLayout root holds date, day
 * and lunar text views, top and bottom background images and three nested RelativeLayouts. inflate
 * inflates alc_layout_calendar_2x2 and hands the root to bind. bind resolves each required child
 * by id in field order and throws on the first one not found. The root is exposed twice, through
 * getRoot and through alcWdtLayout.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.R;

public final class AlcLayoutCalendar2x2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alcWdtDateText;

  @NonNull
  public final TextView alcWdtDayText;

  /**
   * The same object as rootView: bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout alcWdtLayout;

  @NonNull
  public final TextView alcWdtLunarText;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTop;

  private AlcLayoutCalendar2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView alcWdtDateText, @NonNull TextView alcWdtDayText,
      @NonNull RelativeLayout alcWdtLayout, @NonNull TextView alcWdtLunarText,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivTopBg, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.alcWdtDateText = alcWdtDateText;
    this.alcWdtDayText = alcWdtDayText;
    this.alcWdtLayout = alcWdtLayout;
    this.alcWdtLunarText = alcWdtLunarText;
    this.ivBottomBg = ivBottomBg;
    this.ivTopBg = ivTopBg;
    this.rlBottom = rlBottom;
    this.rlContent = rlContent;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutCalendar2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; the parent only lends layout params. When
   * attachToParent is true, the root is added to the parent explicitly before binding.
   */
  @NonNull
  public static AlcLayoutCalendar2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_layout_calendar_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutCalendar2x2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Eight children are searched for in order. If ivTopBg is absent, the four earlier lookups
    // succeed, id stays at R.id.ivTopBg, and the rlBottom, rlContent and rlTop lookups never run.
    missingId: {
      id = R.id.alc_wdt_date_text;
      TextView alcWdtDateText = ViewBindings.findChildViewById(rootView, id);
      if (alcWdtDateText == null) {
        break missingId;
      }

      id = R.id.alc_wdt_day_text;
      TextView alcWdtDayText = ViewBindings.findChildViewById(rootView, id);
      if (alcWdtDayText == null) {
        break missingId;
      }

      // alcWdtLayout is taken by casting the root rather than by lookup, because findChildViewById
      // searches only the root's children and would not return the root itself. id is not updated
      // here, since this step cannot produce null.
      RelativeLayout alcWdtLayout = (RelativeLayout) rootView;

      id = R.id.alc_wdt_lunar_text;
      TextView alcWdtLunarText = ViewBindings.findChildViewById(rootView, id);
      if (alcWdtLunarText == null) {
        break missingId;
      }

      id = R.id.ivBottomBg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and alcWdtLayout refer to the
      // same RelativeLayout.
      return new AlcLayoutCalendar2x2Binding((RelativeLayout) rootView, alcWdtDateText,
          alcWdtDayText, alcWdtLayout, alcWdtLunarText, ivBottomBg, ivTopBg, rlBottom, rlContent,
          rlTop);
    }
    // Reached only through a break, with id holding the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
