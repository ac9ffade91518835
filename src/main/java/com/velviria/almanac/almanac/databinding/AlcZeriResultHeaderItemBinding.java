/*
 * Holds typed references to the views of the alc_zeri_result_header_item layout, whose root is a
 * RelativeLayout holding an ImageView, three TextViews and a plain View. The one-argument inflate
 * passes a null parent to the three-argument inflate, which inflates the layout and hands its root
 * to bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor, so each public field is set once and is non-null for the object's life. A missing
 * child makes bind throw instead of returning a partial binding.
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

public final class AlcZeriResultHeaderItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the View
   * declared by ViewBinding. bind casts the root it receives, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alcZeriResultHeadAvator;

  @NonNull
  public final TextView alcZeriResultHeadGanzhi;

  @NonNull
  public final TextView alcZeriResultHeadMinggong;

  @NonNull
  public final TextView alcZeriResultHeadShengxiao;

  @NonNull
  public final View alcZeriResultLine;

  private AlcZeriResultHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alcZeriResultHeadAvator, @NonNull TextView alcZeriResultHeadGanzhi,
      @NonNull TextView alcZeriResultHeadMinggong, @NonNull TextView alcZeriResultHeadShengxiao,
      @NonNull View alcZeriResultLine) {
    this.rootView = rootView;
    this.alcZeriResultHeadAvator = alcZeriResultHeadAvator;
    this.alcZeriResultHeadGanzhi = alcZeriResultHeadGanzhi;
    this.alcZeriResultHeadMinggong = alcZeriResultHeadMinggong;
    this.alcZeriResultHeadShengxiao = alcZeriResultHeadShengxiao;
    this.alcZeriResultLine = alcZeriResultLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcZeriResultHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attachment is left to
    // the next step. When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.alc_zeri_result_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultHeaderItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null. For example, with the avatar present but the ganzhi view absent, id equals
    // ViewIds.alc_zeri_result_head_ganzhi at the throw below. Only the first missing view in this
    // order is reported.
    missingId: {
      id = ViewIds.alc_zeri_result_head_avator;
      ImageView alcZeriResultHeadAvator = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultHeadAvator == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_head_ganzhi;
      TextView alcZeriResultHeadGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultHeadGanzhi == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_head_minggong;
      TextView alcZeriResultHeadMinggong = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultHeadMinggong == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_head_shengxiao;
      TextView alcZeriResultHeadShengxiao = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultHeadShengxiao == null) {
        break missingId;
      }

      id = ViewIds.alc_zeri_result_line;
      View alcZeriResultLine = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultLine == null) {
        break missingId;
      }

      return new AlcZeriResultHeaderItemBinding((RelativeLayout) rootView, alcZeriResultHeadAvator,
          alcZeriResultHeadGanzhi, alcZeriResultHeadMinggong, alcZeriResultHeadShengxiao,
          alcZeriResultLine);
    }
    // getResourceName turns the numeric id into its package:type/entry string, so the message
    // names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
