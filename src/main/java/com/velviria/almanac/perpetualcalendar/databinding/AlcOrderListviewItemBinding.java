/*
 * Binds an order list row, a LinearLayout root with a purchase time text, an icon, a service name
 * text and an order id text. Both inflate overloads go through bind, which finds the four children
 * in a fixed order and throws naming the first absent one. A returned binding therefore has all
 * four fields set, and getRoot returns the row itself.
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

public final class AlcOrderListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcOrderItemBuytime;

  @NonNull
  public final ImageView alcOrderItemIcon;

  @NonNull
  public final TextView alcOrderItemServiceName;

  @NonNull
  public final TextView lingjiOrderItemOrderid;

  private AlcOrderListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcOrderItemBuytime, @NonNull ImageView alcOrderItemIcon,
      @NonNull TextView alcOrderItemServiceName, @NonNull TextView lingjiOrderItemOrderid) {
    this.rootView = rootView;
    this.alcOrderItemBuytime = alcOrderItemBuytime;
    this.alcOrderItemIcon = alcOrderItemIcon;
    this.alcOrderItemServiceName = alcOrderItemServiceName;
    this.lingjiOrderItemOrderid = lingjiOrderItemOrderid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcOrderListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcOrderListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the row's layout params here; the row is added to it below only
    // when attachToParent is true, so it is never attached twice.
    View root = inflater.inflate(R.layout.alc_order_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcOrderListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Purchase time is looked up first, so if it and the icon were both missing the exception
      // would report only the purchase time id.
      id = R.ViewIds.alc_order_item_buytime;
      TextView alcOrderItemBuytime = ViewBindings.findChildViewById(rootView, id);
      if (alcOrderItemBuytime == null) {
        break missingId;
      }

      id = R.ViewIds.alc_order_item_icon;
      ImageView alcOrderItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (alcOrderItemIcon == null) {
        break missingId;
      }

      id = R.ViewIds.alc_order_item_service_name;
      TextView alcOrderItemServiceName = ViewBindings.findChildViewById(rootView, id);
      if (alcOrderItemServiceName == null) {
        break missingId;
      }

      // Reached only after the first three lookups succeeded; a miss here still leaves id set to
      // this order id entry for the message below.
      id = R.ViewIds.lingji_order_item_orderid;
      TextView lingjiOrderItemOrderid = ViewBindings.findChildViewById(rootView, id);
      if (lingjiOrderItemOrderid == null) {
        break missingId;
      }

      // Runs only with all four views found; the cast throws ClassCastException if the row's root
      // is not a LinearLayout.
      return new AlcOrderListviewItemBinding((LinearLayout) rootView, alcOrderItemBuytime,
          alcOrderItemIcon, alcOrderItemServiceName, lingjiOrderItemOrderid);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
