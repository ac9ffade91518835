/*
 * Binds R.layout.alc_activity_zeri, exposing its ViewPager and TabLayout under a LinearLayout
 * root. bind returns only when both are found and otherwise throws, naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;

public final class AlcActivityZeriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager alcZeriViewpager;

  @NonNull
  public final TabLayout alcZieriSlidingTabs;

  private AlcActivityZeriBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager alcZeriViewpager, @NonNull TabLayout alcZieriSlidingTabs) {
    this.rootView = rootView;
    this.alcZeriViewpager = alcZeriViewpager;
    this.alcZieriSlidingTabs = alcZieriSlidingTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityZeriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityZeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false keeps the returned view the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alc_activity_zeri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityZeriBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is looked up before the tabs, so with both missing the error names
      // alc_zeri_viewpager.
      id = R.id.alc_zeri_viewpager;
      ViewPager alcZeriViewpager = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriViewpager == null) {
        break missingId;
      }

      // The id here must match the layout exactly; a mismatch ends in the exception below rather
      // than a null field.
      id = R.id.alc_zieri_sliding_tabs;
      TabLayout alcZieriSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (alcZieriSlidingTabs == null) {
        break missingId;
      }

      return new AlcActivityZeriBinding((LinearLayout) rootView, alcZeriViewpager,
          alcZieriSlidingTabs);
    }
    // id is the last one assigned before the break, converted to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
