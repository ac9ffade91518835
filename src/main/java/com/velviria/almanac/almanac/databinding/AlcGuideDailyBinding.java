/*
 * Binds the alc_guide_daily layout's views to typed fields. inflate builds the tree, and bind
 * looks up six children by id, failing with a NullPointerException that names the first missing
 * one. The root LinearLayout fills both rootView and alcHomeGuideDaily.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcGuideDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alcHomeGuideAlmanacRoot;

  /**
   * This is not looked up by id. bind sets it to the root cast to LinearLayout, so it equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout alcHomeGuideDaily;

  /**
   * Typed as plain View, so only View methods are available without a cast. Its class in the
   * layout can change without touching this binding.
   */
  @NonNull
  public final View alcHomeGuideStateBar;

  @NonNull
  public final View alcHomeGuideToday;

  @NonNull
  public final LinearLayout alcHomeGuideTodayBottom;

  @NonNull
  public final LinearLayout alcHomeGuideTodayRoot;

  @NonNull
  public final View alcHomeGuideTodayTop;

  private AlcGuideDailyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcHomeGuideAlmanacRoot, @NonNull LinearLayout alcHomeGuideDaily,
      @NonNull View alcHomeGuideStateBar, @NonNull View alcHomeGuideToday,
      @NonNull LinearLayout alcHomeGuideTodayBottom, @NonNull LinearLayout alcHomeGuideTodayRoot,
      @NonNull View alcHomeGuideTodayTop) {
    this.rootView = rootView;
    this.alcHomeGuideAlmanacRoot = alcHomeGuideAlmanacRoot;
    this.alcHomeGuideDaily = alcHomeGuideDaily;
    this.alcHomeGuideStateBar = alcHomeGuideStateBar;
    this.alcHomeGuideToday = alcHomeGuideToday;
    this.alcHomeGuideTodayBottom = alcHomeGuideTodayBottom;
    this.alcHomeGuideTodayRoot = alcHomeGuideTodayRoot;
    this.alcHomeGuideTodayTop = alcHomeGuideTodayTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcGuideDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcGuideDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attach is done below. That attach needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_guide_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, otherwise the cast after the first lookup throws
   * ClassCastException.
   */
  @NonNull
  public static AlcGuideDailyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.alc_home__guide_almanac_root;
      LinearLayout alcHomeGuideAlmanacRoot = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeGuideAlmanacRoot == null) {
        break missingId;
      }

      // Child lookups exclude the root itself, so the root is cast here and passed as
      // alcHomeGuideDaily.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = R.ViewIds.alc_home__guide_state_bar;
      View alcHomeGuideStateBar = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeGuideStateBar == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home__guide_today;
      View alcHomeGuideToday = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeGuideToday == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home__guide_today_bottom;
      LinearLayout alcHomeGuideTodayBottom = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeGuideTodayBottom == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home__guide_today_root;
      LinearLayout alcHomeGuideTodayRoot = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeGuideTodayRoot == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home__guide_today_top;
      View alcHomeGuideTodayTop = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeGuideTodayTop == null) {
        break missingId;
      }

      // The cast root fills the third constructor slot, matching alcHomeGuideDaily. Keep this
      // order in step with the constructor's parameters.
      return new AlcGuideDailyBinding((LinearLayout) rootView, alcHomeGuideAlmanacRoot, rootView_,
          alcHomeGuideStateBar, alcHomeGuideToday, alcHomeGuideTodayBottom, alcHomeGuideTodayRoot,
          alcHomeGuideTodayTop);
    }
    // id still holds the value from the lookup that failed. For example, if alc_home__guide_today
    // is absent, the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
