/*
 * Binds the almanac_wuxing_audio_item layout, a ConstraintLayout holding an animated image view
 * and two texts for a name and a listener count. Both inflate overloads end in bind, which finds
 * the three children by id in order and throws with the resource name of the first missing id.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.SvgaFixImageView;

public final class AlmanacWuxingAudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SvgaFixImageView ivGif;

  @NonNull
  public final TextView tvFmName;

  @NonNull
  public final TextView tvListenerNum;

  private AlmanacWuxingAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvgaFixImageView ivGif, @NonNull TextView tvFmName,
      @NonNull TextView tvListenerNum) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.tvFmName = tvFmName;
    this.tvListenerNum = tvListenerNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacWuxingAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacWuxingAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps one path for both cases; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.almanac_wuxing_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacWuxingAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it on the missing child. If ivGif is found
    // but tvFmName is not, tvListenerNum is never looked up and the message names tvFmName.
    missingId:
    {
      id = R.ViewIds.ivGif;
      SvgaFixImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.ViewIds.tvFmName;
      TextView tvFmName = ViewBindings.findChildViewById(rootView, id);
      if (tvFmName == null) {
        break missingId;
      }

      id = R.ViewIds.tvListenerNum;
      TextView tvListenerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvListenerNum == null) {
        break missingId;
      }

      // The root is cast rather than searched; if it is not a ConstraintLayout this throws
      // ClassCastException.
      return new AlmanacWuxingAudioItemBinding((ConstraintLayout) rootView, ivGif, tvFmName,
          tvListenerNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
