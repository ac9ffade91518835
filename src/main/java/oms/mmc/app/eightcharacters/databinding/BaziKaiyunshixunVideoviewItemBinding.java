/*
 * Gives typed access to a video list item whose root is a RelativeLayout, exposing a foreground
 * FrameLayout, two ImageViews, a title TextView and a LinearLayout. inflate creates the tree and
 * defers to bind. bind checks all five ids before the constructor runs, so an instance either has
 * every view or is never created.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziKaiyunshixunVideoviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout itemForegroundLayout;

  @NonNull
  public final ImageView itemIspayImg;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final ImageView itemTypeImg;

  @NonNull
  public final LinearLayout itemXianshiFreeLayout;

  private BaziKaiyunshixunVideoviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout itemForegroundLayout, @NonNull ImageView itemIspayImg,
      @NonNull TextView itemTitleTv, @NonNull ImageView itemTypeImg,
      @NonNull LinearLayout itemXianshiFreeLayout) {
    this.rootView = rootView;
    this.itemForegroundLayout = itemForegroundLayout;
    this.itemIspayImg = itemIspayImg;
    this.itemTitleTv = itemTitleTv;
    this.itemTypeImg = itemTypeImg;
    this.itemXianshiFreeLayout = itemXianshiFreeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziKaiyunshixunVideoviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziKaiyunshixunVideoviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the item root that bind expects.
    // When attachToParent is true, the root is added to parent afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bazi_kaiyunshixun_videoview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziKaiyunshixunVideoviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared throw site for five checks. Each null breaks out with id
    // still naming the failed lookup, and the single handler after the block reports it.
    missingId: {
      id = R.id.item_foreground_layout;
      FrameLayout itemForegroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemForegroundLayout == null) {
        break missingId;
      }

      id = R.id.item_ispay_img;
      ImageView itemIspayImg = ViewBindings.findChildViewById(rootView, id);
      if (itemIspayImg == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.item_type_img;
      ImageView itemTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeImg == null) {
        break missingId;
      }

      id = R.id.item_xianshi_free_layout;
      LinearLayout itemXianshiFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemXianshiFreeLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException at this cast, which runs
      // only after all five lookups have succeeded.
      return new BaziKaiyunshixunVideoviewItemBinding((RelativeLayout) rootView,
          itemForegroundLayout, itemIspayImg, itemTitleTv, itemTypeImg, itemXianshiFreeLayout);
    }
    // Reached only by a break. For example, a layout that lacks item_type_img but has the three
    // earlier views produces a message naming item_type_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
