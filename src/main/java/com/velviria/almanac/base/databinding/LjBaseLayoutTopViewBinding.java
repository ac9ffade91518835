/*
 * Binds the RelativeLayout root of the lj_base_layout_top_view layout to eleven child views: four
 * FrameLayouts, four ImageViews, two TextViews and one plain View. Both inflate overloads create
 * the layout and call bind, and bind resolves every child by ID before the constructor runs. All
 * eleven lookups must succeed, so a layout change that drops or renames any of these IDs makes
 * every bind call throw.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class LjBaseLayoutTopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout vBaseTopFlEndOne;

  @NonNull
  public final FrameLayout vBaseTopFlEndTwo;

  @NonNull
  public final FrameLayout vBaseTopFlParent;

  @NonNull
  public final FrameLayout vBaseTopFlStart;

  @NonNull
  public final ImageView vBaseTopIvBg;

  @NonNull
  public final ImageView vBaseTopIvEndOne;

  @NonNull
  public final ImageView vBaseTopIvEndTwo;

  @NonNull
  public final ImageView vBaseTopIvStart;

  @NonNull
  public final TextView vBaseTopTvEndOne;

  @NonNull
  public final TextView vBaseTopTvTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBaseTopViewStatus;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. Several parameters share a type, so the argument order in bind must match this list;
   * swapping two of them would still compile.
   */
  private LjBaseLayoutTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout vBaseTopFlEndOne, @NonNull FrameLayout vBaseTopFlEndTwo,
      @NonNull FrameLayout vBaseTopFlParent, @NonNull FrameLayout vBaseTopFlStart,
      @NonNull ImageView vBaseTopIvBg, @NonNull ImageView vBaseTopIvEndOne,
      @NonNull ImageView vBaseTopIvEndTwo, @NonNull ImageView vBaseTopIvStart,
      @NonNull TextView vBaseTopTvEndOne, @NonNull TextView vBaseTopTvTitle,
      @NonNull View vBaseTopViewStatus) {
    this.rootView = rootView;
    this.vBaseTopFlEndOne = vBaseTopFlEndOne;
    this.vBaseTopFlEndTwo = vBaseTopFlEndTwo;
    this.vBaseTopFlParent = vBaseTopFlParent;
    this.vBaseTopFlStart = vBaseTopFlStart;
    this.vBaseTopIvBg = vBaseTopIvBg;
    this.vBaseTopIvEndOne = vBaseTopIvEndOne;
    this.vBaseTopIvEndTwo = vBaseTopIvEndTwo;
    this.vBaseTopIvStart = vBaseTopIvStart;
    this.vBaseTopTvEndOne = vBaseTopTvEndOne;
    this.vBaseTopTvTitle = vBaseTopTvTitle;
    this.vBaseTopViewStatus = vBaseTopViewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LjBaseLayoutTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LjBaseLayoutTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent. That root is then
    // attached by hand, which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.lj_base_layout_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LjBaseLayoutTopViewBinding bind(@NonNull View rootView) {
    // Lookups run in field declaration order, and id tracks the one in progress. For example, if
    // vBaseTopFlEndOne and vBaseTopFlEndTwo are found but vBaseTopFlParent is not, the break
    // leaves with id equal to R.id.vBaseTopFlParent. The other eight lookups then never run.
    int id;
    missingId: {
      id = R.id.vBaseTopFlEndOne;
      // The lookup's return type is generic. So if a view with this ID exists but is not a
      // FrameLayout, the assignment throws ClassCastException instead of the missing-view error.
      FrameLayout vBaseTopFlEndOne = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopFlEndOne == null) {
        break missingId;
      }

      id = R.id.vBaseTopFlEndTwo;
      FrameLayout vBaseTopFlEndTwo = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopFlEndTwo == null) {
        break missingId;
      }

      id = R.id.vBaseTopFlParent;
      FrameLayout vBaseTopFlParent = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopFlParent == null) {
        break missingId;
      }

      id = R.id.vBaseTopFlStart;
      FrameLayout vBaseTopFlStart = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopFlStart == null) {
        break missingId;
      }

      id = R.id.vBaseTopIvBg;
      ImageView vBaseTopIvBg = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopIvBg == null) {
        break missingId;
      }

      id = R.id.vBaseTopIvEndOne;
      ImageView vBaseTopIvEndOne = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopIvEndOne == null) {
        break missingId;
      }

      id = R.id.vBaseTopIvEndTwo;
      ImageView vBaseTopIvEndTwo = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopIvEndTwo == null) {
        break missingId;
      }

      id = R.id.vBaseTopIvStart;
      ImageView vBaseTopIvStart = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopIvStart == null) {
        break missingId;
      }

      id = R.id.vBaseTopTvEndOne;
      TextView vBaseTopTvEndOne = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopTvEndOne == null) {
        break missingId;
      }

      id = R.id.vBaseTopTvTitle;
      TextView vBaseTopTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopTvTitle == null) {
        break missingId;
      }

      id = R.id.vBaseTopViewStatus;
      // The target type is View, so any view with this ID satisfies the lookup.
      View vBaseTopViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopViewStatus == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order, and the cast requires a
      // RelativeLayout root.
      return new LjBaseLayoutTopViewBinding((RelativeLayout) rootView, vBaseTopFlEndOne,
          vBaseTopFlEndTwo, vBaseTopFlParent, vBaseTopFlStart, vBaseTopIvBg, vBaseTopIvEndOne,
          vBaseTopIvEndTwo, vBaseTopIvStart, vBaseTopTvEndOne, vBaseTopTvTitle,
          vBaseTopViewStatus);
    }
    // Reached only through a break. It converts the numeric ID of the failed lookup into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
