/*
 * Binds bazi_activity_base, a layout made of a single FrameLayout that serves both as the root and
 * as the home container. bind performs no child lookups, so the only failures are a null view or a
 * root of another type.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.app.eightcharacters.R;

public final class BaziActivityBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout home;

  private BaziActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout home) {
    this.rootView = rootView;
    this.home = home;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziActivityBaseBinding bind(@NonNull View rootView) {
    // There is no child id to report here, so a null argument is rejected with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // home and the root field hold the same object.
    FrameLayout home = (FrameLayout) rootView;

    return new BaziActivityBaseBinding((FrameLayout) rootView, home);
  }
}
