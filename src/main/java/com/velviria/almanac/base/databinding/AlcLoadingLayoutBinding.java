/*
 * Binds the loading layout, whose root FrameLayout also serves as a named container and which
 * holds one image child looked up by id. inflate creates the layout and passes its root to bind.
 * bind resolves the image and builds the holder, or throws if the image is absent.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lingjiContainer;

  @NonNull
  public final ImageView loadingCircleIv;

  private AlcLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lingjiContainer, @NonNull ImageView loadingCircleIv) {
    this.rootView = rootView;
    this.lingjiContainer = lingjiContainer;
    this.loadingCircleIv = loadingCircleIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, not a child, so lingjiContainer and rootView
      // reference the same object and no lookup can fail for it.
      FrameLayout lingjiContainer = (FrameLayout) rootView;

      // This is the only lookup; its id stays in id so the error below can name it if the image is
      // not found.
      id = R.ViewIds.loading_circle_iv;
      ImageView loadingCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingCircleIv == null) {
        break missingId;
      }

      return new AlcLoadingLayoutBinding((FrameLayout) rootView, lingjiContainer, loadingCircleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
