/*
 * Binds the alc_window_new_datepicker layout, a LinearLayout root with six required children. It
 * carries the same fields as AlcWindowDatepickerBinding except btnToday. The inflate overloads
 * produce the view tree, and bind checks each child in field order, throwing on the first one that
 * is absent.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import oms.mmc.widget.DatePickerView;

public final class AlcWindowNewDatepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RadioButton btnLunar;

  @NonNull
  public final RadioButton btnSolar;

  @NonNull
  public final DatePickerView pickerView;

  @NonNull
  public final RadioGroup typeGroup;

  private AlcWindowNewDatepickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull RadioButton btnLunar, @NonNull RadioButton btnSolar,
      @NonNull DatePickerView pickerView, @NonNull RadioGroup typeGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnLunar = btnLunar;
    this.btnSolar = btnSolar;
    this.pickerView = pickerView;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcWindowNewDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWindowNewDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that the inflater only uses parent for layout params;
    // with attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.alc_window_new_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWindowNewDatepickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order btnCancel, btnConfirm, btnLunar, btnSolar, pickerView, typeGroup;
    // the first null stops the sequence, so only one missing id is reported even when several are
    // absent.
    missingId: {
      id = R.ViewIds.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.btnLunar;
      RadioButton btnLunar = ViewBindings.findChildViewById(rootView, id);
      if (btnLunar == null) {
        break missingId;
      }

      id = R.ViewIds.btnSolar;
      RadioButton btnSolar = ViewBindings.findChildViewById(rootView, id);
      if (btnSolar == null) {
        break missingId;
      }

      id = R.ViewIds.pickerView;
      DatePickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.ViewIds.typeGroup;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      // All six children are non-null by this point, so the constructor receives no null
      // arguments; the root cast requires a LinearLayout.
      return new AlcWindowNewDatepickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnLunar, btnSolar, pickerView, typeGroup);
    }
    // getResourceName resolves the id against the root's resources, producing a package:type/entry
    // string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
