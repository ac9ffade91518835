/*
 * Binds the almanac_new_huangli2 layout, a FrameLayout root holding a mask image, a DatePicker, a
 * PageWidget, a solar-date text and a week label row, to final fields. inflate builds the view
 * tree and hands the root to bind. bind looks up each child in a fixed order, and the first one
 * not found ends the lookup and is reported by its resource name. A binding is only built when all
 * five children are present.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.view.huangli.PageWidget;
import com.velviria.almanac.widget.monthview.DatePicker;
import com.velviria.almanac.widget.monthview.WeekLabelLayout;

public final class AlmanacNewHuangli2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView blockVipMask;

  @NonNull
  public final DatePicker monthView;

  @NonNull
  public final PageWidget pageWidget;

  @NonNull
  public final AppCompatTextView tvSolarDate;

  @NonNull
  public final WeekLabelLayout weekIndicator;

  private AlmanacNewHuangli2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView blockVipMask, @NonNull DatePicker monthView,
      @NonNull PageWidget pageWidget, @NonNull AppCompatTextView tvSolarDate,
      @NonNull WeekLabelLayout weekIndicator) {
    this.rootView = rootView;
    this.blockVipMask = blockVipMask;
    this.monthView = monthView;
    this.pageWidget = pageWidget;
    this.tvSolarDate = tvSolarDate;
    this.weekIndicator = weekIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacNewHuangli2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacNewHuangli2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards lets one call serve both
    // cases; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.almanac_new_huangli2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacNewHuangli2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a break leaves this block, id still names
    // the missing view. For example, if blockVipMask and monthView are found but pageWidget is
    // not, id is R.ViewIds.pageWidget when the exception is built.
    missingId:
    {
      id = R.ViewIds.blockVipMask;
      AppCompatImageView blockVipMask = ViewBindings.findChildViewById(rootView, id);
      if (blockVipMask == null) {
        break missingId;
      }

      id = R.ViewIds.monthView;
      DatePicker monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.ViewIds.pageWidget;
      PageWidget pageWidget = ViewBindings.findChildViewById(rootView, id);
      if (pageWidget == null) {
        break missingId;
      }

      id = R.ViewIds.tvSolarDate;
      AppCompatTextView tvSolarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarDate == null) {
        break missingId;
      }

      id = R.ViewIds.weekIndicator;
      WeekLabelLayout weekIndicator = ViewBindings.findChildViewById(rootView, id);
      if (weekIndicator == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException here even after every child was found.
      return new AlmanacNewHuangli2Binding((FrameLayout) rootView, blockVipMask, monthView, pageWidget, tvSolarDate, weekIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
