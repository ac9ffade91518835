/*
 * Gives typed access to the alc_view_luck_picture view tree: a LinearLayout root with a
 * RecyclerView and a SuperTextView. The inflate overloads create the tree and pass its root to
 * bind. bind checks for both children by id and builds the instance only when both exist, so
 * neither public field is ever null.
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
import com.garnemex.textview.view.SuperTextView;

public final class AlcViewLuckPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vRvPicture;

  @NonNull
  public final SuperTextView vStvLoadTodayPic;

  private AlcViewLuckPictureBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView vRvPicture,
      @NonNull SuperTextView vStvLoadTodayPic) {
    this.rootView = rootView;
    this.vRvPicture = vRvPicture;
    this.vStvLoadTodayPic = vStvLoadTodayPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcViewLuckPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcViewLuckPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root rather than parent. parent, if
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.alc_view_luck_picture, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so callers must pass a parent in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcViewLuckPictureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The RecyclerView is looked up before the SuperTextView, so it is the one reported when
      // both are missing.
      id = R.id.vRvPicture;
      RecyclerView vRvPicture = ViewBindings.findChildViewById(rootView, id);
      if (vRvPicture == null) {
        break missingId;
      }

      id = R.id.vStvLoadTodayPic;
      SuperTextView vStvLoadTodayPic = ViewBindings.findChildViewById(rootView, id);
      if (vStvLoadTodayPic == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new AlcViewLuckPictureBinding((LinearLayout) rootView, vRvPicture, vStvLoadTodayPic);
    }
    // id names the lookup that failed. getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
