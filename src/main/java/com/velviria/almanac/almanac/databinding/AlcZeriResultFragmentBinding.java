/*
 * Gives typed access to the alc_zeri_result_fragment layout: a FrameLayout root containing two
 * TextViews, a SwipeRefreshLayout, a PullableRecyclerView and a LinearLayout. Both inflate
 * overloads inflate the tree and delegate to bind. bind resolves the five children in a fixed
 * order and stops at the first one missing, throwing a NullPointerException with its resource
 * name. Only when all are found does bind call the private constructor, so a binding never holds a
 * null view.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.recyclerview.recyclerview.ui.PullableRecyclerView;

public final class AlcZeriResultFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alcZeriDateLimitCheckboxFes;

  @NonNull
  public final TextView alcZeriDateLimitCheckboxGood;

  @NonNull
  public final SwipeRefreshLayout alcZeriDateRefresh;

  @NonNull
  public final PullableRecyclerView alcZeriDateRv;

  @NonNull
  public final LinearLayout alcZeriLimitLayout;

  private AlcZeriResultFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alcZeriDateLimitCheckboxFes, @NonNull TextView alcZeriDateLimitCheckboxGood,
      @NonNull SwipeRefreshLayout alcZeriDateRefresh, @NonNull PullableRecyclerView alcZeriDateRv,
      @NonNull LinearLayout alcZeriLimitLayout) {
    this.rootView = rootView;
    this.alcZeriDateLimitCheckboxFes = alcZeriDateLimitCheckboxFes;
    this.alcZeriDateLimitCheckboxGood = alcZeriDateLimitCheckboxGood;
    this.alcZeriDateRefresh = alcZeriDateRefresh;
    this.alcZeriDateRv = alcZeriDateRv;
    this.alcZeriLimitLayout = alcZeriLimitLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcZeriResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent contributes only layout parameters; the explicit
    // addView follows, and it throws NullPointerException when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.alc_zeri_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultFragmentBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each lookup overwrites id before testing, so only the first absent view is named: with both
    // checkbox TextViews missing, the message names alc_zeri_date_limit_checkbox_fes and the
    // second is never looked up.
    missingId: {
      id = R.id.alc_zeri_date_limit_checkbox_fes;
      TextView alcZeriDateLimitCheckboxFes = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateLimitCheckboxFes == null) {
        break missingId;
      }

      id = R.id.alc_zeri_date_limit_checkbox_good;
      TextView alcZeriDateLimitCheckboxGood = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateLimitCheckboxGood == null) {
        break missingId;
      }

      id = R.id.alc_zeri_date_refresh;
      SwipeRefreshLayout alcZeriDateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateRefresh == null) {
        break missingId;
      }

      id = R.id.alc_zeri_date_rv;
      // PullableRecyclerView comes from the project's base view package; a view under this id of
      // any other class makes this assignment throw ClassCastException.
      PullableRecyclerView alcZeriDateRv = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriDateRv == null) {
        break missingId;
      }

      id = R.id.alc_zeri_limit_layout;
      LinearLayout alcZeriLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriLimitLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five children were found, so a missing
      // child is reported before a wrong root type raises ClassCastException.
      return new AlcZeriResultFragmentBinding((FrameLayout) rootView, alcZeriDateLimitCheckboxFes,
          alcZeriDateLimitCheckboxGood, alcZeriDateRefresh, alcZeriDateRv, alcZeriLimitLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
