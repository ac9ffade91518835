/*
 * Binds the festival-details layout to typed fields: a FrameLayout root holding a ListView, a
 * FrameLayout loading view and a no-content TextView. inflate builds the view tree and delegates
 * to bind. bind resolves the three children in a fixed order and returns a holder whose fields
 * never change afterward. If any child is absent, no holder is built and a NullPointerException
 * names that child's id.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcFragmentFestivaldetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView alcBaseListview;

  @NonNull
  public final FrameLayout alcFestivalLoadingView;

  @NonNull
  public final TextView alcFestivalNocontentText;

  private AlcFragmentFestivaldetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView alcBaseListview, @NonNull FrameLayout alcFestivalLoadingView,
      @NonNull TextView alcFestivalNocontentText) {
    this.rootView = rootView;
    this.alcBaseListview = alcBaseListview;
    this.alcFestivalLoadingView = alcFestivalLoadingView;
    this.alcFestivalNocontentText = alcFestivalNocontentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentFestivaldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller owns adding the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentFestivaldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose, so the parent only supplies layout params. The
    // explicit addView below does the attaching and throws NullPointerException if asked to attach
    // to a null parent.
    View root = inflater.inflate(R.layout.alc_fragment_festivaldetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentFestivaldetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup so that, after a break, it still holds the id of the
    // child that came back null. For example, a missing loading view leaves id at
    // alc_festival_loading_view.
    missingId: {
      id = R.ViewIds.alc_base_listview;
      ListView alcBaseListview = ViewBindings.findChildViewById(rootView, id);
      if (alcBaseListview == null) {
        break missingId;
      }

      id = R.ViewIds.alc_festival_loading_view;
      FrameLayout alcFestivalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (alcFestivalLoadingView == null) {
        break missingId;
      }

      id = R.ViewIds.alc_festival_nocontent_text;
      TextView alcFestivalNocontentText = ViewBindings.findChildViewById(rootView, id);
      if (alcFestivalNocontentText == null) {
        break missingId;
      }

      // Succeeds only when all three lookups were non-null. The root must be a FrameLayout or this
      // cast throws ClassCastException.
      return new AlcFragmentFestivaldetailsBinding((FrameLayout) rootView, alcBaseListview,
          alcFestivalLoadingView, alcFestivalNocontentText);
    }
    // Runs only on a break out of the labeled block, since a successful bind returns from inside
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
