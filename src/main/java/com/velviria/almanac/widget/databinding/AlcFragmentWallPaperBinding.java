/*
 * Gives typed access to the alc_fragment_wall_paper layout: a MultipleStatusView root holding a
 * TabLayout and a ViewPager2. Both inflate overloads hand the inflated view to bind. bind takes
 * statusView from the root itself and looks up the two children by id, throwing with the name of
 * the first one missing.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.widget.R;

public final class AlcFragmentWallPaperBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TabLayout vTabBar;

  @NonNull
  public final ViewPager2 vVp2Content;

  /**
   * bind passes the same object as rootView and statusView.
   */
  private AlcFragmentWallPaperBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView statusView, @NonNull TabLayout vTabBar,
      @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.vTabBar = vTabBar;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentWallPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentWallPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for the root's layout params; the view is attached by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_fragment_wall_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentWallPaperBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById only searches below
      // rootView. This runs before id is assigned, so a wrong root type fails here with
      // ClassCastException, not with the missing-view message.
      MultipleStatusView statusView = (MultipleStatusView) rootView;

      // From here on, id holds the view currently being sought, so a break reports vTabBar or
      // vVp2Content, whichever is missing first.
      id = R.ViewIds.vTabBar;
      TabLayout vTabBar = ViewBindings.findChildViewById(rootView, id);
      if (vTabBar == null) {
        break missingId;
      }

      id = R.ViewIds.vVp2Content;
      ViewPager2 vVp2Content = ViewBindings.findChildViewById(rootView, id);
      if (vVp2Content == null) {
        break missingId;
      }

      return new AlcFragmentWallPaperBinding((MultipleStatusView) rootView, statusView, vTabBar,
          vVp2Content);
    }
    // Converts the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
