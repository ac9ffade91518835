/*
 * Binds two Buttons and a LinearLayout from alc_desktop_include_bottom. inflate attaches the
 * layout's views straight into a required parent and binds that parent, so getRoot returns the
 * parent and not a view of its own. AlcDesktopNotifyDialogBinding also calls bind on the view it
 * finds for an included copy of this layout.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcDesktopIncludeBottomBinding implements ViewBinding {
  /**
   * Whatever view bind was given: the parent after inflate, or the include's view when bound by
   * another binding. No cast is applied, so any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button alcDesktopCancleBtn;

  @NonNull
  public final Button alcDesktopOkBtn;

  @NonNull
  public final LinearLayout alcDestopBottomLl;

  private AlcDesktopIncludeBottomBinding(@NonNull View rootView,
      @NonNull Button alcDesktopCancleBtn, @NonNull Button alcDesktopOkBtn,
      @NonNull LinearLayout alcDestopBottomLl) {
    this.rootView = rootView;
    this.alcDesktopCancleBtn = alcDesktopCancleBtn;
    this.alcDesktopOkBtn = alcDesktopOkBtn;
    this.alcDestopBottomLl = alcDestopBottomLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the inflated views are added directly into it.
   */
  @NonNull
  public static AlcDesktopIncludeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime. This check fails with a NullPointerException labelled
    // parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(R.layout.alc_desktop_include_bottom, parent);
    // Binds the parent, so lookups search every descendant of parent, including any views it
    // already held.
    return bind(parent);
  }

  @NonNull
  public static AlcDesktopIncludeBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order is cancel button, ok button, then the LinearLayout. Only the first missing id ends up
    // in the exception.
    missingId: {
      id = R.id.alc_desktop_cancle_btn;
      Button alcDesktopCancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopCancleBtn == null) {
        break missingId;
      }

      id = R.id.alc_desktop_ok_btn;
      Button alcDesktopOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopOkBtn == null) {
        break missingId;
      }

      id = R.id.alc_destop_bottom_ll;
      LinearLayout alcDestopBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (alcDestopBottomLl == null) {
        break missingId;
      }

      return new AlcDesktopIncludeBottomBinding(rootView, alcDesktopCancleBtn, alcDesktopOkBtn,
          alcDestopBottomLl);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
