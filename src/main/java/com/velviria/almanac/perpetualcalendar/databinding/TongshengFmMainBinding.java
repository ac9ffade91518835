/*
 * Wraps the tongsheng_fm_main layout and exposes a guide ImageView, the rvContent list and a
 * toolbar that is itself a nested view binding. bind checks the three required children in a fixed
 * order, ivGuide, then rvContent, then toolbar, and builds the holder only when all three are
 * present. The inflate overloads create the tree and pass it to bind.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.databinding.BaseTitleTongshengBinding;
import com.velviria.almanac.perpetualcalendar.R;

public final class TongshengFmMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final BaseTitleTongshengBinding toolbar;

  private TongshengFmMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide,
      @NonNull RecyclerView rvContent, @NonNull BaseTitleTongshengBinding toolbar) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TongshengFmMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TongshengFmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment, when requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tongsheng_fm_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TongshengFmMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and then wrapped by BaseTitleTongshengBinding.bind,
      // so the toolbar field is a binding over the included layout rather than the view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseTitleTongshengBinding binding_toolbar = BaseTitleTongshengBinding.bind(toolbar);

      return new TongshengFmMainBinding((LinearLayout) rootView, ivGuide, rvContent,
          binding_toolbar);
    }
    // id still holds the id of the child that was not found. For example, if ivGuide is found but
    // rvContent is not, the message names R.id.rvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
