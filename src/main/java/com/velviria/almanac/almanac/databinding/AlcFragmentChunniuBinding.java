/*
 * Binds the alc_fragment_chunniu layout, whose root is a ConstraintLayout, to two typed child
 * fields: a LinearLayout and a ResizableImageView. Both inflate overloads end in bind. bind looks
 * up the LinearLayout first, then the image, and throws a NullPointerException naming the first
 * missing id instead of returning a partial binding.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.ResizableImageView;

public final class AlcFragmentChunniuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vLlAdBox;

  @NonNull
  public final ResizableImageView vRimg;

  private AlcFragmentChunniuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vLlAdBox, @NonNull ResizableImageView vRimg) {
    this.rootView = rootView;
    this.vLlAdBox = vLlAdBox;
    this.vRimg = vRimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcFragmentChunniuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcFragmentChunniuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null. When it is false, parent only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.alc_fragment_chunniu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcFragmentChunniuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.ViewIds.vLlAdBox;
      LinearLayout vLlAdBox = ViewBindings.findChildViewById(rootView, id);
      if (vLlAdBox == null) {
        break missingId;
      }

      id = R.ViewIds.vRimg;
      ResizableImageView vRimg = ViewBindings.findChildViewById(rootView, id);
      if (vRimg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups pass, so a root of another
      // type fails with ClassCastException, not the missing-view exception.
      return new AlcFragmentChunniuBinding((ConstraintLayout) rootView, vLlAdBox, vRimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
