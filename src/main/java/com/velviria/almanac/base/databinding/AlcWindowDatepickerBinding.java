/*
 * Binds the alc_window_datepicker layout, a LinearLayout root with seven required children: text
 * buttons, two radio buttons, a radio group and a DatePickerView. inflate creates the tree and
 * passes it to bind, which resolves the children in a fixed order and constructs the binding only
 * if all are found. The resulting fields are final and non-null, so code using them needs no null
 * checks.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import oms.mmc.widget.DatePickerView;

public final class AlcWindowDatepickerBinding implements ViewBinding {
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

  /**
   * Typed as AppCompatTextView rather than TextView, unlike btnCancel and btnConfirm, so the view
   * with id btnToday must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnToday;

  @NonNull
  public final DatePickerView pickerView;

  @NonNull
  public final RadioGroup typeGroup;

  private AlcWindowDatepickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull RadioButton btnLunar, @NonNull RadioButton btnSolar,
      @NonNull AppCompatTextView btnToday, @NonNull DatePickerView pickerView,
      @NonNull RadioGroup typeGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnLunar = btnLunar;
    this.btnSolar = btnSolar;
    this.btnToday = btnToday;
    this.pickerView = pickerView;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcWindowDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWindowDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only contributes layout params; attaching is done
    // separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_window_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWindowDatepickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so after a break id names exactly the view that was
    // missing; for example, if btnLunar is absent, id is R.ViewIds.btnLunar and the later lookups
    // never run.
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

      id = R.ViewIds.btnToday;
      AppCompatTextView btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.ViewIds.pickerView;
      DatePickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.ViewIds.typeGroup;
      // typeGroup is checked last, so a layout missing both btnToday and typeGroup reports only
      // btnToday.
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded; a root
      // of another type throws ClassCastException.
      return new AlcWindowDatepickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnLunar,
          btnSolar, btnToday, pickerView, typeGroup);
    }
    // getResourceName resolves the stored id through the root's resources, so the message carries
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
