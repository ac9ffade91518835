/*
 * Binds one child row of the audio card: a ConstraintLayout root with seven required views,
 * including a SvgaFixImageView. bind resolves each view by id in declaration order. It either
 * returns a fully populated instance or throws, naming the first id it could not find. As a
 * result, no field is null after construction.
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
import com.velviria.almanac.base.view.SvgaFixImageView;

public final class AlmanacItemCardAudioChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SvgaFixImageView ivPlayer;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AlmanacItemCardAudioChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPlay, @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar,
      @NonNull SvgaFixImageView ivPlayer, @NonNull TextView tvAudioName,
      @NonNull TextView tvAuthorName, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivPlayer = ivPlayer;
    this.tvAudioName = tvAudioName;
    this.tvAuthorName = tvAuthorName;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardAudioChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardAudioChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the view is added afterwards, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.almanac_item_card_audio_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardAudioChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, so these views need not be direct children of
      // it.
      id = R.id.btnPlay;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      // The lookup is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment rather than returning null.
      SvgaFixImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new AlmanacItemCardAudioChildBinding((ConstraintLayout) rootView, btnPlay, ivArrow,
          ivAvatar, ivPlayer, tvAudioName, tvAuthorName, tvLabel);
    }
    // Reached only through break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
