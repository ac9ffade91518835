/*
 * Typed holder for the alc_life_dialog layout: a LinearLayout root with a description TextView, an
 * ImageView and a title TextView exposed as final fields. inflate creates the view tree and hands
 * it to bind. bind resolves the three children by id and only then constructs the holder, so every
 * field is non-null once an instance exists.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcLifeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcLifeDialogDescTv;

  @NonNull
  public final ImageView alcLifeDialogImg;

  @NonNull
  public final TextView alcLifeDialogTitleTv;

  private AlcLifeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcLifeDialogDescTv, @NonNull ImageView alcLifeDialogImg,
      @NonNull TextView alcLifeDialogTitleTv) {
    this.rootView = rootView;
    this.alcLifeDialogDescTv = alcLifeDialogDescTv;
    this.alcLifeDialogImg = alcLifeDialogImg;
    this.alcLifeDialogTitleTv = alcLifeDialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcLifeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcLifeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching is controlled by attachToParent alone, and that flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_life_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcLifeDialogBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the first child that was
    // not found.
    int id;
    // Lookups run in the order description, image, title, and the first null leaves the block
    // without reaching the constructor.
    missingId: {
      id = R.id.alcLifeDialogDescTv;
      TextView alcLifeDialogDescTv = ViewBindings.findChildViewById(rootView, id);
      if (alcLifeDialogDescTv == null) {
        break missingId;
      }

      id = R.id.alcLifeDialogImg;
      ImageView alcLifeDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (alcLifeDialogImg == null) {
        break missingId;
      }

      id = R.id.alcLifeDialogTitleTv;
      TextView alcLifeDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alcLifeDialogTitleTv == null) {
        break missingId;
      }

      return new AlcLifeDialogBinding((LinearLayout) rootView, alcLifeDialogDescTv,
          alcLifeDialogImg, alcLifeDialogTitleTv);
    }
    // Reached only after a break. For example, a layout lacking the title view yields an exception
    // whose message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
