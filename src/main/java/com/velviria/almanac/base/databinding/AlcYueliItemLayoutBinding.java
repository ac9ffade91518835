/*
 * Binds the alc_yueli_item_layout layout, whose views are inflated directly into a caller-supplied
 * parent instead of under a root of their own. The parent therefore becomes rootView, typed only
 * as View, and bind looks up six children by id inside it. Unlike the other bindings here, there
 * is no inflate overload without a parent and no attachToParent flag, so every inflate call adds
 * the views to parent.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcYueliItemLayoutBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container the caller passed, not a view created by this
   * layout; getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView alcCalendarItemBackground;

  @NonNull
  public final TextView alcCalendarItemDayLunarText;

  @NonNull
  public final TextView alcCalendarItemDayText;

  @NonNull
  public final TextView alcCalendarItemGzText;

  @NonNull
  public final ImageView alcCalendarItemJishiImage;

  @NonNull
  public final TextView huangliHolidayText;

  private AlcYueliItemLayoutBinding(@NonNull View rootView,
      @NonNull CheckedTextView alcCalendarItemBackground,
      @NonNull TextView alcCalendarItemDayLunarText, @NonNull TextView alcCalendarItemDayText,
      @NonNull TextView alcCalendarItemGzText, @NonNull ImageView alcCalendarItemJishiImage,
      @NonNull TextView huangliHolidayText) {
    this.rootView = rootView;
    this.alcCalendarItemBackground = alcCalendarItemBackground;
    this.alcCalendarItemDayLunarText = alcCalendarItemDayLunarText;
    this.alcCalendarItemDayText = alcCalendarItemDayText;
    this.alcCalendarItemGzText = alcCalendarItemGzText;
    this.alcCalendarItemJishiImage = alcCalendarItemJishiImage;
    this.huangliHolidayText = huangliHolidayText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcYueliItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nowhere to put the inflated views, so it is rejected up front with
    // the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind is then given
    // parent rather than the value inflate returns; calling this twice on one parent adds the
    // views twice.
    inflater.inflate(R.layout.alc_yueli_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AlcYueliItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Six lookups run in order; for example, if the background and both day texts exist but
      // alc_calendar_item_gz_text does not, the sequence stops there with id set to that view, and
      // alc_calendar_item_jishi_image is never checked.
      id = R.ViewIds.alc_calendar_item_background;
      CheckedTextView alcCalendarItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarItemBackground == null) {
        break missingId;
      }

      id = R.ViewIds.alc_calendar_item_day_lunar_text;
      TextView alcCalendarItemDayLunarText = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarItemDayLunarText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_calendar_item_day_text;
      TextView alcCalendarItemDayText = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarItemDayText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_calendar_item_gz_text;
      TextView alcCalendarItemGzText = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarItemGzText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_calendar_item_jishi_image;
      ImageView alcCalendarItemJishiImage = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarItemJishiImage == null) {
        break missingId;
      }

      id = R.ViewIds.huangli_holiday_text;
      TextView huangliHolidayText = ViewBindings.findChildViewById(rootView, id);
      if (huangliHolidayText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts any View type as root, in contrast to
      // the FrameLayout or LinearLayout casts in the other bindings.
      return new AlcYueliItemLayoutBinding(rootView, alcCalendarItemBackground,
          alcCalendarItemDayLunarText, alcCalendarItemDayText, alcCalendarItemGzText,
          alcCalendarItemJishiImage, huangliHolidayText);
    }
    // The message names only the first missing id in lookup order, even when later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
