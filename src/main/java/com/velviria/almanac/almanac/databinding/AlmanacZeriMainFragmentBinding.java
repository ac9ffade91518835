/*
 * Binds the almanac_zeri_main_fragment layout, whose root view is itself a SwipeMenuRecyclerView,
 * so getRoot() and rvContent return the same object. Both inflate overloads inflate the layout and
 * pass the result to bind, which checks for null and casts.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galravan.swipe.SwipeMenuRecyclerView;
import com.velviria.almanac.almanac.R;

public final class AlmanacZeriMainFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuRecyclerView rootView;

  @NonNull
  public final SwipeMenuRecyclerView rvContent;

  private AlmanacZeriMainFragmentBinding(@NonNull SwipeMenuRecyclerView rootView,
      @NonNull SwipeMenuRecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public SwipeMenuRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacZeriMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacZeriMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; the add happens
    // explicitly below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.almanac_zeri_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacZeriMainFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the recycler; a root of another type fails
    // here with ClassCastException.
    SwipeMenuRecyclerView rvContent = (SwipeMenuRecyclerView) rootView;

    return new AlmanacZeriMainFragmentBinding(rvContent, rvContent);
  }
}
