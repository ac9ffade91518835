/*
 * Binds the almanac_binder_zeri_dialog_option layout: a root LinearLayout and one required
 * TextView, tvOptions. inflate creates the view tree and passes its root to bind. bind looks
 * tvOptions up below the root and, if it is absent, throws a NullPointerException that names the
 * id, so a returned binding never holds null.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacBinderZeriDialogOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOptions;

  private AlmanacBinderZeriDialogOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOptions) {
    this.rootView = rootView;
    this.tvOptions = tvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBinderZeriDialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderZeriDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.almanac_binder_zeri_dialog_option, parent, false);
    // A true attachToParent needs a non-null parent. The root is added after inflation so that the
    // returned view is the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBinderZeriDialogOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOptions;
      // findChildViewById is generic, so a view with this id that is not a TextView fails with a
      // ClassCastException here, not with the missing-id error.
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      return new AlmanacBinderZeriDialogOptionBinding((LinearLayout) rootView, tvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
