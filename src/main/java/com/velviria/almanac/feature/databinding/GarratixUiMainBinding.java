/*
 * Holds the root LinearLayout of garratix_ui_main together with its frameLayout and vTitleBar
 * children. inflate always inflates without attaching, adds the root to parent itself when asked,
 * then calls bind. bind finds both children by id and builds the holder, or throws a
 * NullPointerException naming the first missing id.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.widget.AppThemeTitleBar;

/**
 * View binding without data binding for garratix_ui_main. It holds the root plus a frameLayout and
 * the title bar.
 */
public final class GarratixUiMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppThemeTitleBar vTitleBar;

  private GarratixUiMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull AppThemeTitleBar vTitleBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarratixUiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarratixUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind expects;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.garratix_ui_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarratixUiMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of the labeled block with id still set to the missing view, so
    // the single throw below names the first absent one; frameLayout is checked before vTitleBar.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      AppThemeTitleBar vTitleBar = (AppThemeTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new GarratixUiMainBinding((LinearLayout) rootView, frameLayout, vTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
