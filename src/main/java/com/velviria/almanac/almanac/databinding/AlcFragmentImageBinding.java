/*
 * Binds the image fragment layout, a LinearLayout root with a RelativeLayout ad container, a
 * RecyclerView and a SuperTextView title. Both inflate overloads end in bind, which looks the
 * children up by id in a fixed order. It then returns a holder with final fields, or throws
 * NullPointerException naming the first id it could not resolve.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.garnemex.textview.view.SuperTextView;

public final class AlcFragmentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout vFlAdView;

  @NonNull
  public final RecyclerView vRvImageList;

  @NonNull
  public final SuperTextView vStvTitle;

  private AlcFragmentImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout vFlAdView, @NonNull RecyclerView vRvImageList,
      @NonNull SuperTextView vStvTitle) {
    this.rootView = rootView;
    this.vFlAdView = vFlAdView;
    this.vRvImageList = vRvImageList;
    this.vStvTitle = vStvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The addView below runs only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.alc_fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it identifies the failed one. Order is
    // vFlAdView, vRvImageList, vStvTitle, so two missing views report vFlAdView.
    missingId: {
      id = R.ViewIds.vFlAdView;
      // The lookup's result type comes from the variable it is assigned to. A view with this id
      // but another type fails with ClassCastException rather than returning null.
      RelativeLayout vFlAdView = ViewBindings.findChildViewById(rootView, id);
      if (vFlAdView == null) {
        break missingId;
      }

      id = R.ViewIds.vRvImageList;
      RecyclerView vRvImageList = ViewBindings.findChildViewById(rootView, id);
      if (vRvImageList == null) {
        break missingId;
      }

      id = R.ViewIds.vStvTitle;
      SuperTextView vStvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vStvTitle == null) {
        break missingId;
      }

      // Reached only after all three children resolved. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AlcFragmentImageBinding((LinearLayout) rootView, vFlAdView, vRvImageList,
          vStvTitle);
    }
    // Converts the failing numeric id into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
