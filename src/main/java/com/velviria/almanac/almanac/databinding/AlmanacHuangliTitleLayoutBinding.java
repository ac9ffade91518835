/*
 * Binds a title layout whose LinearLayout root holds two required TextViews. bind looks both up by
 * id and fails on the first one that is absent. It reuses the root itself as the
 * almanacTitleMenuDateLayout field.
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

public final class AlmanacHuangliTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView almanacHuangliTitleMenuDateTv;

  @NonNull
  public final TextView almanacHuangliTitleMenuLunarTv;

  @NonNull
  public final LinearLayout almanacTitleMenuDateLayout;

  private AlmanacHuangliTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView almanacHuangliTitleMenuDateTv,
      @NonNull TextView almanacHuangliTitleMenuLunarTv,
      @NonNull LinearLayout almanacTitleMenuDateLayout) {
    this.rootView = rootView;
    this.almanacHuangliTitleMenuDateTv = almanacHuangliTitleMenuDateTv;
    this.almanacHuangliTitleMenuLunarTv = almanacHuangliTitleMenuLunarTv;
    this.almanacTitleMenuDateLayout = almanacTitleMenuDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacHuangliTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacHuangliTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than passed to inflate, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.almanac_huangli_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacHuangliTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the date text view is checked before the lunar one; if
      // both are absent, the exception names the date view's id.
      id = R.id.almanac_huangli_title_menu_date_tv;
      TextView almanacHuangliTitleMenuDateTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacHuangliTitleMenuDateTv == null) {
        break missingId;
      }

      id = R.id.almanac_huangli_title_menu_lunar_tv;
      TextView almanacHuangliTitleMenuLunarTv = ViewBindings.findChildViewById(rootView, id);
      if (almanacHuangliTitleMenuLunarTv == null) {
        break missingId;
      }

      // No lookup here, because almanacTitleMenuDateLayout and rootView are the same object.
      LinearLayout almanacTitleMenuDateLayout = (LinearLayout) rootView;

      return new AlmanacHuangliTitleLayoutBinding((LinearLayout) rootView,
          almanacHuangliTitleMenuDateTv, almanacHuangliTitleMenuLunarTv, almanacTitleMenuDateLayout
          );
    }
    // getResourceName turns the numeric id that failed into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
