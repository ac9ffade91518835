/*
 * Wraps the moon-phase dialog layout, giving typed access to its LinearLayout root, a verse text,
 * a ResizableImageView, a description text and a RecyclerView. Both inflate methods hand the new
 * tree to bind. bind resolves the four children by ID in declaration order and builds the binding
 * only when all are present.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.ResizableImageView;

public final class AlcDialogWeatherMoonFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcMoonVerseTv;

  /**
   * Typed as the app's ResizableImageView, so the view with this ID must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ResizableImageView moodImg;

  @NonNull
  public final TextView moonDescTv;

  /**
   * Only the view reference is held; setting an adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView moonNameListRv;

  private AlcDialogWeatherMoonFaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcMoonVerseTv, @NonNull ResizableImageView moodImg,
      @NonNull TextView moonDescTv, @NonNull RecyclerView moonNameListRv) {
    this.rootView = rootView;
    this.alcMoonVerseTv = alcMoonVerseTv;
    this.moodImg = moodImg;
    this.moonDescTv = moonDescTv;
    this.moonNameListRv = moonNameListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogWeatherMoonFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogWeatherMoonFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_dialog_weather_moon_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogWeatherMoonFaceBinding bind(@NonNull View rootView) {
    int id;
    // The order is verse, image, description, list; a missing image, for example, stops the search
    // there and the message names moodImg.
    missingId: {
      id = R.id.alcMoonVerseTv;
      TextView alcMoonVerseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alcMoonVerseTv == null) {
        break missingId;
      }

      id = R.id.moodImg;
      ResizableImageView moodImg = (ResizableImageView) ViewBindings.findChildViewById(rootView, id);
      if (moodImg == null) {
        break missingId;
      }

      id = R.id.moonDescTv;
      TextView moonDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moonDescTv == null) {
        break missingId;
      }

      id = R.id.moonNameListRv;
      RecyclerView moonNameListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (moonNameListRv == null) {
        break missingId;
      }

      // The root cast happens last, after every child is found.
      return new AlcDialogWeatherMoonFaceBinding((LinearLayout) rootView, alcMoonVerseTv, moodImg,
          moonDescTv, moonNameListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
