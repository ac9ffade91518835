/*
 * Binds activity_order_record, whose FrameLayout root holds an empty-state LinearLayout and a
 * RecyclerView, and exposes both as fields. inflate creates the tree and delegates to bind. bind
 * finds the two children by id and then either builds the binding or throws an exception naming
 * the absent view.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class ActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout jiehuoNoOrderLayout;

  @NonNull
  public final RecyclerView ziweiJiehuoOrderList;

  private ActivityOrderRecordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout jiehuoNoOrderLayout, @NonNull RecyclerView ziweiJiehuoOrderList) {
    this.rootView = rootView;
    this.jiehuoNoOrderLayout = jiehuoNoOrderLayout;
    this.ziweiJiehuoOrderList = ziweiJiehuoOrderList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here and adding happens below, so a true
    // attachToParent with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The empty-state layout is checked first, so if both views are missing the error names
      // jiehuo_no_order_layout.
      id = R.Id.jiehuo_no_order_layout;
      LinearLayout jiehuoNoOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiehuoNoOrderLayout == null) {
        break missingId;
      }

      id = R.Id.ziwei_jiehuo_order_list;
      RecyclerView ziweiJiehuoOrderList = ViewBindings.findChildViewById(rootView, id);
      if (ziweiJiehuoOrderList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type ends in
      // ClassCastException.
      return new ActivityOrderRecordBinding((FrameLayout) rootView, jiehuoNoOrderLayout,
          ziweiJiehuoOrderList);
    }
    // Only reached via break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
