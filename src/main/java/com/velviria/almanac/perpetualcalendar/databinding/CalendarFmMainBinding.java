/*
 * Holds typed references to the views of the calendar_fm_main layout, so callers do not have to
 * repeat id lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * each required child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The included title section is wrapped in its own BaseTitleMainBinding, so its
 * children are reached through the toolbar field rather than directly. Every field is final and
 * set once in the private constructor, so a binding always reflects the tree it was bound to.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.velviria.almanac.base.databinding.BaseTitleMainBinding;
import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarFmMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * A nested binding for the included title layout, not a View; its children are reached through
   * this object.
   */
  @NonNull
  public final BaseTitleMainBinding toolbar;

  private CalendarFmMainBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout newsParent, @NonNull RecyclerView rvContent,
      @NonNull BaseTitleMainBinding toolbar) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.appbarLayout = appbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.newsParent = newsParent;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFmMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. With true, inflate
    // would return the parent rather than the layout root, and bind would then cast the wrong
    // view.
    View root = inflater.inflate(R.layout.calendar_fm_main, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFmMainBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // id always holds the last id tried, so the message after the block names the view that was
    // absent. For example, if appToolbar and appbarLayout resolve but coordinatorLayout does not,
    // the message names coordinatorLayout.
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

      id = R.ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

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

      id = R.ViewIds.toolbar;
      // Fetched as a plain View because only its children matter; BaseTitleMainBinding.bind then
      // resolves them and can fail with its own error.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseTitleMainBinding binding_toolbar = BaseTitleMainBinding.bind(toolbar);

      // This cast is reached only after all six lookups succeed, and it throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new CalendarFmMainBinding((ConstraintLayout) rootView, appToolbar, appbarLayout,
          coordinatorLayout, newsParent, rvContent, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
