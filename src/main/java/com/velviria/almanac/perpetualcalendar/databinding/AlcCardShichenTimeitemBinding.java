/*
 * Binds a row layout holding twelve CheckedTextViews, numbered 0 to 11, under a root LinearLayout.
 * inflate builds the tree from the layout resource and passes it to bind, which looks up all
 * twelve views in a fixed order and constructs the binding only when every one is present. The
 * fields, constructor parameters and lookups all follow string order of the numbers (0, 1, 10, 11,
 * 2 … 9), not numeric order. There is no array, so code that wants the views by index must map the
 * fields itself.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.R;

public final class AlcCardShichenTimeitemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the twelve fields is final and set once in the constructor, so a binding always refers
   * to the views found at bind time; inflating again yields a new binding.
   */
  @NonNull
  public final CheckedTextView alcCardShichenTime0;

  @NonNull
  public final CheckedTextView alcCardShichenTime1;

  @NonNull
  public final CheckedTextView alcCardShichenTime10;

  @NonNull
  public final CheckedTextView alcCardShichenTime11;

  @NonNull
  public final CheckedTextView alcCardShichenTime2;

  @NonNull
  public final CheckedTextView alcCardShichenTime3;

  @NonNull
  public final CheckedTextView alcCardShichenTime4;

  @NonNull
  public final CheckedTextView alcCardShichenTime5;

  @NonNull
  public final CheckedTextView alcCardShichenTime6;

  @NonNull
  public final CheckedTextView alcCardShichenTime7;

  @NonNull
  public final CheckedTextView alcCardShichenTime8;

  @NonNull
  public final CheckedTextView alcCardShichenTime9;

  /**
   * Parameter order matches the string-sorted lookup order in bind, so 10 and 11 come right after
   * 1; passing views positionally in numeric order would assign them to the wrong fields.
   */
  private AlcCardShichenTimeitemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView alcCardShichenTime0, @NonNull CheckedTextView alcCardShichenTime1,
      @NonNull CheckedTextView alcCardShichenTime10, @NonNull CheckedTextView alcCardShichenTime11,
      @NonNull CheckedTextView alcCardShichenTime2, @NonNull CheckedTextView alcCardShichenTime3,
      @NonNull CheckedTextView alcCardShichenTime4, @NonNull CheckedTextView alcCardShichenTime5,
      @NonNull CheckedTextView alcCardShichenTime6, @NonNull CheckedTextView alcCardShichenTime7,
      @NonNull CheckedTextView alcCardShichenTime8, @NonNull CheckedTextView alcCardShichenTime9) {
    this.rootView = rootView;
    this.alcCardShichenTime0 = alcCardShichenTime0;
    this.alcCardShichenTime1 = alcCardShichenTime1;
    this.alcCardShichenTime10 = alcCardShichenTime10;
    this.alcCardShichenTime11 = alcCardShichenTime11;
    this.alcCardShichenTime2 = alcCardShichenTime2;
    this.alcCardShichenTime3 = alcCardShichenTime3;
    this.alcCardShichenTime4 = alcCardShichenTime4;
    this.alcCardShichenTime5 = alcCardShichenTime5;
    this.alcCardShichenTime6 = alcCardShichenTime6;
    this.alcCardShichenTime7 = alcCardShichenTime7;
    this.alcCardShichenTime8 = alcCardShichenTime8;
    this.alcCardShichenTime9 = alcCardShichenTime9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardShichenTimeitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardShichenTimeitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row root itself rather than parent;
    // attachToParent true then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.alc_card_shichen_timeitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardShichenTimeitemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups stop at the first null. With both time_10 and time_2 absent, the break happens at
      // time_10, so only that id is reported.
      id = R.ViewIds.alc_card_shichen_time_0;
      CheckedTextView alcCardShichenTime0 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime0 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_1;
      CheckedTextView alcCardShichenTime1 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime1 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_10;
      CheckedTextView alcCardShichenTime10 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime10 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_11;
      CheckedTextView alcCardShichenTime11 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime11 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_2;
      CheckedTextView alcCardShichenTime2 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime2 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_3;
      CheckedTextView alcCardShichenTime3 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime3 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_4;
      CheckedTextView alcCardShichenTime4 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime4 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_5;
      CheckedTextView alcCardShichenTime5 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime5 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_6;
      CheckedTextView alcCardShichenTime6 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime6 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_7;
      CheckedTextView alcCardShichenTime7 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime7 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_8;
      CheckedTextView alcCardShichenTime8 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime8 == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_shichen_time_9;
      CheckedTextView alcCardShichenTime9 = ViewBindings.findChildViewById(rootView, id);
      if (alcCardShichenTime9 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new AlcCardShichenTimeitemBinding((LinearLayout) rootView, alcCardShichenTime0,
          alcCardShichenTime1, alcCardShichenTime10, alcCardShichenTime11, alcCardShichenTime2,
          alcCardShichenTime3, alcCardShichenTime4, alcCardShichenTime5, alcCardShichenTime6,
          alcCardShichenTime7, alcCardShichenTime8, alcCardShichenTime9);
    }
    // getResourceName turns the stored numeric id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
