/*
 * Wraps a LinearLayout-rooted view holding a required ImageView and a required TextView, exposing
 * both as public fields. Either inflate overload creates the tree and ends in bind. bind checks
 * the children in declaration order and throws on the first absent one.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziDialogLishiTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baZiShiLiDialogCloseButton;

  /**
   * Bound from the resource id text_1; the field name drops the underscore.
   */
  @NonNull
  public final TextView text1;

  private BaziDialogLishiTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baZiShiLiDialogCloseButton, @NonNull TextView text1) {
    this.rootView = rootView;
    this.baZiShiLiDialogCloseButton = baZiShiLiDialogCloseButton;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDialogLishiTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDialogLishiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. addView below does the
    // attaching and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.bazi_dialog_lishi_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDialogLishiTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.baZiShiLiDialogCloseButton;
      ImageView baZiShiLiDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiShiLiDialogCloseButton == null) {
        // Breaking here skips the text_1 lookup, so a layout missing both views reports the close
        // button.
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new BaziDialogLishiTipBinding((LinearLayout) rootView, baZiShiLiDialogCloseButton,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name resolved by getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
