/*
 * Binds the activity_my_luck_pic layout to typed fields. inflate builds the view tree, and bind
 * then finds the EmptyAndLoadView and RecyclerView children by id and stores them with the
 * LinearLayout root. Callers can inflate through this class or pass an already inflated root to
 * bind. Both paths end in bind, so a layout lacking either child fails with a NullPointerException
 * naming the first missing id.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.widget.EmptyAndLoadView;

public final class ActivityMyLuckPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyAndLoadView vEmptyTip;

  @NonNull
  public final RecyclerView vRvNyLuckPicList;

  private ActivityMyLuckPicBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyAndLoadView vEmptyTip, @NonNull RecyclerView vRvNyLuckPicList) {
    this.rootView = rootView;
    this.vEmptyTip = vEmptyTip;
    this.vRvNyLuckPicList = vRvNyLuckPicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLuckPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLuckPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_luck_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLuckPicBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so when a lookup returns null and the block is left, id
    // still holds the id that failed. For example, a missing vRvNyLuckPicList reports that id, not
    // vEmptyTip.
    missingId: {
      id = R.id.vEmptyTip;
      EmptyAndLoadView vEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyTip == null) {
        break missingId;
      }

      id = R.id.vRvNyLuckPicList;
      RecyclerView vRvNyLuckPicList = ViewBindings.findChildViewById(rootView, id);
      if (vRvNyLuckPicList == null) {
        break missingId;
      }

      return new ActivityMyLuckPicBinding((LinearLayout) rootView, vEmptyTip, vRvNyLuckPicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
