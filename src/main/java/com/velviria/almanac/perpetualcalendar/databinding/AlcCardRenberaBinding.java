/*
 * Wraps the card's inflated view tree, exposing its root LinearLayout and four required children
 * as final fields. inflate builds the tree from the layout resource and hands the root to bind,
 * and bind can also be called on a tree the caller already holds. Only bind calls the private
 * constructor, and it does so after every lookup succeeds, so a returned binding never holds a
 * null view. A missing child instead throws a NullPointerException naming its resource.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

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

import com.velviria.almanac.perpetualcalendar.R;

/**
 * Binds the alc_card_renbera layout, whose root must be a LinearLayout holding the add image,
 * content layout, no-text label and title label.
 */
public final class AlcCardRenberaBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alcCardRenberaAdd;

  @NonNull
  public final LinearLayout alcCardRenberaContentLl;

  @NonNull
  public final TextView alcCardRenberaNoText;

  @NonNull
  public final TextView alcCardRenberaTitleText;

  private AlcCardRenberaBinding(@NonNull LinearLayout rootView, @NonNull ImageView alcCardRenberaAdd,
      @NonNull LinearLayout alcCardRenberaContentLl, @NonNull TextView alcCardRenberaNoText,
      @NonNull TextView alcCardRenberaTitleText) {
    this.rootView = rootView;
    this.alcCardRenberaAdd = alcCardRenberaAdd;
    this.alcCardRenberaContentLl = alcCardRenberaContentLl;
    this.alcCardRenberaNoText = alcCardRenberaNoText;
    this.alcCardRenberaTitleText = alcCardRenberaTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcCardRenberaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no parent-derived layout parameters
    // and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcCardRenberaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card's own root rather than the parent,
    // which is what bind needs to cast; here parent only supplies layout parameters. The add
    // happens afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_card_renbera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcCardRenberaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.ViewIds.alc_card_renbera_add;
      ImageView alcCardRenberaAdd = ViewBindings.findChildViewById(rootView, id);
      if (alcCardRenberaAdd == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_renbera_content_ll;
      LinearLayout alcCardRenberaContentLl = ViewBindings.findChildViewById(rootView, id);
      if (alcCardRenberaContentLl == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_renbera_no_text;
      TextView alcCardRenberaNoText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardRenberaNoText == null) {
        break missingId;
      }

      id = R.ViewIds.alc_card_renbera_title_text;
      TextView alcCardRenberaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alcCardRenberaTitleText == null) {
        break missingId;
      }

      return new AlcCardRenberaBinding((LinearLayout) rootView, alcCardRenberaAdd,
          alcCardRenberaContentLl, alcCardRenberaNoText, alcCardRenberaTitleText);
    }
    // id still holds the failed lookup. For example, if the content layout is missing, the add
    // image was found and the message names alc_card_renbera_content_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
