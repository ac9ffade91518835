/*
 * Holds the three TextViews of the fragment_order_item layout, whose root is a LinearLayout.
 * inflate builds the tree from resources and passes its root to bind; bind may also wrap a tree
 * the caller already has. bind looks up each TextView by id and constructs the holder only when
 * all three exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class FragmentOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderServiceDate;

  @NonNull
  public final TextView orderServiceSn;

  @NonNull
  public final TextView orderServiceTitle;

  private FragmentOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderServiceDate, @NonNull TextView orderServiceSn,
      @NonNull TextView orderServiceTitle) {
    this.rootView = rootView;
    this.orderServiceDate = orderServiceDate;
    this.orderServiceSn = orderServiceSn;
    this.orderServiceTitle = orderServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the root itself; when attachToParent is true, the
    // root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order, order_service_date, then order_service_sn, then order_service_title,
    // decides which id is reported when more than one is missing: only the first gap is named.
    missingId: {
      id = R.Id.order_service_date;
      TextView orderServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (orderServiceDate == null) {
        break missingId;
      }

      id = R.Id.order_service_sn;
      TextView orderServiceSn = ViewBindings.findChildViewById(rootView, id);
      if (orderServiceSn == null) {
        break missingId;
      }

      id = R.Id.order_service_title;
      TextView orderServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderServiceTitle == null) {
        break missingId;
      }

      // Every field is non-null at this point because each lookup above breaks out on null.
      return new FragmentOrderItemBinding((LinearLayout) rootView, orderServiceDate, orderServiceSn,
          orderServiceTitle);
    }
    // id holds the id whose lookup returned null; its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
