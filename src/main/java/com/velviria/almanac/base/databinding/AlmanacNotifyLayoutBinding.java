/*
 * Binds a layout with a RelativeLayout root to eleven typed children: four LinearLayouts, one
 * FrameLayout and six TextViews covering a date, a lunar date, a fev text, an icon holder and two
 * parallel groups of layout, title text and body text. inflate builds the view and passes it to
 * bind. bind looks up each child below the root and either returns a binding with every field
 * non-null or throws naming one missing id. Nothing else is held, so each inflate or bind call
 * yields an independent object over its own view tree.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlmanacNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout notifiYijiLayout;

  @NonNull
  public final TextView notifyDateText;

  @NonNull
  public final TextView notifyFevText;

  @NonNull
  public final FrameLayout notifyIconLayout;

  @NonNull
  public final LinearLayout notifyJiLayout;

  @NonNull
  public final TextView notifyJiText;

  @NonNull
  public final TextView notifyJiTitleText;

  @NonNull
  public final TextView notifyLunarDateText;

  @NonNull
  public final LinearLayout notifyYiLayout;

  @NonNull
  public final TextView notifyYiText;

  @NonNull
  public final TextView notifyYiTitleText;

  private AlmanacNotifyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout notifiYijiLayout, @NonNull TextView notifyDateText,
      @NonNull TextView notifyFevText, @NonNull FrameLayout notifyIconLayout,
      @NonNull LinearLayout notifyJiLayout, @NonNull TextView notifyJiText,
      @NonNull TextView notifyJiTitleText, @NonNull TextView notifyLunarDateText,
      @NonNull LinearLayout notifyYiLayout, @NonNull TextView notifyYiText,
      @NonNull TextView notifyYiTitleText) {
    // The constructor only stores references; bind checks every field for null before calling it.
    this.rootView = rootView;
    this.notifiYijiLayout = notifiYijiLayout;
    this.notifyDateText = notifyDateText;
    this.notifyFevText = notifyFevText;
    this.notifyIconLayout = notifyIconLayout;
    this.notifyJiLayout = notifyJiLayout;
    this.notifyJiText = notifyJiText;
    this.notifyJiTitleText = notifyJiTitleText;
    this.notifyLunarDateText = notifyLunarDateText;
    this.notifyYiLayout = notifyYiLayout;
    this.notifyYiText = notifyYiText;
    this.notifyYiTitleText = notifyYiTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, cast to RelativeLayout. It carries no id of its own, so any
    // RelativeLayout holding these eleven ids will bind.
    return rootView;
  }

  @NonNull
  public static AlmanacNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root and not parent; bind
    // needs that root. Attachment, if requested, happens through parent.addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.almanac_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacNotifyLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. Because each sets id before it searches, the error names the
      // earliest missing child.
      id = R.id.notifi_yiji_layout;
      LinearLayout notifiYijiLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifiYijiLayout == null) {
        break missingId;
      }

      id = R.id.notify_date_text;
      TextView notifyDateText = ViewBindings.findChildViewById(rootView, id);
      if (notifyDateText == null) {
        break missingId;
      }

      // The child type is fixed by the declared variable: a view with this id that is not a
      // TextView throws ClassCastException from the generic lookup instead of the missing-view
      // error.
      id = R.id.notify_fev_text;
      TextView notifyFevText = ViewBindings.findChildViewById(rootView, id);
      if (notifyFevText == null) {
        break missingId;
      }

      id = R.id.notify_icon_layout;
      FrameLayout notifyIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyIconLayout == null) {
        break missingId;
      }

      id = R.id.notify_ji_layout;
      LinearLayout notifyJiLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyJiLayout == null) {
        break missingId;
      }

      // Example: if notify_ji_text, checked sixth, and notify_yi_text, checked tenth, are both
      // missing, the break happens here and the message names notify_ji_text only.
      id = R.id.notify_ji_text;
      TextView notifyJiText = ViewBindings.findChildViewById(rootView, id);
      if (notifyJiText == null) {
        break missingId;
      }

      id = R.id.notify_ji_title_text;
      TextView notifyJiTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notifyJiTitleText == null) {
        break missingId;
      }

      id = R.id.notify_lunar_date_text;
      TextView notifyLunarDateText = ViewBindings.findChildViewById(rootView, id);
      if (notifyLunarDateText == null) {
        break missingId;
      }

      id = R.id.notify_yi_layout;
      LinearLayout notifyYiLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyYiLayout == null) {
        break missingId;
      }

      id = R.id.notify_yi_text;
      TextView notifyYiText = ViewBindings.findChildViewById(rootView, id);
      if (notifyYiText == null) {
        break missingId;
      }

      id = R.id.notify_yi_title_text;
      TextView notifyYiTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notifyYiTitleText == null) {
        break missingId;
      }

      // The cast of rootView happens only after all eleven children are found, so a root of the
      // wrong type is detected last.
      return new AlmanacNotifyLayoutBinding((RelativeLayout) rootView, notifiYijiLayout,
          notifyDateText, notifyFevText, notifyIconLayout, notifyJiLayout, notifyJiText,
          notifyJiTitleText, notifyLunarDateText, notifyYiLayout, notifyYiText, notifyYiTitleText);
    }
    // getResourceName turns the saved int id into its resource name for the message; the id comes
    // from this layout, so the lookup resolves against the same resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
