/*
 * Binds the home almanac layout, whose root is a SlidingBehindLayout, to typed fields. The holder
 * exposes two FrameLayout children found by id and the root itself under a second name. inflate
 * inflates and delegates to bind. bind fails with a NullPointerException that names whichever of
 * the two children is missing first.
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

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.view.SlidingBehindLayout;

public final class AlcFragmentHomeHuangliBinding implements ViewBinding {
  @NonNull
  private final SlidingBehindLayout rootView;

  @NonNull
  public final FrameLayout alcHomeHunagliBottomLl;

  @NonNull
  public final FrameLayout almanacMainDailyFl;

  /**
   * This field and rootView refer to the same object, because bind assigns both from the root
   * view.
   */
  @NonNull
  public final SlidingBehindLayout almanacMainSlidingBehindLayout;

  private AlcFragmentHomeHuangliBinding(@NonNull SlidingBehindLayout rootView,
      @NonNull FrameLayout alcHomeHunagliBottomLl, @NonNull FrameLayout almanacMainDailyFl,
      @NonNull SlidingBehindLayout almanacMainSlidingBehindLayout) {
    this.rootView = rootView;
    this.alcHomeHunagliBottomLl = alcHomeHunagliBottomLl;
    this.almanacMainDailyFl = almanacMainDailyFl;
    this.almanacMainSlidingBehindLayout = almanacMainSlidingBehindLayout;
  }

  @Override
  @NonNull
  public SlidingBehindLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentHomeHuangliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentHomeHuangliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root correct layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.alc_fragment_home_huangli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentHomeHuangliBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two FrameLayout children need lookups, and id keeps the last one tried, so the
    // error names the missing child. alc_home_hunagli_bottom_ll is checked before
    // almanac_main_daily_fl.
    missingId: {
      id = R.ViewIds.alc_home_hunagli_bottom_ll;
      FrameLayout alcHomeHunagliBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeHunagliBottomLl == null) {
        break missingId;
      }

      id = R.ViewIds.almanac_main_daily_fl;
      FrameLayout almanacMainDailyFl = ViewBindings.findChildViewById(rootView, id);
      if (almanacMainDailyFl == null) {
        break missingId;
      }

      // No lookup is needed here: the sliding layout is the root, so a wrong root type fails this
      // cast with ClassCastException instead of reaching the exception below.
      SlidingBehindLayout almanacMainSlidingBehindLayout = (SlidingBehindLayout) rootView;

      // The same root object is passed twice, filling both rootView and
      // almanacMainSlidingBehindLayout.
      return new AlcFragmentHomeHuangliBinding((SlidingBehindLayout) rootView,
          alcHomeHunagliBottomLl, almanacMainDailyFl, almanacMainSlidingBehindLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
