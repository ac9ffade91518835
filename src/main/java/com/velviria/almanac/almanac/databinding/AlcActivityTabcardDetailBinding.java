/*
 * Gives typed access to the TabLayout and ViewPager of R.layout.alc_activity_tabcard_detail. bind
 * checks that both children exist under the LinearLayout root before building the immutable
 * binding, so both fields are non-null on every instance.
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

public final class AlcActivityTabcardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout alcDetailTabs;

  @NonNull
  public final ViewPager alcTabcardViewpager;

  private AlcActivityTabcardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout alcDetailTabs, @NonNull ViewPager alcTabcardViewpager) {
    this.rootView = rootView;
    this.alcDetailTabs = alcDetailTabs;
    this.alcTabcardViewpager = alcTabcardViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityTabcardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityTabcardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.alc_activity_tabcard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityTabcardDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tabs are looked up first, then the pager. If both are missing, the exception names
      // alc_detail_tabs, because the block exits at the first null.
      id = R.id.alc_detail_tabs;
      TabLayout alcDetailTabs = ViewBindings.findChildViewById(rootView, id);
      if (alcDetailTabs == null) {
        break missingId;
      }

      id = R.id.alc_tabcard_viewpager;
      ViewPager alcTabcardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (alcTabcardViewpager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException after both lookups succeed.
      return new AlcActivityTabcardDetailBinding((LinearLayout) rootView, alcDetailTabs,
          alcTabcardViewpager);
    }
    // id still holds the failed lookup's id, which is turned into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
