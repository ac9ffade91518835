/*
 * Binds the xingzuo_ui_yunshi layout, a LinearLayout root that holds one required
 * AppThemeTitleBar. inflate builds the view and then always goes through bind. bind looks up the
 * child by id and fails at once if it is missing, so every binding that exists has a non-null
 * vTitleBar.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.widget.AppThemeTitleBar;

public final class XingzuoUiYunshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppThemeTitleBar vTitleBar;

  private XingzuoUiYunshiBinding(@NonNull LinearLayout rootView,
      @NonNull AppThemeTitleBar vTitleBar) {
    this.rootView = rootView;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XingzuoUiYunshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XingzuoUiYunshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself; a given parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.xingzuo_ui_yunshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XingzuoUiYunshiBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of the labelled block, so the single throw below can name the
    // resource id.
    missingId: {
      id = R.id.vTitleBar;
      AppThemeTitleBar vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new XingzuoUiYunshiBinding((LinearLayout) rootView, vTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
