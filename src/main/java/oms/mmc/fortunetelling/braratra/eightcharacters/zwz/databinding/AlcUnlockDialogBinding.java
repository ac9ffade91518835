/*
 * Binds the alc_unlock_dialog layout, a FrameLayout root holding an ImageView and a TextView, to a
 * holder with one public final field for each. Either inflate overload passes the new root to
 * bind, which looks up both children by id. If either is missing, bind throws a
 * NullPointerException naming the first one, so an instance exists only when both are present.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcUnlockDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alcUnlockClose;

  @NonNull
  public final TextView alcUnlockUnlocked;

  private AlcUnlockDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView alcUnlockClose, @NonNull TextView alcUnlockUnlocked) {
    this.rootView = rootView;
    this.alcUnlockClose = alcUnlockClose;
    this.alcUnlockUnlocked = alcUnlockUnlocked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcUnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcUnlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. A requested attachment is done
    // by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_unlock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcUnlockDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // alc_unlock_close is resolved first, so if both views are absent the message names it.
      id = R.ViewIds.alc_unlock_close;
      ImageView alcUnlockClose = ViewBindings.findChildViewById(rootView, id);
      if (alcUnlockClose == null) {
        break missingId;
      }

      id = R.ViewIds.alc_unlock_unlocked;
      TextView alcUnlockUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (alcUnlockUnlocked == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AlcUnlockDialogBinding((FrameLayout) rootView, alcUnlockClose, alcUnlockUnlocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
