/*
 * Wraps the wait dialog layout, whose LinearLayout root holds one required TextView for the
 * content. The inflate methods create the layout and hand it to bind, which finds the TextView by
 * ID and fails if it is absent.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcDialogWaitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcDialogWaitContent;

  private AlcDialogWaitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcDialogWaitContent) {
    this.rootView = rootView;
    this.alcDialogWaitContent = alcDialogWaitContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogWaitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_dialog_wait_layout, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation with attachToRoot false, so bind receives the layout
      // root itself rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogWaitLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alc_dialog_wait_content;
      TextView alcDialogWaitContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alcDialogWaitContent == null) {
        break missingId;
      }

      return new AlcDialogWaitLayoutBinding((LinearLayout) rootView, alcDialogWaitContent);
    }
    // Reached only by the break above, so id is always alc_dialog_wait_content here; the failure
    // surfaces as a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
