/*
 * Binds the alc_widget_yiji layout, a LinearLayout root with seven TextViews, to typed fields.
 * inflate creates the view and hands it to bind. bind casts the root, looks up each TextView by id
 * in a fixed order, and builds the binding only after all are found. The root is reachable through
 * both getRoot() and alcWdtLayout.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.R;

@SuppressWarnings("all")
public final class AlcWidgetYijiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under this name as well.
   */
  @NonNull
  public final LinearLayout alcWdtLayout;

  @NonNull
  public final TextView alcWidgetDate;

  @NonNull
  public final TextView alcWidgetJiText;

  @NonNull
  public final TextView alcWidgetLunarDate;

  @NonNull
  public final TextView alcWidgetWeek;

  @NonNull
  public final TextView alcWidgetYiText;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvYi;

  private AlcWidgetYijiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alcWdtLayout,
      @NonNull TextView alcWidgetDate, @NonNull TextView alcWidgetJiText,
      @NonNull TextView alcWidgetLunarDate, @NonNull TextView alcWidgetWeek,
      @NonNull TextView alcWidgetYiText, @NonNull TextView tvJi, @NonNull TextView tvYi) {
    this.rootView = rootView;
    this.alcWdtLayout = alcWdtLayout;
    this.alcWidgetDate = alcWidgetDate;
    this.alcWidgetJiText = alcWidgetJiText;
    this.alcWidgetLunarDate = alcWidgetLunarDate;
    this.alcWidgetWeek = alcWidgetWeek;
    this.alcWidgetYiText = alcWidgetYiText;
    this.tvJi = tvJi;
    this.tvYi = tvYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcWidgetYijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWidgetYijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attachment is done explicitly below, so a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.alc_widget_yiji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWidgetYijiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, since child lookups never return the root itself; a root that is
      // not a LinearLayout throws ClassCastException before any missing-view check.
      LinearLayout alcWdtLayout = (LinearLayout) rootView;

      // Seven lookups follow in this order; if, say, alc_widget_week and tvYi are both absent, the
      // alc_widget_week check fails first and only its name is reported.
      id = R.ViewIds.alc_widget_date;
      TextView alcWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetDate == null) {
        break missingId;
      }

      id = R.ViewIds.alc_widget_ji_text;
      TextView alcWidgetJiText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetJiText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_widget_lunar_date;
      TextView alcWidgetLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetLunarDate == null) {
        break missingId;
      }

      id = R.ViewIds.alc_widget_week;
      TextView alcWidgetWeek = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetWeek == null) {
        break missingId;
      }

      id = R.ViewIds.alc_widget_yi_text;
      TextView alcWidgetYiText = ViewBindings.findChildViewById(rootView, id);
      if (alcWidgetYiText == null) {
        break missingId;
      }

      id = R.ViewIds.tvJi;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.ViewIds.tvYi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      return new AlcWidgetYijiBinding((LinearLayout) rootView, alcWdtLayout, alcWidgetDate,
          alcWidgetJiText, alcWidgetLunarDate, alcWidgetWeek, alcWidgetYiText, tvJi, tvYi);
    }
    // getResourceName turns the id from the failed check into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
