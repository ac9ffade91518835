/*
 * Binds the reminder block: a title, four action text views and a record list under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the six children by id
 * in a fixed order. It builds the binding only when all six are present; otherwise it throws with
 * the resource name of the first one missing.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class CalendarBlockRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBirthday;

  @NonNull
  public final TextView btnHabit;

  @NonNull
  public final TextView btnItinerary;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private CalendarBlockRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBirthday, @NonNull TextView btnHabit, @NonNull TextView btnItinerary,
      @NonNull TextView btnRecord, @NonNull RecyclerView rvRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBirthday = btnBirthday;
    this.btnHabit = btnHabit;
    this.btnItinerary = btnItinerary;
    this.btnRecord = btnRecord;
    this.rvRecord = rvRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBlockRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the view detached; callers that need parent layout params use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBlockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params. Attaching is done by addView, so the view
    // returned is the block root that bind expects.
    View root = inflater.inflate(R.layout.calendar_block_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBlockRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is checked before id moves on. With btnHabit absent, the block stops there
    // and the message names btnHabit even if later views are also absent.
    missingId: {
      id = R.id.btnBirthday;
      TextView btnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btnHabit;
      TextView btnHabit = ViewBindings.findChildViewById(rootView, id);
      if (btnHabit == null) {
        break missingId;
      }

      id = R.id.btnItinerary;
      TextView btnItinerary = ViewBindings.findChildViewById(rootView, id);
      if (btnItinerary == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor: the four buttons first, then the list, then the
      // title.
      return new CalendarBlockRemindBinding((ConstraintLayout) rootView, btnBirthday, btnHabit,
          btnItinerary, btnRecord, rvRecord, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
