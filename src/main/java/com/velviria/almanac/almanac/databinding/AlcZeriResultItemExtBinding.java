/*
 * Binds the alc_zeri_result_item_ext layout, a LinearLayout root with a description TextView and a
 * label CheckedTextView, to two final fields. inflate leads to bind, which finds both children by
 * id, description first, and constructs the object only when both are present. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;

public final class AlcZeriResultItemExtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcZeriResultItemExtDescText;

  /**
   * A CheckedTextView, so unlike the plain description text it carries a checked state through the
   * Checkable interface that callers can set and read.
   */
  @NonNull
  public final CheckedTextView alcZeriResultItemExtLabelText;

  private AlcZeriResultItemExtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcZeriResultItemExtDescText,
      @NonNull CheckedTextView alcZeriResultItemExtLabelText) {
    this.rootView = rootView;
    this.alcZeriResultItemExtDescText = alcZeriResultItemExtDescText;
    this.alcZeriResultItemExtLabelText = alcZeriResultItemExtLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultItemExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches the root, since false is passed to it. When attachToParent
   * is true with a null parent, addView throws a NullPointerException.
   */
  @NonNull
  public static AlcZeriResultItemExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_zeri_result_item_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultItemExtBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    // A missing description is reported even if the label is also missing, because the description
    // is looked up first.
    missingId: {
      id = ViewIds.alc_zeri_result_item_ext_desc_text;
      TextView alcZeriResultItemExtDescText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemExtDescText == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_item_ext_label_text;
      CheckedTextView alcZeriResultItemExtLabelText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemExtLabelText == null) {
        break missingId;
      }

      return new AlcZeriResultItemExtBinding((LinearLayout) rootView,
          alcZeriResultItemExtDescText, alcZeriResultItemExtLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
