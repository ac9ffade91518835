/*
 * Gives typed access to the alc_dialog_color_picker layout: a ConstraintLayout root holding an
 * AlphaSlideView, a ColorWheelPickerView and a confirm TextView. The inflate overloads build the
 * tree and hand its root to bind. bind finds the three views by id and constructs the binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.ricky.color_picker.ui.AlphaSlideView;
import com.ricky.color_picker.ui.ColorWheelPickerView;

public final class AlcDialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlphaSlideView alphaView;

  @NonNull
  public final ColorWheelPickerView colorPicker;

  @NonNull
  public final TextView tvConfirm;

  private AlcDialogColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaSlideView alphaView, @NonNull ColorWheelPickerView colorPicker,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.colorPicker = colorPicker;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the ConstraintLayout root itself, which bind casts. A true
    // attachToParent also needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogColorPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups go alphaView, colorPicker, tvConfirm, and the first one missing in that order is
      // the one reported.
      id = R.ViewIds.alphaView;
      // The lookup result is assigned to a picker type; a view of another class under this id
      // would throw a ClassCastException here.
      AlphaSlideView alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.ViewIds.colorPicker;
      ColorWheelPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.ViewIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new AlcDialogColorPickerBinding((ConstraintLayout) rootView, alphaView, colorPicker,
          tvConfirm);
    }
    // Only reached by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
