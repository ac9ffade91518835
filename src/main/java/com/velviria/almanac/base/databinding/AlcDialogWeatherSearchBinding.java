/*
 * Wraps the city search dialog layout: a LinearLayout root with a ListView of city choices, a back
 * ImageView and a framework SearchView. inflate creates the tree and delegates to bind. bind
 * resolves the three children by ID and throws with the resource name of the first missing ID.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcDialogWeatherSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView alcCityChoiceList;

  @NonNull
  public final ImageView backImage;

  /**
   * This is android.widget.SearchView, not the AppCompat one, so a layout using the AppCompat
   * widget under this ID would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  private AlcDialogWeatherSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ListView alcCityChoiceList, @NonNull ImageView backImage,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.alcCityChoiceList = alcCityChoiceList;
    this.backImage = backImage;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogWeatherSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogWeatherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_dialog_weather_search, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the view is added after inflation so bind
      // gets the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogWeatherSearchBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order list, back image, search view, with id updated before each
    // search so the failure message names the view that was not found.
    missingId: {
      id = R.id.alc_city_choice_list;
      ListView alcCityChoiceList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (alcCityChoiceList == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new AlcDialogWeatherSearchBinding((LinearLayout) rootView, alcCityChoiceList, backImage,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
