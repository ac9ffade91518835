/*
 * Holds the three text views of a small menu row layout whose root is a ConstraintLayout. inflate
 * builds the hierarchy without attaching it and calls bind, which finds each view once by ID and
 * either returns the filled holder or throws an exception naming the missing view.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.feature.R;

public final class ArchivesBinderUserPayMenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvSort;

  private ArchivesBinderUserPayMenusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvMenu, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMenu = tvMenu;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivesBinderUserPayMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller receives a detached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivesBinderUserPayMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the row root; attaching is handled
    // separately just below.
    View root = inflater.inflate(R.layout.archives_binder_user_pay_menus, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivesBinderUserPayMenusBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // id is set before each search, so leaving the block early keeps the ID of the first view not
    // found; tvDate is checked first, then tvMenu, then tvSort.
    missingId: {
      id = R.ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.ViewIds.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException even
      // when all three children exist.
      return new ArchivesBinderUserPayMenusBinding((ConstraintLayout) rootView, tvDate, tvMenu,
          tvSort);
    }
    // The resource name makes the message readable, for example naming tvSort when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
