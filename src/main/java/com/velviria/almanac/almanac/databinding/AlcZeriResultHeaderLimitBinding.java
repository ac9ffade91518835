/*
 * Binds the alc_zeri_result_header_limit layout, a LinearLayout root holding two TextViews, to
 * typed fields. inflate leads to bind, which finds the two TextViews by id and then builds the
 * object through the private constructor. The root doubles as alcZeriDateLimitCheckboxGroup, so
 * that field and getRoot() return the same LinearLayout instance.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;

public final class AlcZeriResultHeaderLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcZeriDateLimitCheckboxFes;

  @NonNull
  public final TextView alcZeriDateLimitCheckboxGood;

  /**
   * This field is not looked up by id: bind assigns the root view itself here. Changes made
   * through it, such as adding children or changing visibility, therefore act on the whole layout.
   */
  @NonNull
  public final LinearLayout alcZeriDateLimitCheckboxGroup;

  private AlcZeriResultHeaderLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcZeriDateLimitCheckboxFes, @NonNull TextView alcZeriDateLimitCheckboxGood,
      @NonNull LinearLayout alcZeriDateLimitCheckboxGroup) {
    this.rootView = rootView;
    this.alcZeriDateLimitCheckboxFes = alcZeriDateLimitCheckboxFes;
    this.alcZeriDateLimitCheckboxGood = alcZeriDateLimitCheckboxGood;
    this.alcZeriDateLimitCheckboxGroup = alcZeriDateLimitCheckboxGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultHeaderLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself, because false is always passed. When
   * attachToParent is true the parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static AlcZeriResultHeaderLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_zeri_result_header_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultHeaderLimitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    // Only the two TextViews can cause a break. The group entry cannot be missing because it is
    // the root, though a root that is not a LinearLayout still fails at the cast with
    // ClassCastException.
    missingId: {
      id = ViewIds.alc_zeri_date_limit_checkbox_fes;
      TextView alcZeriDateLimitCheckboxFes = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateLimitCheckboxFes == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_date_limit_checkbox_good;
      TextView alcZeriDateLimitCheckboxGood = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateLimitCheckboxGood == null) {
        break missingId;
      }

      LinearLayout alcZeriDateLimitCheckboxGroup = (LinearLayout) rootView;

      return new AlcZeriResultHeaderLimitBinding((LinearLayout) rootView,
          alcZeriDateLimitCheckboxFes, alcZeriDateLimitCheckboxGood, alcZeriDateLimitCheckboxGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
