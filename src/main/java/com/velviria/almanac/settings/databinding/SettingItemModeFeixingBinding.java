/*
 * Holds typed references to an AppCompatTextView and two AppCompatImageViews from the
 * setting_item_mode_feixing layout, whose root is a ConstraintLayout. inflate builds the view tree
 * detached and adds it to the parent only on request. It then passes the root to bind, which looks
 * up btnButton, btnLock and ivImage in that order. bind throws a NullPointerException naming the
 * first ID it cannot find. The private constructor is reached only from bind, so every field is
 * non-null.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.settings.R;

public final class SettingItemModeFeixingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnButton;

  @NonNull
  public final AppCompatImageView btnLock;

  @NonNull
  public final AppCompatImageView ivImage;

  private SettingItemModeFeixingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnButton, @NonNull AppCompatImageView btnLock,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.btnButton = btnButton;
    this.btnLock = btnLock;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemModeFeixingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemModeFeixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params while the root itself is returned;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.setting_item_mode_feixing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemModeFeixingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, falls through to the throw.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the missing ID; if btnLock is
      // absent, btnButton has already been found and the message names btnLock.
      id = R.ViewIds.btnButton;
      AppCompatTextView btnButton = ViewBindings.findChildViewById(rootView, id);
      if (btnButton == null) {
        break missingId;
      }

      id = R.ViewIds.btnLock;
      AppCompatImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.ViewIds.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new SettingItemModeFeixingBinding((ConstraintLayout) rootView, btnButton, btnLock,
          ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
