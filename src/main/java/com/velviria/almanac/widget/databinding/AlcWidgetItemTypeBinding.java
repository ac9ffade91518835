/*
 * Binds the alc_widget_item_type layout, whose root is itself the RecyclerView, so rvList and
 * getRoot() return the same object. Unlike the child-lookup bindings, bind searches for nothing;
 * it only checks for null and casts.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.widget.R;

@SuppressWarnings("all")
public final class AlcWidgetItemTypeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private AlcWidgetItemTypeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcWidgetItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcWidgetItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_widget_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcWidgetItemTypeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts, since casting null succeeds, and the
    // binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException.
    RecyclerView rvList = (RecyclerView) rootView;

    return new AlcWidgetItemTypeBinding((RecyclerView) rootView, rvList);
  }
}
