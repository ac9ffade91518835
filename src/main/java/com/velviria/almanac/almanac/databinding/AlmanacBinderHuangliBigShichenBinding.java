/*
 * Binds the big shichen item layout, a FrameLayout holding a single text view, by looking that
 * text view up by id. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the id when the view is not found.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacBinderHuangliBigShichenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvShiChen;

  private AlmanacBinderHuangliBigShichenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvShiChen) {
    this.rootView = rootView;
    this.tvShiChen = tvShiChen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBinderHuangliBigShichenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacBinderHuangliBigShichenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root as the
    // inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.almanac_binder_huangli_big_shichen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacBinderHuangliBigShichenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path, while a successful one
    // returns from inside the block.
    missingId: {
      id = R.id.tvShiChen;
      AppCompatTextView tvShiChen = ViewBindings.findChildViewById(rootView, id);
      if (tvShiChen == null) {
        break missingId;
      }

      return new AlmanacBinderHuangliBigShichenBinding((FrameLayout) rootView, tvShiChen);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
