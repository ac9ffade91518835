/*
 * Binds the alc_activity_message_main layout, a LinearLayout root with one required FrameLayout
 * child, alcMessageContent. inflate builds the view tree and passes its root to bind. bind finds
 * the child by id and returns the binding, or throws NullPointerException naming the missing id.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.settings.R;

public final class AlcActivityMessageMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout alcMessageContent;

  private AlcActivityMessageMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout alcMessageContent) {
    this.rootView = rootView;
    this.alcMessageContent = alcMessageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; attaching is done afterwards with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alc_activity_message_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityMessageMainBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labeled block keeps id set to the failing id for the error message
    // after it.
    missingId: {
      id = R.ViewIds.alc_message_content;
      FrameLayout alcMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (alcMessageContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new AlcActivityMessageMainBinding((LinearLayout) rootView, alcMessageContent);
    }
    // Builds the message from the resource name of the id that failed, so the exception names the
    // view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
