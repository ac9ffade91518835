/*
 * Wraps the alc_activity_wallpaper_preview layout so callers reach its two buttons and its
 * PhotoView through typed fields. inflate creates the tree and hands the root to bind. bind checks
 * the three ids in sequence and either constructs the binding or throws for the first id that is
 * absent. The root must be a RelativeLayout for the final cast to succeed.
 */
package com.velviria.almanac.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.velviria.almanac.widget.R;

public final class AlcActivityWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final PhotoView ivPreview;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private AlcActivityWallpaperPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDownload, @NonNull Button btnSetting, @NonNull PhotoView ivPreview) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnSetting = btnSetting;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by hand so that bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.alc_activity_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcActivityWallpaperPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the reported id. If btnSetting and ivPreview are both absent, the
    // message names btnSetting.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      // The generic lookup result is cast to PhotoView, so a view with this id of another class
      // fails with ClassCastException, not the missing-view message.
      PhotoView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      return new AlcActivityWallpaperPreviewBinding((RelativeLayout) rootView, btnDownload,
          btnSetting, ivPreview);
    }
    // Reached only through a break, so id holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
