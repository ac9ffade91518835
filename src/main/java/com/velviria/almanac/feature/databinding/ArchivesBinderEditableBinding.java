/*
 * Wraps the views of one inflated layout in a typed holder whose public fields give direct access
 * to a save control, two sex radio buttons inside a radio group, a birthday text view, a name
 * input and an empty-state text. The inflate overloads build the view hierarchy and then hand its
 * root to bind, which finds each child by ID once, so callers can use the fields without looking
 * views up again. bind either returns a holder with every field set or throws, so no field is null
 * after construction.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.feature.R;

public final class ArchivesBinderEditableBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, and typed as the layout's root container so
   * callers get a LinearLayoutCompat without casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final RadioButton checkFemale;

  @NonNull
  public final RadioButton checkMale;

  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RadioGroup lingjiUserinfoSexRg;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Private so that instances come only from bind, which has already checked every view before
   * calling this.
   */
  private ArchivesBinderEditableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnSave, @NonNull RadioButton checkFemale,
      @NonNull RadioButton checkMale, @NonNull TextView etBirthday, @NonNull EditText etName,
      @NonNull RadioGroup lingjiUserinfoSexRg, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkFemale = checkFemale;
    this.checkMale = checkMale;
    this.etBirthday = etBirthday;
    this.etName = etName;
    this.lingjiUserinfoSexRg = lingjiUserinfoSexRg;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivesBinderEditableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivesBinderEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root rather than
    // the parent; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.archives_binder_editable, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivesBinderEditableBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first child that was not found; the checks run in field order and stop at the
    // first miss.
    missingId: {
      id = R.ViewIds.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.checkFemale;
      RadioButton checkFemale = ViewBindings.findChildViewById(rootView, id);
      if (checkFemale == null) {
        break missingId;
      }

      id = R.ViewIds.checkMale;
      RadioButton checkMale = ViewBindings.findChildViewById(rootView, id);
      if (checkMale == null) {
        break missingId;
      }

      id = R.ViewIds.etBirthday;
      TextView etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.ViewIds.lingji_userinfo_sex_rg;
      RadioGroup lingjiUserinfoSexRg = ViewBindings.findChildViewById(rootView, id);
      if (lingjiUserinfoSexRg == null) {
        break missingId;
      }

      id = R.ViewIds.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of reporting a missing ID.
      return new ArchivesBinderEditableBinding((LinearLayoutCompat) rootView, btnSave, checkFemale,
          checkMale, etBirthday, etName, lingjiUserinfoSexRg, tvEmpty);
    }
    // Turns the numeric ID into its resource name so the message names the absent view, for
    // example the qualified name of etName when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
