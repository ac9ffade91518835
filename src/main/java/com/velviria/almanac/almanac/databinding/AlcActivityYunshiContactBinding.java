/*
 * Binds the six child views of R.layout.alc_activity_yunshi_contact, among them a RadioGroup and
 * two RadioButtons, under a LinearLayout root. The inflate overloads produce the tree and defer to
 * bind. bind looks each child up by id in a fixed order and builds the binding only when all six
 * exist, so no field of an instance is null. A missing child stops the lookups at that point and
 * raises an exception naming it; the final fields are set once in the private constructor.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcActivityYunshiContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcYunshiContactBirText;

  @NonNull
  public final RadioButton alcYunshiContactManRb;

  @NonNull
  public final EditText alcYunshiContactNameEdit;

  @NonNull
  public final RadioGroup alcYunshiContactSexRg;

  @NonNull
  public final TextView alcYunshiContactText;

  @NonNull
  public final RadioButton alcYunshiContactWomanRb;

  private AlcActivityYunshiContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcYunshiContactBirText, @NonNull RadioButton alcYunshiContactManRb,
      @NonNull EditText alcYunshiContactNameEdit, @NonNull RadioGroup alcYunshiContactSexRg,
      @NonNull TextView alcYunshiContactText, @NonNull RadioButton alcYunshiContactWomanRb) {
    this.rootView = rootView;
    this.alcYunshiContactBirText = alcYunshiContactBirText;
    this.alcYunshiContactManRb = alcYunshiContactManRb;
    this.alcYunshiContactNameEdit = alcYunshiContactNameEdit;
    this.alcYunshiContactSexRg = alcYunshiContactSexRg;
    this.alcYunshiContactText = alcYunshiContactText;
    this.alcYunshiContactWomanRb = alcYunshiContactWomanRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityYunshiContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityYunshiContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view the layout root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.alc_activity_yunshi_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityYunshiContactBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for every failed lookup. Because id is reassigned
    // before each lookup, it always holds the id of the view that came back null.
    missingId: {
      id = R.id.alc_yunshi_contact_bir_text;
      TextView alcYunshiContactBirText = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiContactBirText == null) {
        break missingId;
      }

      // Both RadioButtons are searched for from the root, not through alc_yunshi_contact_sex_rg,
      // so bind itself does not require them to sit inside that group.
      id = R.id.alc_yunshi_contact_man_rb;
      RadioButton alcYunshiContactManRb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiContactManRb == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_contact_name_edit;
      EditText alcYunshiContactNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiContactNameEdit == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_contact_sex_rg;
      RadioGroup alcYunshiContactSexRg = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiContactSexRg == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_contact_text;
      TextView alcYunshiContactText = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiContactText == null) {
        break missingId;
      }

      id = R.id.alc_yunshi_contact_woman_rb;
      RadioButton alcYunshiContactWomanRb = ViewBindings.findChildViewById(rootView, id);
      if (alcYunshiContactWomanRb == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new AlcActivityYunshiContactBinding((LinearLayout) rootView, alcYunshiContactBirText,
          alcYunshiContactManRb, alcYunshiContactNameEdit, alcYunshiContactSexRg,
          alcYunshiContactText, alcYunshiContactWomanRb);
    }
    // For example, if the name EditText is missing, lookups stop before alc_yunshi_contact_sex_rg
    // and the message carries the full resource name of alc_yunshi_contact_name_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
