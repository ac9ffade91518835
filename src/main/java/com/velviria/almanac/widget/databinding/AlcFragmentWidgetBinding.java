/*
 * Gives typed access to the alc_fragment_widget layout, a LinearLayout root holding a TabLayout
 * and a ViewPager2. inflate hands the inflated view to bind, which looks up both children by id.
 * An instance is built only if both exist; otherwise bind throws, naming the first one absent.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.widget.R;

public final class AlcFragmentWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout vTabBar;

  @NonNull
  public final ViewPager2 vVp2Content;

  /**
   * Private, so both view fields are always ones bind has already checked for null.
   */
  private AlcFragmentWidgetBinding(@NonNull LinearLayout rootView, @NonNull TabLayout vTabBar,
      @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.vTabBar = vTabBar;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent still supplies layout params, and addView below
    // does the attaching. Passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.alc_fragment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Setting id before each lookup means a break leaves the id of the missing view: vTabBar if
    // both are absent, since it is checked first.
    missingId: {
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AlcFragmentWidgetBinding((LinearLayout) rootView, vTabBar, vVp2Content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
