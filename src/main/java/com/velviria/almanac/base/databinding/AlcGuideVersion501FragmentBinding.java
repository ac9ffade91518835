/*
 * Binds the guide fragment layout's root to its two text views and one image view. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the cancel view, the
 * create view and the image view in that order, and returns only when all three exist, throwing
 * otherwise.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcGuideVersion501FragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideBtnV501Cancel;

  @NonNull
  public final TextView guideBtnV501Create;

  @NonNull
  public final ImageView guideImageview;

  private AlcGuideVersion501FragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guideBtnV501Cancel, @NonNull TextView guideBtnV501Create,
      @NonNull ImageView guideImageview) {
    this.rootView = rootView;
    this.guideBtnV501Cancel = guideBtnV501Cancel;
    this.guideBtnV501Create = guideBtnV501Create;
    this.guideImageview = guideImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcGuideVersion501FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcGuideVersion501FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so parent only supplies layout params. A true
    // attachToParent then adds the view by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_guide_version_501_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcGuideVersion501FragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A null lookup breaks out of this block past the return. If both text views exist but the
    // image view does not, id is left at R.id.guide_imageview and that is the name reported.
    missingId: {
      id = R.id.guide_btn_v501_cancel;
      TextView guideBtnV501Cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideBtnV501Cancel == null) {
        break missingId;
      }

      id = R.id.guide_btn_v501_create;
      TextView guideBtnV501Create = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideBtnV501Create == null) {
        break missingId;
      }

      id = R.id.guide_imageview;
      ImageView guideImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImageview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new AlcGuideVersion501FragmentBinding((RelativeLayout) rootView, guideBtnV501Cancel,
          guideBtnV501Create, guideImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
