/*
 * Binds a popup menu layout with three TextView entries under a LinearLayout root. Every instance
 * comes through bind, reached from either inflate overload or called directly on an existing view.
 * bind finds alc_menu_card_manage, alc_menu_ganzhi and alc_menu_settings in that order. It returns
 * the binding only when all three exist, and otherwise throws with the resource name of the first
 * one not found.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCalendarMenuPopBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcMenuCardManage;

  @NonNull
  public final TextView alcMenuGanzhi;

  @NonNull
  public final TextView alcMenuSettings;

  private AlcCalendarMenuPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcMenuCardManage, @NonNull TextView alcMenuGanzhi,
      @NonNull TextView alcMenuSettings) {
    this.rootView = rootView;
    this.alcMenuCardManage = alcMenuCardManage;
    this.alcMenuGanzhi = alcMenuGanzhi;
    this.alcMenuSettings = alcMenuSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCalendarMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_calendar_menu_pop, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    // Inflating with attach false beforehand keeps the menu root, not the parent, as the view bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarMenuPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.alc_menu_card_manage;
      TextView alcMenuCardManage = ViewBindings.findChildViewById(rootView, id);
      if (alcMenuCardManage == null) {
        break missingId;
      }

      id = R.ViewIds.alc_menu_ganzhi;
      TextView alcMenuGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (alcMenuGanzhi == null) {
        break missingId;
      }

      id = R.ViewIds.alc_menu_settings;
      TextView alcMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (alcMenuSettings == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what lets the constructor
      // take @NonNull arguments.
      return new AlcCalendarMenuPopBinding((LinearLayout) rootView, alcMenuCardManage,
          alcMenuGanzhi, alcMenuSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
