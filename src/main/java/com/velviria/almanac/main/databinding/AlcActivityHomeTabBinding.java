/*
 * A view binding for the layout alc_activity_home_tab with a FrameLayout root, which holds a
 * content frame, a daily frame, a sliding layout, a state-bar view, a radio group with four tab
 * buttons, a virtual view and a toolbar. The inflate overloads always inflate detached, optionally
 * add the view to a parent, and then delegate to bind. bind resolves every required ID in
 * declaration order and throws NullPointerException naming the first one it cannot find.
 * alcHomeRoot is the root view itself.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;
import com.velviria.almanac.main.view.NewRadioButton;
import com.velviria.almanac.almanac.view.SlidingBehindLayout;

public final class AlcActivityHomeTabBinding implements ViewBinding {
  /**
   * The view returned by getRoot, which is the same object as alcHomeRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout alcHomeContent;

  @NonNull
  public final FrameLayout alcHomeDailyLl;

  /**
   * Assigned from the root by a cast rather than found by ID, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout alcHomeRoot;

  @NonNull
  public final SlidingBehindLayout alcHomeSlidingLayout;

  @NonNull
  public final View alcHomeStateBar;

  @NonNull
  public final RadioButton alcHomeTabCalendar;

  @NonNull
  public final RadioButton alcHomeTabHuangli;

  /**
   * Declared as NewRadioButton rather than RadioButton, so the view with this ID must be of that
   * class.
   */
  @NonNull
  public final NewRadioButton alcHomeTabMore;

  @NonNull
  public final RadioButton alcHomeTabZeri;

  @NonNull
  public final RadioGroup alcHomeTabbar;

  @NonNull
  public final View alcHomeVirtualView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found.
   */
  private AlcActivityHomeTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alcHomeContent, @NonNull FrameLayout alcHomeDailyLl,
      @NonNull FrameLayout alcHomeRoot, @NonNull SlidingBehindLayout alcHomeSlidingLayout,
      @NonNull View alcHomeStateBar, @NonNull RadioButton alcHomeTabCalendar,
      @NonNull RadioButton alcHomeTabHuangli, @NonNull NewRadioButton alcHomeTabMore,
      @NonNull RadioButton alcHomeTabZeri, @NonNull RadioGroup alcHomeTabbar,
      @NonNull View alcHomeVirtualView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alcHomeContent = alcHomeContent;
    this.alcHomeDailyLl = alcHomeDailyLl;
    this.alcHomeRoot = alcHomeRoot;
    this.alcHomeSlidingLayout = alcHomeSlidingLayout;
    this.alcHomeStateBar = alcHomeStateBar;
    this.alcHomeTabCalendar = alcHomeTabCalendar;
    this.alcHomeTabHuangli = alcHomeTabHuangli;
    this.alcHomeTabMore = alcHomeTabMore;
    this.alcHomeTabZeri = alcHomeTabZeri;
    this.alcHomeTabbar = alcHomeTabbar;
    this.alcHomeVirtualView = alcHomeVirtualView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.alc_activity_home_tab, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityHomeTabBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw below can report which ID was missing.
    int id;
    // Every break leaves this block and skips the return, so the method ends at the throw.
    missingId: {
      id = R.id.alc_home_content;
      FrameLayout alcHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeContent == null) {
        break missingId;
      }

      id = R.id.alc_home_daily_ll;
      FrameLayout alcHomeDailyLl = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeDailyLl == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this throws ClassCastException instead of the missing-ID
      // error.
      FrameLayout alcHomeRoot = (FrameLayout) rootView;

      id = R.id.alc_home_sliding_layout;
      SlidingBehindLayout alcHomeSlidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeSlidingLayout == null) {
        break missingId;
      }

      id = R.id.alc_home_state_bar;
      View alcHomeStateBar = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeStateBar == null) {
        break missingId;
      }

      id = R.id.alc_home_tab_calendar;
      RadioButton alcHomeTabCalendar = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeTabCalendar == null) {
        break missingId;
      }

      id = R.id.alc_home_tab_huangli;
      RadioButton alcHomeTabHuangli = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeTabHuangli == null) {
        break missingId;
      }

      id = R.id.alc_home_tab_more;
      // The generic lookup casts to the declared type, so a view of another class under this ID
      // throws ClassCastException rather than breaking out.
      NewRadioButton alcHomeTabMore = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeTabMore == null) {
        break missingId;
      }

      id = R.id.alc_home_tab_zeri;
      RadioButton alcHomeTabZeri = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeTabZeri == null) {
        break missingId;
      }

      id = R.id.alc_home_tabbar;
      RadioGroup alcHomeTabbar = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeTabbar == null) {
        break missingId;
      }

      id = R.id.alc_home_virtual_view;
      View alcHomeVirtualView = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeVirtualView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and the first argument and alcHomeRoot are
      // the same view.
      return new AlcActivityHomeTabBinding((FrameLayout) rootView, alcHomeContent,
          alcHomeDailyLl, alcHomeRoot, alcHomeSlidingLayout, alcHomeStateBar, alcHomeTabCalendar,
          alcHomeTabHuangli, alcHomeTabMore, alcHomeTabZeri, alcHomeTabbar, alcHomeVirtualView,
          toolbar);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
