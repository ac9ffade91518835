/*
 * Wraps one inflated calendar item layout and keeps a typed reference to its CalendarItemView
 * child, with the root FrameLayout also exposed as llContainer. Callers either use an inflate
 * overload, which inflates the layout and then calls bind, or pass an existing root straight to
 * bind. bind throws unless the monthView child is found, so a returned binding always has every
 * field set.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.widget.calendar.CalendarItemView;

public final class CalendarLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final CalendarItemView monthView;

  private CalendarLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llContainer, @NonNull CalendarItemView monthView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.monthView = monthView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. attachToRoot stays false so
    // the call returns the layout root, not parent. Attaching then happens by hand, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutItemBinding bind(@NonNull View rootView) {
    // The root itself serves as the container, so it is cast rather than looked up. A root that is
    // not a FrameLayout throws ClassCastException here.
    FrameLayout llContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.monthView;
      CalendarItemView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      return new CalendarLayoutItemBinding((FrameLayout) rootView, llContainer, monthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
