/*
 * Binds the widget_empty_view layout, a ConstraintLayout root holding a Button and an
 * AppCompatTextView, to typed fields. inflate creates the view and passes it to bind. bind looks
 * up btnAdd, reuses the root as emptyView, then looks up tvErrorHint, and constructs only when
 * both children exist.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.widget.R;

@SuppressWarnings("all")
public final class WidgetEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatTextView tvErrorHint;

  private WidgetEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull ConstraintLayout emptyView, @NonNull AppCompatTextView tvErrorHint) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.emptyView = emptyView;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps one code path; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.ViewIds.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If btnAdd is missing, the missing-view error wins;
      // otherwise a non-ConstraintLayout root throws ClassCastException before tvErrorHint is
      // checked.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      id = R.ViewIds.tvErrorHint;
      // The generic lookup returns its result with an unchecked cast, so a view under this id that
      // is not an AppCompatTextView throws ClassCastException at this assignment.
      AppCompatTextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      return new WidgetEmptyViewBinding((ConstraintLayout) rootView, btnAdd, emptyView,
          tvErrorHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
