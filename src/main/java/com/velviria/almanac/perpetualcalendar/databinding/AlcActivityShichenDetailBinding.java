/*
 * Wraps the alc_activity_shichen_detail layout, a LinearLayout root holding a GridView and a
 * ViewPager, and holds each in a final field. inflate creates the view tree and may attach it to a
 * parent before passing the root to bind. bind resolves the two children in a fixed order, grid
 * first, then pager. The first one missing stops the lookup and is the one named in the thrown
 * exception.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcActivityShichenDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView alcShichenGrid;

  @NonNull
  public final ViewPager alcShichenViewpager;

  private AlcActivityShichenDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GridView alcShichenGrid, @NonNull ViewPager alcShichenViewpager) {
    this.rootView = rootView;
    this.alcShichenGrid = alcShichenGrid;
    this.alcShichenViewpager = alcShichenViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityShichenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityShichenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attaching is done only by the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_activity_shichen_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityShichenDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. If both
      // views are missing, the message names alc_shichen_grid, because the pager is never looked
      // up.
      id = R.id.alc_shichen_grid;
      GridView alcShichenGrid = ViewBindings.findChildViewById(rootView, id);
      if (alcShichenGrid == null) {
        break missingId;
      }

      id = R.id.alc_shichen_viewpager;
      // Reached only when the grid was found.
      ViewPager alcShichenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (alcShichenViewpager == null) {
        break missingId;
      }

      // Both children are non-null here. The root must be a LinearLayout for the cast to succeed.
      return new AlcActivityShichenDetailBinding((LinearLayout) rootView, alcShichenGrid,
          alcShichenViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
