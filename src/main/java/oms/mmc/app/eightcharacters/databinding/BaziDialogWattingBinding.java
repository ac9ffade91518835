/*
 * Wraps a LinearLayout-rooted view holding a required TextView and a required ProgressBar.
 * Inflation goes through the three-argument inflate into bind, and bind can also wrap a tree built
 * elsewhere. Construction fails with an exception naming the first child id not found.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziDialogWattingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ProgressBar wattingPic;

  private BaziDialogWattingBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull ProgressBar wattingPic) {
    this.rootView = rootView;
    this.text1 = text1;
    this.wattingPic = wattingPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDialogWattingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root keeps no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDialogWattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_dialog_watting, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDialogWattingBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only after text_1 was found. If watting_pic is then missing, id now holds that
      // resource and the message reports watting_pic.
      id = R.id.watting_pic;
      ProgressBar wattingPic = ViewBindings.findChildViewById(rootView, id);
      if (wattingPic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BaziDialogWattingBinding((LinearLayout) rootView, text1, wattingPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
