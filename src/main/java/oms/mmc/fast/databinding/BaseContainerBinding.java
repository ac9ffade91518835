/*
 * Wraps the base_container layout, whose root FrameLayout is itself exposed as baseContainer.
 */
package oms.mmc.fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.fast.R;

public final class BaseContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseContainer;

  private BaseContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout baseContainer) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the inflated root rather
    // than the parent gets bound; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout or the cast throws; root and baseContainer are the same view.
    FrameLayout baseContainer = (FrameLayout) rootView;

    return new BaseContainerBinding((FrameLayout) rootView, baseContainer);
  }
}
