/*
 * Wraps the alc_activity_carddetail layout, whose root is a LinearLayout holding one ListView, and
 * keeps that list in a field so callers skip repeated id lookups. Both inflate overloads end in
 * bind, which finds the list by id and builds the instance through the private constructor. bind
 * can also be called on its own for a view inflated elsewhere, under the same rules.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcActivityCarddetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView alcBaseListview;

  private AlcActivityCarddetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView alcBaseListview) {
    this.rootView = rootView;
    this.alcBaseListview = alcBaseListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityCarddetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityCarddetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params for the root. Attaching
    // is always left to the addView below, so the root is added at most once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alc_activity_carddetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityCarddetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.alc_base_listview;
      ListView alcBaseListview = ViewBindings.findChildViewById(rootView, id);
      if (alcBaseListview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new AlcActivityCarddetailBinding((LinearLayout) rootView, alcBaseListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
