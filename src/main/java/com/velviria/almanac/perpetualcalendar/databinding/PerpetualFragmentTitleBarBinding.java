/*
 * Binds perpetual_fragment_title_bar: a RelativeLayout root, which is exposed again as
 * alcPerpetualTitleBar, and the date TextView inside it. With a single lookup, bind checks it
 * directly instead of using a labeled block. It throws a NullPointerException with the id's
 * resource name when the date text is missing.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class PerpetualFragmentTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alcCalendarToobarDateText;

  /**
   * The same object as the root; it is not searched for by id.
   */
  @NonNull
  public final RelativeLayout alcPerpetualTitleBar;

  private PerpetualFragmentTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alcCalendarToobarDateText,
      @NonNull RelativeLayout alcPerpetualTitleBar) {
    this.rootView = rootView;
    this.alcCalendarToobarDateText = alcCalendarToobarDateText;
    this.alcPerpetualTitleBar = alcPerpetualTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerpetualFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerpetualFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the RelativeLayout root; attaching first would
    // hand it the parent.
    View root = inflater.inflate(R.layout.perpetual_fragment_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerpetualFragmentTitleBarBinding bind(@NonNull View rootView) {
    // The lookup runs before the root cast, so a missing date view is reported as a
    // NullPointerException even when the root has the wrong type.
    int id = R.ViewIds.alc_calendar_toobar_date_text;
    TextView alcCalendarToobarDateText = ViewBindings.findChildViewById(rootView, id);
    if (alcCalendarToobarDateText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a RelativeLayout; this is reached only after
    // the date view has been found.
    RelativeLayout alcPerpetualTitleBar = (RelativeLayout) rootView;

    return new PerpetualFragmentTitleBarBinding((RelativeLayout) rootView,
        alcCalendarToobarDateText, alcPerpetualTitleBar);
  }
}
