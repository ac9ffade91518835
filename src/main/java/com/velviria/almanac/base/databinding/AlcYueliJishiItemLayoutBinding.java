/*
 * Wraps one inflated row layout and gives typed access to its root LinearLayout, one plain View
 * and two TextViews. An instance comes either from inflate, which builds the layout and passes the
 * new view to bind, or from bind with a view that already exists. bind resolves every child before
 * building the object, so a finished binding never holds a null field.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcYueliJishiItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View alcYueliItemContentLine;

  @NonNull
  public final LinearLayout alcYueliItemContentLl;

  @NonNull
  public final TextView alcYueliItemTimeText;

  @NonNull
  public final TextView alcYueliItemTitleText;

  private AlcYueliJishiItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View alcYueliItemContentLine, @NonNull LinearLayout alcYueliItemContentLl,
      @NonNull TextView alcYueliItemTimeText, @NonNull TextView alcYueliItemTitleText) {
    this.rootView = rootView;
    this.alcYueliItemContentLine = alcYueliItemContentLine;
    // This field and rootView point at one view, since bind takes the content layout by casting
    // the root instead of searching for it.
    this.alcYueliItemContentLl = alcYueliItemContentLl;
    this.alcYueliItemTimeText = alcYueliItemTimeText;
    this.alcYueliItemTitleText = alcYueliItemTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcYueliJishiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcYueliJishiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated row, because LayoutInflater returns the parent
    // itself when asked to attach. The parent still supplies layout params, and attaching happens
    // just below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.alc_yueli_jishi_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcYueliJishiItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing child in this
    // order.
    missingId: {
      id = R.id.alc_yueli_item_content_line;
      View alcYueliItemContentLine = ViewBindings.findChildViewById(rootView, id);
      if (alcYueliItemContentLine == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so a field whose id sits on the root is
      // taken by cast; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout alcYueliItemContentLl = (LinearLayout) rootView;

      id = R.id.alc_yueli_item_time_text;
      TextView alcYueliItemTimeText = ViewBindings.findChildViewById(rootView, id);
      if (alcYueliItemTimeText == null) {
        break missingId;
      }

      id = R.id.alc_yueli_item_title_text;
      TextView alcYueliItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alcYueliItemTitleText == null) {
        break missingId;
      }

      return new AlcYueliJishiItemLayoutBinding((LinearLayout) rootView, alcYueliItemContentLine,
          alcYueliItemContentLl, alcYueliItemTimeText, alcYueliItemTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
