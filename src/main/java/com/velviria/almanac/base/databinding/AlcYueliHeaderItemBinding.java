/*
 * Gives typed access to the alc_yueli_header_item layout: a LinearLayout root with one required
 * TextView, found by id R.ViewIds.huangli_week_text. Both inflate overloads end in bind, which
 * throws if that child is absent.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcYueliHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView huangliWeekText;

  private AlcYueliHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView huangliWeekText) {
    this.rootView = rootView;
    this.huangliWeekText = huangliWeekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcYueliHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcYueliHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here; the root is added to it by addView
    // when attachToParent is true, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.alc_yueli_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcYueliHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.huangli_week_text;
      TextView huangliWeekText = ViewBindings.findChildViewById(rootView, id);
      if (huangliWeekText == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root passed to bind; a root of another type throws
      // ClassCastException even after the child lookup has succeeded.
      return new AlcYueliHeaderItemBinding((LinearLayout) rootView, huangliWeekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
