/*
 * Binds note_fragment_festival, a ConstraintLayout holding a banner AppCompatImageView and a
 * PullRecyclerView. Each inflate overload hands its fresh root to bind. bind finds the banner
 * first and the pull view second, then returns the binding or throws naming the first ID it could
 * not find.
 */
package com.velviria.almanac.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.refresh.PullRecyclerView;
import com.velviria.almanac.note.R;

public final class NoteFragmentFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final PullRecyclerView pullView;

  private NoteFragmentFestivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBanner, @NonNull PullRecyclerView pullView) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.pullView = pullView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteFragmentFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteFragmentFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, is used only for layout params here; attaching happens below and
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.note_fragment_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteFragmentFestivalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the catch-all error path after the block always knows
    // which view was missing.
    missingId: {
      id = R.ViewIds.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.ViewIds.pullView;
      PullRecyclerView pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root throws ClassCastException.
      return new NoteFragmentFestivalBinding((ConstraintLayout) rootView, ivBanner, pullView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
