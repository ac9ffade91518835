/*
 * Binds the grid item layout's root and its four child views to typed fields. Either inflate
 * overload inflates the layout and hands the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up the children by id in a fixed order and either returns a
 * binding with every field set or throws on the first child it cannot find.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcGridviewZeriCategoryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alcZeriCategoryItemImg;

  @NonNull
  public final TextView alcZeriCategoryItemTv;

  @NonNull
  public final LinearLayout alcZeriCategoryItemView;

  @NonNull
  public final ImageView alcZeriCategoryItemZhuanImg;

  private AlcGridviewZeriCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alcZeriCategoryItemImg, @NonNull TextView alcZeriCategoryItemTv,
      @NonNull LinearLayout alcZeriCategoryItemView,
      @NonNull ImageView alcZeriCategoryItemZhuanImg) {
    this.rootView = rootView;
    this.alcZeriCategoryItemImg = alcZeriCategoryItemImg;
    this.alcZeriCategoryItemTv = alcZeriCategoryItemTv;
    this.alcZeriCategoryItemView = alcZeriCategoryItemView;
    this.alcZeriCategoryItemZhuanImg = alcZeriCategoryItemZhuanImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcGridviewZeriCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcGridviewZeriCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for root from it. Attaching is
    // left to the addView below, and when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.alc_gridview_zeri_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcGridviewZeriCategoryItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each failed lookup runs break missingId, which skips the return and falls through to the
    // throw. For example, if only the text view is absent, id last holds
    // R.id.alc_zeri_category_item_tv, the message names that entry, and the two later ids are
    // never looked up.
    missingId: {
      id = R.id.alc_zeri_category_item_img;
      ImageView alcZeriCategoryItemImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alcZeriCategoryItemImg == null) {
        break missingId;
      }

      id = R.id.alc_zeri_category_item_tv;
      TextView alcZeriCategoryItemTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alcZeriCategoryItemTv == null) {
        break missingId;
      }

      id = R.id.alc_zeri_category_item_view;
      LinearLayout alcZeriCategoryItemView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alcZeriCategoryItemView == null) {
        break missingId;
      }

      id = R.id.alc_zeri_category_item_zhuan_img;
      ImageView alcZeriCategoryItemZhuanImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alcZeriCategoryItemZhuanImg == null) {
        break missingId;
      }

      return new AlcGridviewZeriCategoryItemBinding((RelativeLayout) rootView,
          alcZeriCategoryItemImg, alcZeriCategoryItemTv, alcZeriCategoryItemView,
          alcZeriCategoryItemZhuanImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
