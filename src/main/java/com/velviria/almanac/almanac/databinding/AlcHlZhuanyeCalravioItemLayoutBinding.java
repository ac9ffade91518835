/*
 * Gives typed access to the children of one calravio item. bind looks them up in field order
 * (content, img, more, title) and builds the binding only when all of them exist. Both inflate
 * overloads just create the tree and delegate to bind.
 */
package com.velviria.almanac.almanac.databinding;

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

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;

/**
 * Binding for layout alc_hl_zhuanye_calravio_item_layout, with a LinearLayout root and four required
 * children.
 */
public final class AlcHlZhuanyeCalravioItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcHlZhuanyeCalravioContent;

  @NonNull
  public final ImageView alcHlZhuanyeCalravioImg;

  @NonNull
  public final TextView alcHlZhuanyeCalravioMore;

  @NonNull
  public final TextView alcHlZhuanyeCalravioTitle;

  /**
   * Private, so instances come only from bind, and each field is assigned exactly once here.
   */
  private AlcHlZhuanyeCalravioItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcHlZhuanyeCalravioContent, @NonNull ImageView alcHlZhuanyeCalravioImg,
      @NonNull TextView alcHlZhuanyeCalravioMore, @NonNull TextView alcHlZhuanyeCalravioTitle) {
    this.rootView = rootView;
    this.alcHlZhuanyeCalravioContent = alcHlZhuanyeCalravioContent;
    this.alcHlZhuanyeCalravioImg = alcHlZhuanyeCalravioImg;
    this.alcHlZhuanyeCalravioMore = alcHlZhuanyeCalravioMore;
    this.alcHlZhuanyeCalravioTitle = alcHlZhuanyeCalravioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHlZhuanyeCalravioItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false: nothing is
    // attached and no parent LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHlZhuanyeCalravioItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind expects; attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.alc_hl_zhuanye_calravio_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHlZhuanyeCalravioItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if title is the only absent view, the three earlier lookups succeed and the block
    // exits with id = ViewIds.alc_hl_zhuanye_calravio_title.
    missingId: {
      id = ViewIds.alc_hl_zhuanye_calravio_content;
      TextView alcHlZhuanyeCalravioContent = ViewBindings.findChildViewById(rootView, id);
      if (alcHlZhuanyeCalravioContent == null) {
        break missingId;
      }

      id = ViewIds.alc_hl_zhuanye_calravio_img;
      ImageView alcHlZhuanyeCalravioImg = ViewBindings.findChildViewById(rootView, id);
      if (alcHlZhuanyeCalravioImg == null) {
        break missingId;
      }

      id = ViewIds.alc_hl_zhuanye_calravio_more;
      TextView alcHlZhuanyeCalravioMore = ViewBindings.findChildViewById(rootView, id);
      if (alcHlZhuanyeCalravioMore == null) {
        break missingId;
      }

      id = ViewIds.alc_hl_zhuanye_calravio_title;
      TextView alcHlZhuanyeCalravioTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcHlZhuanyeCalravioTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes, so a root of the wrong type shows up as
      // ClassCastException, not as a missing-view error.
      return new AlcHlZhuanyeCalravioItemLayoutBinding((LinearLayout) rootView,
          alcHlZhuanyeCalravioContent, alcHlZhuanyeCalravioImg, alcHlZhuanyeCalravioMore,
          alcHlZhuanyeCalravioTitle);
    }
    // Builds the message from the id left behind by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
