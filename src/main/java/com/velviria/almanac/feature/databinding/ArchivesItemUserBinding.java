/*
 * Wraps the views of a user list item layout, ten child views under a ConstraintLayout root
 * including a nested ConstraintLayout, in a holder with typed public fields. inflate builds the
 * hierarchy unattached and passes it to bind, which finds each child once by ID in declaration
 * order and either returns the holder or throws an exception naming the first missing view. It
 * holds the same nine views as ArchivesBinderUserBinding plus the clBuy container, but finds them
 * by lookup and has no bindable data.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.feature.R;

public final class ArchivesItemUserBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as the row's root container so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMenus;

  /**
   * A nested container found by its own ID like the leaf views; this holder does not expose the
   * views inside it.
   */
  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvBirthdayNext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayServices;

  @NonNull
  public final TextView tvSimple;

  /**
   * Private so that instances come only from bind, after all ten lookups have succeeded.
   */
  private ArchivesItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMenus,
      @NonNull ConstraintLayout clBuy, @NonNull AppCompatImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull ImageView ivSex, @NonNull TextView tvBirthday,
      @NonNull AppCompatTextView tvBirthdayNext, @NonNull TextView tvName,
      @NonNull TextView tvPayServices, @NonNull TextView tvSimple) {
    this.rootView = rootView;
    this.btnMenus = btnMenus;
    this.clBuy = clBuy;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivSex = ivSex;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayNext = tvBirthdayNext;
    this.tvName = tvName;
    this.tvPayServices = tvPayServices;
    this.tvSimple = tvSimple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivesItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the row and apply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivesItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the item root; attaching happens separately
    // just below.
    View root = inflater.inflate(R.layout.archives_item_user, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivesItemUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // id is set before each search, so an early break leaves the ID of the first view not found;
    // checks follow field order from btnMenus to tvSimple and stop at the first miss.
    missingId: {
      id = R.ViewIds.btnMenus;
      TextView btnMenus = ViewBindings.findChildViewById(rootView, id);
      if (btnMenus == null) {
        break missingId;
      }

      id = R.ViewIds.clBuy;
      ConstraintLayout clBuy = ViewBindings.findChildViewById(rootView, id);
      if (clBuy == null) {
        break missingId;
      }

      id = R.ViewIds.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.ViewIds.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.ViewIds.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.tvBirthdayNext;
      AppCompatTextView tvBirthdayNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayNext == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The field name tvPayServices differs from the resource ID tv_pay_services, so searching
      // the layout for the field name will not find this view.
      id = R.ViewIds.tv_pay_services;
      TextView tvPayServices = ViewBindings.findChildViewById(rootView, id);
      if (tvPayServices == null) {
        break missingId;
      }

      id = R.ViewIds.tvSimple;
      TextView tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException even
      // when every child was found.
      return new ArchivesItemUserBinding((ConstraintLayout) rootView, btnMenus, clBuy, ivAvatar,
          ivCheck, ivSex, tvBirthday, tvBirthdayNext, tvName, tvPayServices, tvSimple);
    }
    // The resource name makes the message readable, for example naming clBuy when only that
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
