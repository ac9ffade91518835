/*
 * View binding for almanac_new_guide_bottom_layout whose LinearLayout root is also exposed as
 * almanacGuideBottom, alongside an ImageView child. inflate creates the view without attaching it,
 * adds it to the parent on request and passes it to bind. bind looks up only the image view and
 * throws NullPointerException with its resource name if that view is absent.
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

public final class AlmanacNewGuideBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout almanacGuideBottom;

  @NonNull
  public final ImageView almanacGuideBottomIv;

  private AlmanacNewGuideBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout almanacGuideBottom, @NonNull ImageView almanacGuideBottomIv) {
    this.rootView = rootView;
    // When built through bind, this and rootView are the same object.
    this.almanacGuideBottom = almanacGuideBottom;
    this.almanacGuideBottomIv = almanacGuideBottomIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacNewGuideBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacNewGuideBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation so bind receives the root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.almanac_new_guide_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacNewGuideBottomLayoutBinding bind(@NonNull View rootView) {
    // The root view itself serves as almanacGuideBottom
    int id;
    missingId: {
      // This needs no lookup and so cannot trigger the throw, but a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout almanacGuideBottom = (LinearLayout) rootView;

      // This is the only lookup, so any missing-view error always names this id.
      id = R.ViewIds.almanac_guide_bottom_iv;
      ImageView almanacGuideBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (almanacGuideBottomIv == null) {
        break missingId;
      }

      return new AlmanacNewGuideBottomLayoutBinding((LinearLayout) rootView, almanacGuideBottom,
          almanacGuideBottomIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
