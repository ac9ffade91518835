/*
 * Binds the base_dialog_pager layout, a ConstraintLayout root with a RecyclerView pager and a
 * close ImageView, by plain id lookup with no variables or rebind cycle. Both inflate overloads
 * lead into bind. bind either returns a binding that holds every required view or throws, naming
 * the first id it could not find.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class BaseDialogPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPager;

  @NonNull
  public final ImageView vIvClose;

  private BaseDialogPagerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPager,
      @NonNull ImageView vIvClose) {
    this.rootView = rootView;
    this.rvPager = rvPager;
    this.vIvClose = vIvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it.
    // Attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogPagerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // naming the missing view.
    missingId: {
      id = R.id.rvPager;
      RecyclerView rvPager = ViewBindings.findChildViewById(rootView, id);
      if (rvPager == null) {
        break missingId;
      }

      id = R.id.vIvClose;
      ImageView vIvClose = ViewBindings.findChildViewById(rootView, id);
      if (vIvClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new BaseDialogPagerBinding((ConstraintLayout) rootView, rvPager, vIvClose);
    }
    // The error message uses the resource name rather than the numeric id, so the missing view can
    // be recognised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
