/*
 * Binds a layout whose LinearLayout root contains a drag-sort list view, exposing that list as
 * alcBaseListview. Creation goes through inflate, then bind, and bind refuses to build a binding
 * when the list is not found.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;
import com.mobeta.android.dslv.DragSortListView;

public final class AlcLayoutDragsortListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragSortListView alcBaseListview;

  private AlcLayoutDragsortListviewBinding(@NonNull LinearLayout rootView,
      @NonNull DragSortListView alcBaseListview) {
    this.rootView = rootView;
    this.alcBaseListview = alcBaseListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutDragsortListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLayoutDragsortListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only resolves layout params; attaching is done separately so the
    // view is added to parent once at most.
    View root = inflater.inflate(R.layout.alc_layout_dragsort_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutDragsortListviewBinding bind(@NonNull View rootView) {
    // One lookup suffices, so the miss is handled inline rather than through a labelled block as
    // in bindings with several children.
    int id = R.ViewIds.alc_base_listview;
    DragSortListView alcBaseListview = ViewBindings.findChildViewById(rootView, id);
    if (alcBaseListview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout, even when the list
    // itself was found.
    return new AlcLayoutDragsortListviewBinding((LinearLayout) rootView, alcBaseListview);
  }
}
