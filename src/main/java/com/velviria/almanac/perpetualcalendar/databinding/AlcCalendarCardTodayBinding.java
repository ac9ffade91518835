/*
 * Binds the today card: one ImageView and ten TextViews are found under a LinearLayout root and
 * kept as public final fields. inflate builds the view tree from its layout and passes it to bind.
 * bind checks the eleven children one by one and either builds the binding through the private
 * constructor or throws, naming the first view it could not find. The fields are final and set
 * once, so a caller can read them any time after construction without null checks.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCalendarCardTodayBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcCalendarTodayAdImg;

  @NonNull
  public final TextView alcCardFunctionDailyQian;

  @NonNull
  public final TextView alcCardFunctionDailyYunShi;

  @NonNull
  public final TextView alcCardFunctionFullAd;

  @NonNull
  public final TextView alcCardFunctionWeather;

  @NonNull
  public final TextView alcCardTodayInfo;

  @NonNull
  public final TextView alcCardTodayWeek;

  @NonNull
  public final TextView alcJieqiTv;

  @NonNull
  public final TextView alcJiqieDecBtn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJieQiDate;

  /**
   * Private, so bind is the only way to create a binding, and every field is known to be non-null.
   */
  private AlcCalendarCardTodayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alcCalendarTodayAdImg, @NonNull TextView alcCardFunctionDailyQian,
      @NonNull TextView alcCardFunctionDailyYunShi, @NonNull TextView alcCardFunctionFullAd,
      @NonNull TextView alcCardFunctionWeather, @NonNull TextView alcCardTodayInfo,
      @NonNull TextView alcCardTodayWeek, @NonNull TextView alcJieqiTv,
      @NonNull TextView alcJiqieDecBtn, @NonNull TextView tvDate, @NonNull TextView tvJieQiDate) {
    this.rootView = rootView;
    this.alcCalendarTodayAdImg = alcCalendarTodayAdImg;
    this.alcCardFunctionDailyQian = alcCardFunctionDailyQian;
    this.alcCardFunctionDailyYunShi = alcCardFunctionDailyYunShi;
    this.alcCardFunctionFullAd = alcCardFunctionFullAd;
    this.alcCardFunctionWeather = alcCardFunctionWeather;
    this.alcCardTodayInfo = alcCardTodayInfo;
    this.alcCardTodayWeek = alcCardTodayWeek;
    this.alcJieqiTv = alcJieqiTv;
    this.alcJiqieDecBtn = alcJiqieDecBtn;
    this.tvDate = tvDate;
    this.tvJieQiDate = tvJieQiDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCalendarCardTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the root carries no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarCardTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given. With true, inflate would return the
    // parent instead of the card root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.alc_calendar_card_today, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarCardTodayBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking up its view, so a break leaves id pointing at the
    // missing view. If a layout lacks both alc_card_today_info and tv_date, the error reports
    // alc_card_today_info, because it is checked first.
    missingId: {
      id = R.ViewIds.alc_calendar_today_ad_img;
      ImageView alcCalendarTodayAdImg = ViewBindings.findChildViewById(rootView, id);
      if (alcCalendarTodayAdImg == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_function_dailyQian;
      TextView alcCardFunctionDailyQian = ViewBindings.findChildViewById(rootView, id);
      if (alcCardFunctionDailyQian == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_function_dailyYunShi;
      TextView alcCardFunctionDailyYunShi = ViewBindings.findChildViewById(rootView, id);
      if (alcCardFunctionDailyYunShi == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_function_fullAd;
      TextView alcCardFunctionFullAd = ViewBindings.findChildViewById(rootView, id);
      if (alcCardFunctionFullAd == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_function_weather;
      TextView alcCardFunctionWeather = ViewBindings.findChildViewById(rootView, id);
      if (alcCardFunctionWeather == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_today_info;
      TextView alcCardTodayInfo = ViewBindings.findChildViewById(rootView, id);
      if (alcCardTodayInfo == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_today_week;
      TextView alcCardTodayWeek = ViewBindings.findChildViewById(rootView, id);
      if (alcCardTodayWeek == null) {
        break missingId;
      }

      id = R.ViewIds.alc_jieqi_tv;
      TextView alcJieqiTv = ViewBindings.findChildViewById(rootView, id);
      if (alcJieqiTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_jiqie_dec_btn;
      TextView alcJiqieDecBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcJiqieDecBtn == null) {
        break missingId;
      }

      // Ids are referenced by their resource names, which mix styles (tv_date, tvJieQiDate). Field
      // names do not always match them letter for letter.
      id = R.ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvJieQiDate;
      TextView tvJieQiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJieQiDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root has another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new AlcCalendarCardTodayBinding((LinearLayout) rootView, alcCalendarTodayAdImg,
          alcCardFunctionDailyQian, alcCardFunctionDailyYunShi, alcCardFunctionFullAd,
          alcCardFunctionWeather, alcCardTodayInfo, alcCardTodayWeek, alcJieqiTv, alcJiqieDecBtn,
          tvDate, tvJieQiDate);
    }
    // getResourceName gives the full resource name of the id that was not found, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
