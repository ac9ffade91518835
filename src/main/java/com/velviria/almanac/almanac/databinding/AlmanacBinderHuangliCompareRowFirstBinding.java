/*
 * Gives typed access to a delete image and two text views in the
 * almanac_binder_huangli_compare_row_first layout, whose root is a ConstraintLayout. The inflate
 * overloads build the tree and pass it to bind, which finds all three views by id before the
 * private constructor runs.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacBinderHuangliCompareRowFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPinned;

  private AlmanacBinderHuangliCompareRowFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvPinned) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvDate = tvDate;
    this.tvPinned = tvPinned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBinderHuangliCompareRowFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderHuangliCompareRowFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own ConstraintLayout, and the parent
    // only supplies layout params. When attachToParent is true, the parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.almanac_binder_huangli_compare_row_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBinderHuangliCompareRowFirstBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnDelete, tvDate, tvPinned in that order. The first null breaks to the throw
    // below, with id still holding that view's id, so the message names it.
    missingId: {
      id = R.ViewIds.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvPinned;
      AppCompatTextView tvPinned = ViewBindings.findChildViewById(rootView, id);
      if (tvPinned == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even when all three
      // views exist.
      return new AlmanacBinderHuangliCompareRowFirstBinding((ConstraintLayout) rootView, btnDelete,
          tvDate, tvPinned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
