/*
 * Connects the almanac_yuyin_list_item layout to typed fields: inflate builds the view tree and
 * passes its root to bind, which finds six child views by ID and hands them, with the
 * RelativeLayout root, to the private constructor. A caller either inflates a new row or binds a
 * view that already exists, then reads the public fields and getRoot. Within this class the
 * lookups happen only once, so later reads of the fields cost nothing.
 */
package com.velviria.almanac.almanac.databinding;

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

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;

import oms.mmc.liba_login.widget.image.SmartImageView;

public final class AlmanacYuyinListItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartImageView almanacYuyinItemAvactar;

  @NonNull
  public final TextView almanacYuyinItemDate;

  @NonNull
  public final TextView almanacYuyinItemDesc;

  @NonNull
  public final TextView almanacYuyinItemListened;

  @NonNull
  public final TextView almanacYuyinItemPaise;

  @NonNull
  public final ImageView almanacYuyinItemPlay;

  /**
   * Private so every instance comes from bind, after all six views have been found non-null.
   */
  private AlmanacYuyinListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartImageView almanacYuyinItemAvactar, @NonNull TextView almanacYuyinItemDate,
      @NonNull TextView almanacYuyinItemDesc, @NonNull TextView almanacYuyinItemListened,
      @NonNull TextView almanacYuyinItemPaise, @NonNull ImageView almanacYuyinItemPlay) {
    this.rootView = rootView;
    this.almanacYuyinItemAvactar = almanacYuyinItemAvactar;
    this.almanacYuyinItemDate = almanacYuyinItemDate;
    this.almanacYuyinItemDesc = almanacYuyinItemDesc;
    this.almanacYuyinItemListened = almanacYuyinItemListened;
    this.almanacYuyinItemPaise = almanacYuyinItemPaise;
    this.almanacYuyinItemPlay = almanacYuyinItemPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacYuyinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root, so its layout_*
    // attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacYuyinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's kind; attaching
    // is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.almanac_yuyin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacYuyinListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // view not found; with date and play both absent, date is reported because the lookups run in
    // this order.
    missingId: {
      id = ViewIds.almanac_yuyin_item_avactar;
      SmartImageView almanacYuyinItemAvactar = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinItemAvactar == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_item_date;
      TextView almanacYuyinItemDate = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinItemDate == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_item_desc;
      TextView almanacYuyinItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinItemDesc == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_item_listened;
      TextView almanacYuyinItemListened = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinItemListened == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_item_paise;
      TextView almanacYuyinItemPaise = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinItemPaise == null) {
        break missingId;
      }

      id = ViewIds.almanac_yuyin_item_play;
      ImageView almanacYuyinItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (almanacYuyinItemPlay == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException.
      return new AlmanacYuyinListItemBinding((RelativeLayout) rootView, almanacYuyinItemAvactar,
          almanacYuyinItemDate, almanacYuyinItemDesc, almanacYuyinItemListened, almanacYuyinItemPaise,
          almanacYuyinItemPlay);
    }
    // getResourceName turns the numeric ID into its full resource name so the message points to
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
