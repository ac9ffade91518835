/*
 * View binding for almanac_mingli_audio_item that finds an SvgaFixImageView and two text views
 * under a LinearLayout root and keeps them in final fields. inflate creates the layout unattached,
 * optionally adds it to the parent and hands the root to bind. bind looks up the three children in
 * order and either builds the binding or throws NullPointerException with the first missing id's
 * resource name.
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
import com.velviria.almanac.base.view.SvgaFixImageView;

public final class AlmanacMingliAudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaFixImageView ivGif;

  @NonNull
  public final TextView tvFmName;

  @NonNull
  public final TextView tvListenerNum;

  private AlmanacMingliAudioItemBinding(@NonNull LinearLayout rootView,
      @NonNull SvgaFixImageView ivGif, @NonNull TextView tvFmName, @NonNull TextView tvListenerNum) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.tvFmName = tvFmName;
    this.tvListenerNum = tvListenerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacMingliAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacMingliAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.almanac_mingli_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacMingliAudioItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing
    int id;
    // A null lookup jumps past the return to the throw, so a binding is only built when all three
    // views exist.
    missingId: {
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

      // The cast expects a LinearLayout root; any other type throws ClassCastException here.
      return new AlmanacMingliAudioItemBinding((LinearLayout) rootView, ivGif, tvFmName,
          tvListenerNum);
    }
    // The id left in id names the first missing view, which getResourceName converts for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
