/*
 * Gives typed access to the alc_home_ad_activity layout: a LinearLayout root containing two
 * LinearLayouts, an ImageButton and a ProgressBar. An instance comes from either inflate overload
 * or from bind on an existing root. bind checks the four children one at a time and throws a
 * NullPointerException naming the first absent one, so every returned binding has all fields set.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcHomeAdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alcHomeAdAllView;

  @NonNull
  public final ImageButton alcHomeAdColseBtn;

  @NonNull
  public final ProgressBar alcHomeAdProgressBar;

  @NonNull
  public final LinearLayout alcHomeAdView;

  /**
   * Private and reached only from bind, once all four lookups have returned views.
   */
  private AlcHomeAdActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcHomeAdAllView, @NonNull ImageButton alcHomeAdColseBtn,
      @NonNull ProgressBar alcHomeAdProgressBar, @NonNull LinearLayout alcHomeAdView) {
    this.rootView = rootView;
    this.alcHomeAdAllView = alcHomeAdAllView;
    this.alcHomeAdColseBtn = alcHomeAdColseBtn;
    this.alcHomeAdProgressBar = alcHomeAdProgressBar;
    this.alcHomeAdView = alcHomeAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHomeAdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHomeAdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view the layout root; with it on, inflate
    // would return the parent and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.alc_home_ad_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHomeAdActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is alc_home_ad_all_view, alc_home_ad_colse_btn, alc_home_ad_progressBar,
      // alc_home_ad_view. If only the progress bar is absent, the first two succeed and the
      // message names alc_home_ad_progressBar.
      id = R.ViewIds.alc_home_ad_all_view;
      LinearLayout alcHomeAdAllView = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeAdAllView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_ad_colse_btn;
      ImageButton alcHomeAdColseBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeAdColseBtn == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_ad_progressBar;
      ProgressBar alcHomeAdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeAdProgressBar == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_ad_view;
      LinearLayout alcHomeAdView = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeAdView == null) {
        break missingId;
      }

      return new AlcHomeAdActivityBinding((LinearLayout) rootView, alcHomeAdAllView,
          alcHomeAdColseBtn, alcHomeAdProgressBar, alcHomeAdView);
    }
    // id always holds the last id tried, since it is assigned before each lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
