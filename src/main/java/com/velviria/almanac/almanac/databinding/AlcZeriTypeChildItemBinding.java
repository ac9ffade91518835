/*
 * Binds a FrameLayout list child made of an ImageView tag and a TextView label, exposing both as
 * non-null fields. inflate builds the view tree from the child item layout and passes the root to
 * bind; bind looks up the image before the text and throws on the first one missing, so every
 * binding it returns holds both views.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcZeriTypeChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alcZeriItemChildTag;

  @NonNull
  public final TextView alcZeriItemChildText;

  private AlcZeriTypeChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView alcZeriItemChildTag, @NonNull TextView alcZeriItemChildText) {
    this.rootView = rootView;
    this.alcZeriItemChildTag = alcZeriItemChildTag;
    this.alcZeriItemChildText = alcZeriItemChildText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriTypeChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcZeriTypeChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to the parent afterwards only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_zeri_type_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriTypeChildItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after the block can report which child was absent.
    missingId: {
      id = R.id.alc_zeri_item_child_tag;
      ImageView alcZeriItemChildTag = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriItemChildTag == null) {
        break missingId;
      }

      id = R.id.alc_zeri_item_child_text;
      TextView alcZeriItemChildText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriItemChildText == null) {
        break missingId;
      }

      // Assumes the layout's root is a FrameLayout; a different root throws ClassCastException
      // here.
      return new AlcZeriTypeChildItemBinding((FrameLayout) rootView, alcZeriItemChildTag,
          alcZeriItemChildText);
    }
    // If the tag image is missing, id still holds the tag id, so the message names
    // alc_zeri_item_child_tag rather than the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
