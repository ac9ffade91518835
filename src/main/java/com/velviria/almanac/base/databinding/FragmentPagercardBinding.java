/*
 * Binds the LinearLayout root of the fragment_pagercard layout to the RecyclerView it contains.
 * Both inflate overloads inflate the layout and forward the root to bind. bind either returns a
 * binding whose RecyclerView is present or throws NullPointerException naming the missing ID.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class FragmentPagercardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pagerCardContent;

  private FragmentPagercardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pagerCardContent) {
    this.rootView = rootView;
    this.pagerCardContent = pagerCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagercardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagercardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pagercard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagercardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagerCardContent;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the RecyclerView must sit below the root.
      RecyclerView pagerCardContent = ViewBindings.findChildViewById(rootView, id);
      if (pagerCardContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentPagercardBinding((LinearLayout) rootView, pagerCardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
