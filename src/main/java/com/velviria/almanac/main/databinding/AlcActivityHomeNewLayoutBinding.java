/*
 * A view binding for the layout alc_activity_home_new_layout that keeps typed references to the
 * root ConstraintLayout and five descendant views. The inflate overloads inflate without
 * attaching, optionally add the view to a parent, and then call bind. bind finds each required ID
 * in a fixed order and throws NullPointerException naming the first ID that is absent. None of the
 * five fields is the root itself.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.main.R;

public final class AlcActivityHomeNewLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view, which was cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SvgaFixImageView ivFloatingDrag;

  @NonNull
  public final ViewPager2 mainContentVp2;

  @NonNull
  public final BottomNavigationView mainTabBnv;

  /**
   * It is typed as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout vImageBg;

  private AlcActivityHomeNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvgaFixImageView ivFloatingDrag, @NonNull ViewPager2 mainContentVp2,
      @NonNull BottomNavigationView mainTabBnv, @NonNull View statusBar,
      @NonNull LinearLayout vImageBg) {
    this.rootView = rootView;
    this.ivFloatingDrag = ivFloatingDrag;
    this.mainContentVp2 = mainContentVp2;
    this.mainTabBnv = mainTabBnv;
    this.statusBar = statusBar;
    this.vImageBg = vImageBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityHomeNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityHomeNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root. The parent is
    // passed only so the root's layout params can be generated.
    View root = inflater.inflate(R.layout.alc_activity_home_new_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityHomeNewLayoutBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID that failed to resolve.
    int id;
    // Any break jumps straight to the exception below.
    missingId: {
      id = R.id.ivFloatingDrag;
      SvgaFixImageView ivFloatingDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingDrag == null) {
        break missingId;
      }

      id = R.id.mainContentVp2;
      ViewPager2 mainContentVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mainContentVp2 == null) {
        break missingId;
      }

      id = R.id.mainTabBnv;
      BottomNavigationView mainTabBnv = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBnv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.vImageBg;
      LinearLayout vImageBg = ViewBindings.findChildViewById(rootView, id);
      if (vImageBg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then fails with ClassCastException.
      return new AlcActivityHomeNewLayoutBinding((ConstraintLayout) rootView, ivFloatingDrag,
          mainContentVp2, mainTabBnv, statusBar, vImageBg);
    }
    // The resource name of the missing ID makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
