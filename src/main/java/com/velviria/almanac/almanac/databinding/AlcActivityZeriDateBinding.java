/*
 * Binds R.layout.alc_activity_zeri_date under a ConstraintLayout root, exposing a TabLayout, a
 * ViewPager, an image view and a Toolbar. bind looks them up in that order and constructs the
 * binding only if all four are present, so each public field is non-null. A missing view ends the
 * lookups and raises an exception naming it.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;

public final class AlcActivityZeriDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout alcZeriDateTab;

  @NonNull
  public final ViewPager alcZeriDateViewpager;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final Toolbar toolbar;

  private AlcActivityZeriDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout alcZeriDateTab, @NonNull ViewPager alcZeriDateViewpager,
      @NonNull AppCompatImageView ivGuide, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alcZeriDateTab = alcZeriDateTab;
    this.alcZeriDateViewpager = alcZeriDateViewpager;
    this.ivGuide = ivGuide;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityZeriDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityZeriDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false keeps the returned view the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_activity_zeri_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityZeriDateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on any break it holds the id that came back null.
    missingId: {
      id = R.id.alc_zeri_date_tab;
      TabLayout alcZeriDateTab = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateTab == null) {
        break missingId;
      }

      id = R.id.alc_zeri_date_viewpager;
      ViewPager alcZeriDateViewpager = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateViewpager == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      // The declared type acts as a check: a view with this id that is not an AppCompatImageView
      // throws ClassCastException at the assignment.
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new AlcActivityZeriDateBinding((ConstraintLayout) rootView, alcZeriDateTab,
          alcZeriDateViewpager, ivGuide, toolbar);
    }
    // Example: if the tab, pager and ivGuide are found but toolbar is not, id equals R.id.toolbar
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
