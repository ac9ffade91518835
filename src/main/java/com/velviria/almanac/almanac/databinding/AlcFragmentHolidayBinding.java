/*
 * Binds the holiday layout, a LinearLayout root with one SubsamplingScaleImageView child, to a
 * typed field. inflate inflates the layout and calls bind. bind finds the image view by id and
 * returns the holder, or throws NullPointerException naming the id when the view is absent.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velviria.almanac.almanac.R;

public final class AlcFragmentHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivImage;

  private AlcFragmentHolidayBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The later addView attaches only when requested and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.alc_fragment_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentHolidayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child, the labeled block only routes a failed lookup to the shared throw
    // below.
    missingId: {
      id = R.ViewIds.ivImage;
      SubsamplingScaleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new AlcFragmentHolidayBinding((LinearLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
