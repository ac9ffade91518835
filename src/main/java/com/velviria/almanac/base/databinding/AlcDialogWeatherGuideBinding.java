/*
 * Wraps the weather guide dialog layout: a LinearLayout root with a key text, a type image and a
 * value text. inflate creates the tree and passes it to bind, which finds the three children by ID
 * in that order. If any child is absent, bind throws and names the first missing ID. The root is
 * also exposed as alcLayoutWethdetailsAir, so both references point to one view.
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

public final class AlcDialogWeatherGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout alcLayoutWethdetailsAir;

  @NonNull
  public final TextView alcWeatherTopKeyText;

  @NonNull
  public final ImageView alcWeatherTopTypeImage;

  @NonNull
  public final TextView alcWeatherTopValueText;

  private AlcDialogWeatherGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcLayoutWethdetailsAir, @NonNull TextView alcWeatherTopKeyText,
      @NonNull ImageView alcWeatherTopTypeImage, @NonNull TextView alcWeatherTopValueText) {
    this.rootView = rootView;
    this.alcLayoutWethdetailsAir = alcLayoutWethdetailsAir;
    this.alcWeatherTopKeyText = alcWeatherTopKeyText;
    this.alcWeatherTopTypeImage = alcWeatherTopTypeImage;
    this.alcWeatherTopValueText = alcWeatherTopValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogWeatherGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogWeatherGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_dialog_weather_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogWeatherGuideBinding bind(@NonNull View rootView) {
    // The root layout itself also serves as alcLayoutWethdetailsAir
    LinearLayout rootView1 = (LinearLayout) rootView;
    // The root has already been cast, so a non-LinearLayout root fails with ClassCastException
    // before any ID is tried.
    int id;
    missingId: {
      id = R.id.alc_weather_top_keyText;
      TextView alcWeatherTopKeyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alcWeatherTopKeyText == null) {
        break missingId;
      }

      id = R.id.alc_weather_top_typeImage;
      ImageView alcWeatherTopTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alcWeatherTopTypeImage == null) {
        break missingId;
      }

      id = R.id.alc_weather_top_valueText;
      TextView alcWeatherTopValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alcWeatherTopValueText == null) {
        break missingId;
      }

      // Passing rootView1 twice is what makes getRoot() and alcLayoutWethdetailsAir identical.
      return new AlcDialogWeatherGuideBinding(rootView1, rootView1, alcWeatherTopKeyText,
          alcWeatherTopTypeImage, alcWeatherTopValueText);
    }
    // id still holds the last attempted ID; for example, a missing value text yields a message
    // naming alc_weather_top_valueText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
