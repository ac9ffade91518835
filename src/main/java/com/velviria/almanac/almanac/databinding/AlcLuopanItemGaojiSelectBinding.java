/*
 * Gives typed access to the alc_luopan_item_gaoji_select view tree: a ConstraintLayout root with
 * an ImageView and a TextView. inflate creates the tree and delegates to bind. bind resolves both
 * children by id and builds the instance only if both are present, otherwise it throws with the
 * missing id's name.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcLuopanItemGaojiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLuoPan;

  @NonNull
  public final TextView tvName;

  private AlcLuopanItemGaojiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLuoPan, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLuoPan = ivLuoPan;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLuopanItemGaojiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLuopanItemGaojiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root and not parent. parent,
    // when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.alc_luopan_item_gaoji_select, parent, false);
    if (attachToParent) {
      // parent must not be null here, since attachToParent true dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLuopanItemGaojiSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // ivLuoPan is looked up first. If both views are missing, the reported id is ivLuoPan's.
      id = R.id.ivLuoPan;
      ImageView ivLuoPan = ViewBindings.findChildViewById(rootView, id);
      if (ivLuoPan == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new AlcLuopanItemGaojiSelectBinding((ConstraintLayout) rootView, ivLuoPan, tvName);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
