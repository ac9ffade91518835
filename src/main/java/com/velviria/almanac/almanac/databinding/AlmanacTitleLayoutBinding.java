/*
 * Binds the almanac_title_layout layout, a RelativeLayout title bar, to typed fields. The fields
 * cover a date menu with a date text and a lunar text, and a normal area with date, location and
 * weather texts plus a weather icon and its container. inflate creates the view tree and passes
 * the root to bind, which casts the root into one field and looks up the other eight children in a
 * fixed order. Any missing child stops the lookup and raises a NullPointerException carrying that
 * child's resource name, so callers get either all nine views or none.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself under its layout name; bind sets this field and rootView to the same object.
   */
  @NonNull
  public final RelativeLayout almanacTitleLayout;

  @NonNull
  public final LinearLayout almanacTitleMenuDateLayout;

  @NonNull
  public final TextView almanacTitleMenuDateTv;

  @NonNull
  public final TextView almanacTitleMenuLunarTv;

  @NonNull
  public final TextView almanacTitleMenuNormalDateTv;

  @NonNull
  public final TextView almanacTitleMenuNormalLocationTv;

  @NonNull
  public final ImageView almanacTitleMenuNormalWeatherIconIv;

  @NonNull
  public final LinearLayout almanacTitleMenuNormalWeatherLayout;

  @NonNull
  public final TextView almanacTitleMenuNormalWeatherTv;

  private AlmanacTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout almanacTitleLayout,
      @NonNull LinearLayout almanacTitleMenuDateLayout, @NonNull TextView almanacTitleMenuDateTv,
      @NonNull TextView almanacTitleMenuLunarTv,
      @NonNull TextView almanacTitleMenuNormalDateTv,
      @NonNull TextView almanacTitleMenuNormalLocationTv,
      @NonNull ImageView almanacTitleMenuNormalWeatherIconIv,
      @NonNull LinearLayout almanacTitleMenuNormalWeatherLayout,
      @NonNull TextView almanacTitleMenuNormalWeatherTv) {
    this.rootView = rootView;
    this.almanacTitleLayout = almanacTitleLayout;
    this.almanacTitleMenuDateLayout = almanacTitleMenuDateLayout;
    this.almanacTitleMenuDateTv = almanacTitleMenuDateTv;
    this.almanacTitleMenuLunarTv = almanacTitleMenuLunarTv;
    this.almanacTitleMenuNormalDateTv = almanacTitleMenuNormalDateTv;
    this.almanacTitleMenuNormalLocationTv = almanacTitleMenuNormalLocationTv;
    this.almanacTitleMenuNormalWeatherIconIv = almanacTitleMenuNormalWeatherIconIv;
    this.almanacTitleMenuNormalWeatherLayout = almanacTitleMenuNormalWeatherLayout;
    this.almanacTitleMenuNormalWeatherTv = almanacTitleMenuNormalWeatherTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.almanac_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacTitleLayoutBinding bind(@NonNull View rootView) {
    // Taken from the root by cast, not by search, so this field needs no missing-id check; a root
    // that is not a RelativeLayout throws ClassCastException.
    RelativeLayout almanacTitleLayout = (RelativeLayout) rootView;

    int id;
    // The lookups run top to bottom and each one sets id first, so a break exits with id pointing
    // at the child not found. For example, if the location text is absent, the first four lookups
    // succeed, id is R.ViewIds.almanac_title_menu_normal_location_tv, and the three weather
    // lookups are skipped.
    missingId:
    {
      id = R.ViewIds.almanac_title_menu_date_layout;
      LinearLayout almanacTitleMenuDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuDateLayout == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_title_menu_date_tv;
      TextView almanacTitleMenuDateTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuDateTv == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_title_menu_lunar_tv;
      TextView almanacTitleMenuLunarTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuLunarTv == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_title_menu_normal_date_tv;
      TextView almanacTitleMenuNormalDateTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuNormalDateTv == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_title_menu_normal_location_tv;
      TextView almanacTitleMenuNormalLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuNormalLocationTv == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_title_menu_normal_weather_icon_iv;
      ImageView almanacTitleMenuNormalWeatherIconIv = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuNormalWeatherIconIv == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_title_menu_normal_weather_layout;
      LinearLayout almanacTitleMenuNormalWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuNormalWeatherLayout == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_title_menu_normal_weather_tv;
      TextView almanacTitleMenuNormalWeatherTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacTitleMenuNormalWeatherTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new AlmanacTitleLayoutBinding((RelativeLayout) rootView, almanacTitleLayout,
          almanacTitleMenuDateLayout, almanacTitleMenuDateTv, almanacTitleMenuLunarTv,
          almanacTitleMenuNormalDateTv, almanacTitleMenuNormalLocationTv,
          almanacTitleMenuNormalWeatherIconIv, almanacTitleMenuNormalWeatherLayout,
          almanacTitleMenuNormalWeatherTv);
    }
    // Only reachable through a break, so id always holds the id of the failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
