package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.R;

public final class AlcLayoutHuangli4x4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcWidgetCalendarLunar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llTitle;

  private AlcLayoutHuangli4x4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView alcWidgetCalendarLunar, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.alcWidgetCalendarLunar = alcWidgetCalendarLunar;
    this.ivTopBg = ivTopBg;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLayoutHuangli4x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLayoutHuangli4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_layout_huangli_4x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLayoutHuangli4x4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alc_widget_calendar_lunar;
      TextView alcWidgetCalendarLunar = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetCalendarLunar == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      return new AlcLayoutHuangli4x4Binding((LinearLayout) rootView, alcWidgetCalendarLunar,
          ivTopBg, llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
