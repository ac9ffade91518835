/*
 * Wraps the air-quality dialog layout, exposing its LinearLayout root and seven more views:
 * pollutant, quality and suggestion texts, an icon, a status image and two nested LinearLayouts.
 * inflate creates the view tree and always passes it to bind, which casts the root and then looks
 * up each child by ID in a fixed order. The instance is built only when every lookup succeeds; the
 * first missing ID aborts with its resource name. Because the root appears twice in the
 * constructor call, getRoot() and alcLayoutWethdetailsAir are the same object, so changes through
 * one show in the other.
 */
package com.velviria.almanac.base.databinding;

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

import com.velviria.almanac.base.R;

public final class AlcDialogWeatherAirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as the private root; it has no ID lookup of its own.
   */
  @NonNull
  public final LinearLayout alcLayoutWethdetailsAir;

  @NonNull
  public final TextView alcWeatherAirPollutantTv;

  @NonNull
  public final LinearLayout alcWeatherAirQualityLayout;

  @NonNull
  public final TextView alcWeatherAirQualityTv;

  @NonNull
  public final TextView alcWeatherAirSuggestTv;

  @NonNull
  public final ImageView alcWethdetailsAirIcon;

  @NonNull
  public final LinearLayout alcWethdetailsAirLevel;

  @NonNull
  public final ImageView alcWethdetailsAirStatus;

  private AlcDialogWeatherAirBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcLayoutWethdetailsAir, @NonNull TextView alcWeatherAirPollutantTv,
      @NonNull LinearLayout alcWeatherAirQualityLayout, @NonNull TextView alcWeatherAirQualityTv,
      @NonNull TextView alcWeatherAirSuggestTv, @NonNull ImageView alcWethdetailsAirIcon,
      @NonNull LinearLayout alcWethdetailsAirLevel, @NonNull ImageView alcWethdetailsAirStatus) {
    this.rootView = rootView;
    this.alcLayoutWethdetailsAir = alcLayoutWethdetailsAir;
    this.alcWeatherAirPollutantTv = alcWeatherAirPollutantTv;
    this.alcWeatherAirQualityLayout = alcWeatherAirQualityLayout;
    this.alcWeatherAirQualityTv = alcWeatherAirQualityTv;
    this.alcWeatherAirSuggestTv = alcWeatherAirSuggestTv;
    this.alcWethdetailsAirIcon = alcWethdetailsAirIcon;
    this.alcWethdetailsAirLevel = alcWethdetailsAirLevel;
    this.alcWethdetailsAirStatus = alcWethdetailsAirStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogWeatherAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogWeatherAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so the returned view is the
    // layout root, which bind needs to cast.
    View root = inflater.inflate(R.layout.alc_dialog_weather_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogWeatherAirBinding bind(@NonNull View rootView) {
    // The root layout itself also serves as alcLayoutWethdetailsAir
    LinearLayout rootView1 = (LinearLayout) rootView;
    // The cast just above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any child ID is checked.
    int id;
    // Lookups run in the order pollutant, quality layout, quality text, suggestion, icon, level,
    // status. id keeps the ID of the current lookup, so if alc_wethdetails_air_icon is missing the
    // error names it and the level and status views are not searched.
    missingId: {
      id = R.id.alc_weather_air_pollutant_tv;
      TextView alcWeatherAirPollutantTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alcWeatherAirPollutantTv == null) {
        break missingId;
      }

      id = R.id.alc_weather_air_qualityLayout;
      LinearLayout alcWeatherAirQualityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alcWeatherAirQualityLayout == null) {
        break missingId;
      }

      id = R.id.alc_weather_air_quality_tv;
      TextView alcWeatherAirQualityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alcWeatherAirQualityTv == null) {
        break missingId;
      }

      id = R.id.alc_weather_air_suggest_tv;
      TextView alcWeatherAirSuggestTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alcWeatherAirSuggestTv == null) {
        break missingId;
      }

      id = R.id.alc_wethdetails_air_icon;
      ImageView alcWethdetailsAirIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alcWethdetailsAirIcon == null) {
        break missingId;
      }

      id = R.id.alc_wethdetails_air_level;
      LinearLayout alcWethdetailsAirLevel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alcWethdetailsAirLevel == null) {
        break missingId;
      }

      id = R.id.alc_wethdetails_air_status;
      ImageView alcWethdetailsAirStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alcWethdetailsAirStatus == null) {
        break missingId;
      }

      // rootView1 is passed twice, once as the root and once as alcLayoutWethdetailsAir.
      return new AlcDialogWeatherAirBinding(rootView1, rootView1, alcWeatherAirPollutantTv,
          alcWeatherAirQualityLayout, alcWeatherAirQualityTv, alcWeatherAirSuggestTv,
          alcWethdetailsAirIcon, alcWethdetailsAirLevel, alcWethdetailsAirStatus);
    }
    // getResourceName converts the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
