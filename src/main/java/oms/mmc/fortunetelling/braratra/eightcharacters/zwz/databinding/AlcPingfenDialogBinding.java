/*
 * Holds the views of the alc_pingfen_dialog layout: a FrameLayout root with two TextViews, an
 * ImageView and a CheckBox. The inflate overloads build the tree without attaching it, optionally
 * add it to a parent, then pass the root to bind. bind finds each of the four children by id and
 * throws a NullPointerException naming the first one missing. The resulting object is immutable
 * and exposes the children through public final fields.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcPingfenDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alcPingfenAdvice;

  @NonNull
  public final ImageView alcPingfenClose;

  @NonNull
  public final CheckBox alcPingfenNotips;

  @NonNull
  public final TextView alcPingfenRate;

  /**
   * Only bind calls this, with all four views already found, so no field is null.
   */
  private AlcPingfenDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alcPingfenAdvice, @NonNull ImageView alcPingfenClose,
      @NonNull CheckBox alcPingfenNotips, @NonNull TextView alcPingfenRate) {
    this.rootView = rootView;
    this.alcPingfenAdvice = alcPingfenAdvice;
    this.alcPingfenClose = alcPingfenClose;
    this.alcPingfenNotips = alcPingfenNotips;
    this.alcPingfenRate = alcPingfenRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcPingfenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcPingfenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container.
    // attachToRoot false keeps the result the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.alc_pingfen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcPingfenDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order alc_pingfen_advice, alc_pingfen_close, alc_pingfen_notips,
      // alc_pingfen_rate. With only alc_pingfen_rate missing, three lookups pass and the exception
      // names alc_pingfen_rate.
      id = R.ViewIds.alc_pingfen_advice;
      TextView alcPingfenAdvice = ViewBindings.findChildViewById(rootView, id);
      if (alcPingfenAdvice == null) {
        break missingId;
      }

      id = R.ViewIds.alc_pingfen_close;
      ImageView alcPingfenClose = ViewBindings.findChildViewById(rootView, id);
      if (alcPingfenClose == null) {
        break missingId;
      }

      id = R.ViewIds.alc_pingfen_notips;
      CheckBox alcPingfenNotips = ViewBindings.findChildViewById(rootView, id);
      if (alcPingfenNotips == null) {
        break missingId;
      }

      id = R.ViewIds.alc_pingfen_rate;
      TextView alcPingfenRate = ViewBindings.findChildViewById(rootView, id);
      if (alcPingfenRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new AlcPingfenDialogBinding((FrameLayout) rootView, alcPingfenAdvice, alcPingfenClose,
          alcPingfenNotips, alcPingfenRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
