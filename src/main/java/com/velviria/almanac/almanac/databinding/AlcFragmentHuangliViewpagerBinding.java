/*
 * Binds a layout whose root is a single ViewPager. The holder exposes that root through getRoot
 * and as the public almanacViewPagerController field. Since no child ids are involved, bind only
 * rejects a null root and casts it.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.almanac.R;

public final class AlcFragmentHuangliViewpagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * The same object as rootView, assigned from the one root view in bind.
   */
  @NonNull
  public final ViewPager almanacViewPagerController;

  private AlcFragmentHuangliViewpagerBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager almanacViewPagerController) {
    this.rootView = rootView;
    this.almanacViewPagerController = almanacViewPagerController;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentHuangliViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentHuangliViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.alc_fragment_huangli_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentHuangliViewpagerBinding bind(@NonNull View rootView) {
    // A null root fails early with message rootView, before the cast could run on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a ViewPager, this cast throws ClassCastException.
    ViewPager almanacViewPagerController = (ViewPager) rootView;

    return new AlcFragmentHuangliViewpagerBinding((ViewPager) rootView,
        almanacViewPagerController);
  }
}
