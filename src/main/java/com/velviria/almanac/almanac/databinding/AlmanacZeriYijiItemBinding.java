/*
 * Binds the almanac_zeri_yiji_item layout, a LinearLayout holding a RecyclerView and an
 * AppCompatTextView, to typed fields. inflate inflates the layout and passes the root to bind,
 * which looks up rvLabel and then tvTitle and throws on the first one missing.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacZeriYijiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AlmanacZeriYijiItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLabel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvLabel = rvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacZeriYijiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacZeriYijiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the layout's own root; the parent is added to
    // explicitly and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.almanac_zeri_yiji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacZeriYijiItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so a missing tvTitle with rvLabel present reports tvTitle in the
    // exception.
    int id;
    missingId: {
      id = R.ViewIds.rvLabel;
      RecyclerView rvLabel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast inline and kept only as rootView; a root that is not a LinearLayout
      // throws ClassCastException.
      return new AlmanacZeriYijiItemBinding((LinearLayout) rootView, rvLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
