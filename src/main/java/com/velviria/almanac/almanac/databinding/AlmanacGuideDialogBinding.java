/*
 * Holds the inflated guide dialog layout, a LinearLayout root with one required ImageView that
 * bind looks up once by id and exposes as a final field.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView almanacNewGuideIv;

  private AlmanacGuideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView almanacNewGuideIv) {
    this.rootView = rootView;
    this.almanacNewGuideIv = almanacNewGuideIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout_ parameters are not applied until a
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.almanac_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block while id still holds the failed lookup, so
    // the error below can name it.
    missingId: {
      id = R.id.almanac_new_guide_iv;
      ImageView almanacNewGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (almanacNewGuideIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new AlmanacGuideDialogBinding((LinearLayout) rootView, almanacNewGuideIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
