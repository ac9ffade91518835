/*
 * Binds the almanac_dialog_mode_picker layout, exposing its compare text view and list
 * RecyclerView beside the LinearLayoutCompat root. Callers go through inflate, which inflates
 * unattached, optionally adds the view to parent, and then calls bind. bind can also be used
 * directly on an already inflated view.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacDialogModePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCompare;

  @NonNull
  public final RecyclerView rvList;

  private AlmanacDialogModePickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCompare, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnCompare = btnCompare;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacDialogModePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacDialogModePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the returned view is the inflated
    // root itself, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.almanac_dialog_mode_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacDialogModePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btnCompare;
      AppCompatTextView btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.ViewIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayoutCompat; any other type
      // fails here with a ClassCastException after both children were found.
      return new AlmanacDialogModePickerBinding((LinearLayoutCompat) rootView, btnCompare, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
