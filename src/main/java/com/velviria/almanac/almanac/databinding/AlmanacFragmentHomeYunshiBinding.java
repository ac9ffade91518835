/*
 * Binds a LinearLayout-rooted layout that holds an included title bar and a ViewPager2, and gives
 * typed access to both. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each child by id and throws with the missing resource name if one is absent.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.databinding.BaseTitleHuangliBinding;

public final class AlmanacFragmentHomeYunshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleHuangliBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private AlmanacFragmentHomeYunshiBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleHuangliBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacFragmentHomeYunshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacFragmentHomeYunshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still lets the parent build layout params for the
    // root. Attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.almanac_fragment_home_yunshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacFragmentHomeYunshiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // The exception below therefore names the first missing view, and the toolbar is checked
    // first.
    missingId: {
      id = R.ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseTitleHuangliBinding binding_toolbar = BaseTitleHuangliBinding.bind(toolbar);

      id = R.ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AlmanacFragmentHomeYunshiBinding((LinearLayout) rootView, binding_toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
