/*
 * Wraps a small layout with one question text view on a ConstraintLayout root. With a single child
 * there is no labeled block: bind checks the one lookup directly. It then either throws with the
 * id's resource name or builds the binding.
 */
package oms.mmc.almanac.gm.garratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.almanac.gm.garratix.R;

/**
 * Binds R.layout.garratix_item_tips_text, whose only required child is tvQuestion.
 */
public final class GarratixItemTipsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  private GarratixItemTipsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixItemTipsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixItemTipsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.garratix_item_tips_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixItemTipsTextBinding bind(@NonNull View rootView) {
    int id = R.id.tvQuestion;
    TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
    // A null here means no view with id tvQuestion exists below the root; the exception names it
    // by resource name.
    if (tvQuestion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs a ConstraintLayout root, or it throws ClassCastException.
    return new GarratixItemTipsTextBinding((ConstraintLayout) rootView, tvQuestion);
  }
}
