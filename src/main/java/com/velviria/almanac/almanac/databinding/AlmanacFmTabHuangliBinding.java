/*
 * Typed view holder for the almanac_fm_tab_huangli layout. inflate inflates the layout unattached,
 * adds it to the parent if asked, and passes the root to bind. bind looks up each required child
 * by id and builds the holder. It throws a NullPointerException naming the first id it cannot
 * find. The root must be a CoordinatorLayout and is exposed both through getRoot and as
 * coordinatorLayout.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.velviria.almanac.almanac.R;

public final class AlmanacFmTabHuangliBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout newsParent;

  @NonNull
  public final RecyclerView rvContent;

  private AlmanacFmTabHuangliBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar appToolbar, @NonNull AppBarLayout appbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout newsParent,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.appbarLayout = appbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.newsParent = newsParent;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacFmTabHuangliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacFmTabHuangliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, so root is the layout's own root
    // view rather than the parent that bind would otherwise receive. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.almanac_fm_tab_huangli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacFmTabHuangliBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.ViewIds.appToolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws a ClassCastException
      // here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.ViewIds.newsParent;
      FrameLayout newsParent = ViewBindings.findChildViewById(rootView, id);
      if (newsParent == null) {
        break missingId;
      }

      id = R.ViewIds.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new AlmanacFmTabHuangliBinding((CoordinatorLayout) rootView, appToolbar, appbarLayout,
          coordinatorLayout, newsParent, rvContent);
    }
    // Turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
