/*
 * Typed view holder for the almanac_fragment_home_huangli layout, built the same way: inflate adds
 * the root to the parent itself, then bind resolves every child by id. The root is a
 * SlidingBehindLayout and doubles as slideLayout. The toolbar child is an included layout, wrapped
 * in its own BaseTitleHuangliBinding. The first missing id ends bind with a NullPointerException
 * naming that id.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.view.SlidingBehindLayout;
import com.velviria.almanac.base.databinding.BaseTitleHuangliBinding;

public final class AlmanacFragmentHomeHuangliBinding implements ViewBinding {
  @NonNull
  private final SlidingBehindLayout rootView;

  @NonNull
  public final FrameLayout almanacMainDailyFl;

  @NonNull
  public final SlidingBehindLayout slideLayout;

  @NonNull
  public final BaseTitleHuangliBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private AlmanacFragmentHomeHuangliBinding(@NonNull SlidingBehindLayout rootView,
      @NonNull FrameLayout almanacMainDailyFl, @NonNull SlidingBehindLayout slideLayout,
      @NonNull BaseTitleHuangliBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.almanacMainDailyFl = almanacMainDailyFl;
    this.slideLayout = slideLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SlidingBehindLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacFragmentHomeHuangliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacFragmentHomeHuangliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so bind always gets this layout's root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.almanac_fragment_home_huangli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacFragmentHomeHuangliBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the lookup that failed, which feeds the exception message below.
    missingId: {
      id = R.ViewIds.almanac_main_daily_fl;
      FrameLayout almanacMainDailyFl = ViewBindings.findChildViewById(rootView, id);
      if (almanacMainDailyFl == null) {
        break missingId;
      }

      // The root itself is the sliding layout; a root of another type throws a ClassCastException
      // here.
      SlidingBehindLayout slideLayout = (SlidingBehindLayout) rootView;

      id = R.ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound through its own class. Any missing view inside it is
      // reported from that bind call, not from the missing-id path of this method.
      BaseTitleHuangliBinding binding_toolbar = BaseTitleHuangliBinding.bind(toolbar);

      id = R.ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AlmanacFragmentHomeHuangliBinding((SlidingBehindLayout) rootView,
          almanacMainDailyFl, slideLayout, binding_toolbar, viewPager);
    }
    // Converts the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
