/*
 * Wraps a LinearLayout-rooted view and exposes its one required Button. Both inflate overloads end
 * in bind, which also serves trees inflated elsewhere. bind returns a binding only when the button
 * is found and otherwise throws with the resource name of the missing id.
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

public final class BaziFufeiJiankangyangshengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers set listeners on it directly but cannot swap it for another view.
   */
  @NonNull
  public final Button baZiPersonAnalyzeJianKangFuFeiButton;

  private BaziFufeiJiankangyangshengBinding(@NonNull LinearLayout rootView,
      @NonNull Button baZiPersonAnalyzeJianKangFuFeiButton) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeJianKangFuFeiButton = baZiPersonAnalyzeJianKangFuFeiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiJiankangyangshengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiJiankangyangshengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single path into bind. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bazi_fufei_jiankangyangsheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiJiankangyangshengBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.baZiPersonAnalyzeJianKangFuFeiButton;
      Button baZiPersonAnalyzeJianKangFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeJianKangFuFeiButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new BaziFufeiJiankangyangshengBinding((LinearLayout) rootView,
          baZiPersonAnalyzeJianKangFuFeiButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
