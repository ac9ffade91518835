/*
 * Binds the alc_zeri_result_hunjiashu_info layout, a LinearLayout root with two EditTexts and
 * three TextViews, to final fields. Either inflate overload ends in bind. bind checks the five
 * children in field order (build text, female and male name edits, then female and male time
 * texts) before the private constructor stores them. Because bind either returns a complete object
 * or throws, callers can read any public field without a null check.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;

public final class AlcZeriResultHunjiashuInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcZeriHunjiaAdditionBuildText;

  /**
   * The two name fields are EditText while the other children are TextView. The lookup in bind is
   * generic, so if the view with this id is not an EditText, the assignment fails with
   * ClassCastException rather than yielding null.
   */
  @NonNull
  public final EditText alcZeriHunjiaAdditionNameFemaleEdit;

  @NonNull
  public final EditText alcZeriHunjiaAdditionNameMaleEdit;

  @NonNull
  public final TextView alcZeriHunjiaAdditionTimeFemaleText;

  @NonNull
  public final TextView alcZeriHunjiaAdditionTimeMaleText;

  private AlcZeriResultHunjiashuInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcZeriHunjiaAdditionBuildText,
      @NonNull EditText alcZeriHunjiaAdditionNameFemaleEdit,
      @NonNull EditText alcZeriHunjiaAdditionNameMaleEdit,
      @NonNull TextView alcZeriHunjiaAdditionTimeFemaleText,
      @NonNull TextView alcZeriHunjiaAdditionTimeMaleText) {
    this.rootView = rootView;
    this.alcZeriHunjiaAdditionBuildText = alcZeriHunjiaAdditionBuildText;
    this.alcZeriHunjiaAdditionNameFemaleEdit = alcZeriHunjiaAdditionNameFemaleEdit;
    this.alcZeriHunjiaAdditionNameMaleEdit = alcZeriHunjiaAdditionNameMaleEdit;
    this.alcZeriHunjiaAdditionTimeFemaleText = alcZeriHunjiaAdditionTimeFemaleText;
    this.alcZeriHunjiaAdditionTimeMaleText = alcZeriHunjiaAdditionTimeMaleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultHunjiashuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the inflater is told not to
   * attach. When attachToParent is true the parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static AlcZeriResultHunjiashuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_zeri_result_hunjiashu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultHunjiashuInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    // Lookups run in the same order as the constructor's parameters. If both name edits were
    // absent, the female one, which is checked first, is the one named in the exception.
    missingId: {
      id = ViewIds.alc_zeri_hunjia_addition_build_text;
      TextView alcZeriHunjiaAdditionBuildText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriHunjiaAdditionBuildText == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_hunjia_addition_name_female_edit;
      EditText alcZeriHunjiaAdditionNameFemaleEdit = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriHunjiaAdditionNameFemaleEdit == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_hunjia_addition_name_male_edit;
      EditText alcZeriHunjiaAdditionNameMaleEdit = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriHunjiaAdditionNameMaleEdit == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_hunjia_addition_time_female_text;
      TextView alcZeriHunjiaAdditionTimeFemaleText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriHunjiaAdditionTimeFemaleText == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_hunjia_addition_time_male_text;
      TextView alcZeriHunjiaAdditionTimeMaleText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriHunjiaAdditionTimeMaleText == null) {
        break missingId;
      }

      return new AlcZeriResultHunjiashuInfoBinding((LinearLayout) rootView,
          alcZeriHunjiaAdditionBuildText, alcZeriHunjiaAdditionNameFemaleEdit,
          alcZeriHunjiaAdditionNameMaleEdit, alcZeriHunjiaAdditionTimeFemaleText,
          alcZeriHunjiaAdditionTimeMaleText);
    }
    // The message is the fixed prefix joined to the resource name. For example, a missing male
    // time text gives a message ending in alc_zeri_hunjia_addition_time_male_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
