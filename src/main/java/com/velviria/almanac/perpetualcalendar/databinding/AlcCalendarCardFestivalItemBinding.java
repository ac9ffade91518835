/*
 * Wraps the alc_calendar_card_festival_item layout, a ConstraintLayout root with three TextViews:
 * btnFeastDetails, tvDate and tvDayName. Every construction goes through bind, called directly or
 * from inflate after optional attachment to a parent. bind checks the three ids in declaration
 * order and throws on the first absent one. Otherwise it returns an instance whose fields are all
 * non-null.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCalendarCardFestivalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFeastDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayName;

  private AlcCalendarCardFestivalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFeastDetails, @NonNull TextView tvDate, @NonNull TextView tvDayName) {
    this.rootView = rootView;
    this.btnFeastDetails = btnFeastDetails;
    this.tvDate = tvDate;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCalendarCardFestivalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCalendarCardFestivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that the conditional addView below is the only place the root is
    // attached.
    View root = inflater.inflate(R.layout.alc_calendar_card_festival_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCalendarCardFestivalItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.btnFeastDetails;
      // btnFeastDetails is typed as TextView. Any view under this id must be a TextView or one of
      // its subclasses, or the assignment throws ClassCastException.
      TextView btnFeastDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnFeastDetails == null) {
        break missingId;
      }

      // id now points at tvDate. If tvDate and tvDayName are both missing, only tvDate is
      // reported, because the search stops at the first gap.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      // The last check. When it passes, all three fields can be filled.
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AlcCalendarCardFestivalItemBinding((ConstraintLayout) rootView, btnFeastDetails,
          tvDate, tvDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
