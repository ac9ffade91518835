/*
 * Gives typed access to a LinearLayout-rooted view with one required Button. Callers inflate it
 * through either overload, which leads into bind, or bind an existing tree directly. A missing
 * button stops construction with a NullPointerException carrying the resource name.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiHunyinshijiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baZiPersonAnalyzeHunYinShiJiFuFeiButton;

  private BaziFufeiHunyinshijiBinding(@NonNull LinearLayout rootView,
      @NonNull Button baZiPersonAnalyzeHunYinShiJiFuFeiButton) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeHunYinShiJiFuFeiButton = baZiPersonAnalyzeHunYinShiJiFuFeiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiHunyinshijiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiHunyinshijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_fufei_hunyinshiji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiHunyinshijiBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.baZiPersonAnalyzeHunYinShiJiFuFeiButton;
      // The lookup result is typed as Button by generic inference. A view with this id but of
      // another class fails the cast at this assignment with ClassCastException.
      Button baZiPersonAnalyzeHunYinShiJiFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunYinShiJiFuFeiButton == null) {
        break missingId;
      }

      return new BaziFufeiHunyinshijiBinding((LinearLayout) rootView,
          baZiPersonAnalyzeHunYinShiJiFuFeiButton);
    }
    // Reached only through the break, with id still set to the button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
